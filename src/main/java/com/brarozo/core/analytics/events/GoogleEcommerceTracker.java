/*
 * Turns restaurant and order data into Google Analytics enhanced-ecommerce hits, treating each
 * restaurant as one product. Each public method builds a screen-view or event hit, attaches
 * products and a product action, and forwards it through the injected GoogleTracker.
 * populateProduct fills the product's name, category and numbered custom dimensions from the
 * restaurant, and populateProductWithMenu adds menu counts and evaluation scores on top. The
 * click, detail, cart, checkout and purchase hits all read the list name last stored in
 * ListContext, so whichever click was recorded earlier decides which list later hits are credited
 * to.
 */
package com.brarozo.core.analytics.events;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.miretec.webservice.model.menu.CategoryMenu;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.RestaurantOrder;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.core.analytics.trackers.GoogleTracker;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GoogleEcommerceTracker implements EcommerceEventTracker {

    /**
     * Every hit goes out through this tracker. The two sendHit helpers only decide whether a
     * screen name accompanies the hit.
     */
    private final GoogleTracker tracker;

    /**
     * Package-private, so instances come from GoogleEcommerceTrackerFactory or other code in this
     * package.
     */
    GoogleEcommerceTracker(GoogleTracker tracker) {
        this.tracker = tracker;
    }

    private void sendHit(Map<String, String> hit) {
        tracker.sendHit(hit);
    }

    private void sendHit(String screen, Map<String, String> hit) {
        tracker.sendHit(screen, hit);
    }

    @Override
    public void trackImpressions(String screen, List<RestaurantListItem> items, String currencyCode) {
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        Product product;

        // Adds one impression per item, each tagged with that item's own list name and position,
        // so a single hit can carry impressions from several lists. An empty list would still send
        // a bare screen view; ShoppingEventTrackerImpl returns before calling with one.
        for (RestaurantListItem item : items) {
            product = new Product();
            populateProduct(product, item.getRestaurant());
            product.setPosition(item.getPosition());
            screenViewBuilder.addImpression(product, item.getListName());
        }

        sendHit(screen, screenViewBuilder.build());
    }

    @Override
    public void trackProductClick(String screen, RestaurantListItem item, String currencyCode) {
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        Product product = new Product();
        populateProduct(product, item.getRestaurant());
        product.setPosition(item.getPosition());
        screenViewBuilder.addProduct(product);
        // The click's list name comes from ListContext rather than from the item; both callers in
        // ShoppingEventTrackerImpl store the item's list name there just before calling this.
        screenViewBuilder.setProductAction(new ProductAction(ProductAction.ACTION_CLICK)
                .setProductActionList(ListContext.getListName())
        );
        sendHit(screen, screenViewBuilder.build());
    }

    @Override
    public void trackProductDetail(String screen, Restaurant restaurant, List<CategoryMenu> menu, String currencyCode) {
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        Product product = new Product();
        // Uses the menu passed in rather than restaurant.getMenu(), so the category and item
        // counts reflect what the caller is showing.
        populateProductWithMenu(product, restaurant, menu);
        screenViewBuilder.addProduct(product);
        screenViewBuilder.setProductAction(new ProductAction(ProductAction.ACTION_DETAIL)
                .setProductActionList(ListContext.getListName())
        );
        sendHit(screen, screenViewBuilder.build());
    }

    @Override
    public void trackAddToCart(String screen, Restaurant restaurant, String currencyCode) {
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        // Add and remove build the same product from the restaurant's own menu and differ only in
        // the action type.
        screenViewBuilder.addProduct(createRestaurantProduct(restaurant));
        screenViewBuilder.setProductAction(new ProductAction(ProductAction.ACTION_ADD)
                .setProductActionList(ListContext.getListName())
        );
        sendHit(screen, screenViewBuilder.build());
    }

    @Override
    public void trackRemoveFromCart(String screen, Restaurant restaurant, String currencyCode) {
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        screenViewBuilder.addProduct(createRestaurantProduct(restaurant));
        screenViewBuilder.setProductAction(new ProductAction(ProductAction.ACTION_REMOVE)
                .setProductActionList(ListContext.getListName())
        );
        sendHit(screen, screenViewBuilder.build());
    }

    @Override
    public void trackPurchase(String screen, Order order, String currencyCode) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        // Only the first restaurant order is read, so the order must contain at least one or
        // get(0) throws.
        RestaurantOrder restaurantOrder = order.getRestaurantOrder().get(0);
        Restaurant restaurant = restaurantOrder.getRestaurant();

        Product product = new Product();

        // Customizações específicas
        product.setCustomDimension(5,
                String.valueOf(order.getDeliveryFee())
        );
        // populateProduct writes dimension 5 again when the restaurant has a delivery fee,
        // replacing the order fee set just above. The order's fee survives only when the
        // restaurant's fee is null.
        populateProductWithMenu(product, restaurant, restaurant.getMenu());
        // Fim das customizações específicas

        product.setPrice(order.getTotalOrderValue().doubleValue());
        // Quantity is the number of entries in the first restaurant order's item list.
        product.setQuantity(restaurantOrder.getItens().size());
        ProductAction action = new ProductAction(ProductAction.ACTION_PURCHASE);
        action.setTransactionId(String.valueOf(order.getNumber()));
        // Revenue and product price both use the order total, and shipping uses the order delivery
        // fee, which must be non-null for doubleValue().
        action.setTransactionRevenue(order.getTotalOrderValue().doubleValue());
        action.setTransactionCouponCode(order.getCampaignCode());
        action.setTransactionShipping(order.getDeliveryFee().doubleValue());
        // The affiliation is the same fixed value on every purchase.
        action.setTransactionAffiliation("SPR");
        action.setProductActionList(ListContext.getListName());

        eventBuilder.addProduct(product);
        eventBuilder.setProductAction(action);

        // The purchase goes out as an event hit rather than a screen view, but still under the
        // given screen name.
        sendHit(screen, eventBuilder.build());
    }

    @Override
    public void trackCheckoutStep(String screen, int step, Order order) {
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();

        // Sends the restaurant product
        if (order.getRestaurantOrder() != null && !order.getRestaurantOrder().isEmpty()) {
            Restaurant restaurant = order.getRestaurantOrder().get(0).getRestaurant();
            Product product = new Product();
            populateProductWithMenu(product, restaurant, restaurant.getMenu());
            // Set after populateProductWithMenu, so here the order's delivery fee overrides any
            // restaurant fee written there, the reverse of the order in trackPurchase.
            product.setCustomDimension(5, String.valueOf(order.getDeliveryFee()));
            screenViewBuilder.addProduct(product);
        }

        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT);
        productAction.setProductActionList(ListContext.getListName());
        productAction.setCheckoutStep(step);
        screenViewBuilder.setProductAction(productAction);

        sendHit(screen, screenViewBuilder.build());
    }

    @Override
    public void trackCheckoutOption(int step, String option) {
        // Checkout options attach no product; they record only the option text against the step
        // number.
        final ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT_OPTION);
        productAction.setCheckoutStep(step);
        productAction.setCheckoutOptions(option);
        productAction.setProductActionList(ListContext.getListName());
        final HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.setProductAction(productAction);
        // Sent without a screen name; GoogleAnalyticsTracker then keeps whatever screen name it
        // last had.
        sendHit(eventBuilder.build());
    }

    private Product createRestaurantProduct(Restaurant restaurant) {
        Product product = new Product();
        populateProductWithMenu(product, restaurant, restaurant.getMenu());

        return product;
    }

    /**
     * Dimensions 5 to 8 and 11 are set only for non-null restaurant values, so missing data leaves
     * a dimension unset rather than sending a placeholder. The name and category are always set,
     * which requires getMainFoodType() to be non-null.
     */
    private void populateProduct(Product product, Restaurant restaurant) {
        product.setName(restaurant.getName()).setCategory(restaurant.getMainFoodType().getName());

        BigDecimal deliveryFee = restaurant.getDeliveryFee();
        if (deliveryFee != null) {
            product.setCustomDimension(5, String.valueOf(deliveryFee));
        }

        Integer deliveryTime = restaurant.getDeliveryTime();
        if (deliveryTime != null) {
            product.setCustomDimension(6, String.valueOf(deliveryTime));
        }

        BigDecimal distance = restaurant.getDistance();
        if (distance != null) {
            // Distance keeps one decimal in the device locale, so 2.36 becomes "2.4", or "2,4"
            // where the comma is the decimal separator.
            product.setCustomDimension(7, String.format(Locale.getDefault(), "%.1f", distance.doubleValue()));
        }

        BigDecimal avgPrice = restaurant.getAvgPrice();
        if (avgPrice != null) {
            product.setCustomDimension(8, String.valueOf(avgPrice));
        }

        if (restaurant.getEvaluation() != null) {
            // Evaluation is divided by 20 and rounded half-up to one decimal, so 87 becomes 4.35
            // and then 4.4, sent as "4.4".
            BigDecimal evaluation = restaurant.getEvaluation().divide(new BigDecimal(20), 1, BigDecimal.ROUND_HALF_UP);
            product.setCustomDimension(11, String.format(Locale.getDefault(), "%.1f", evaluation.doubleValue()));
        }
    }

    /**
     * Adds menu and evaluation dimensions on top of populateProduct. A null menu skips only
     * dimensions 9 and 10.
     */
    private void populateProductWithMenu(Product product, Restaurant restaurant, List<CategoryMenu> menu) {
        populateProduct(product, restaurant);

        if (menu != null) {
            product.setCustomDimension(9, String.valueOf(menu.size()));

            // Sums the item counts over all categories, each of which needs a non-null item list.
            // For example, categories of 3 and 5 items give dimension 9 = "2" and dimension 10 =
            // "8".
            int totalItemCount = 0;
            for (CategoryMenu category : menu) {
                totalItemCount += category.getItens().size();
            }
            product.setCustomDimension(10, String.valueOf(totalItemCount));
        }

        // Four fixed keys feed dimensions 13, 14, 12 and 15, in that key order. Values are
        // formatted to one decimal without the division by 20 used for dimension 11, and a missing
        // key leaves its dimension unset.
        Map<Long, BigDecimal> evaluations = restaurant.getEvaluations();
        if (evaluations != null) {
            BigDecimal result;

            result = evaluations.get(40L);
            if (result != null) {
                product.setCustomDimension(13, String.format(Locale.getDefault(), "%.1f", result.doubleValue()));
            }

            result = evaluations.get(41L);
            if (result != null) {
                product.setCustomDimension(14, String.format(Locale.getDefault(), "%.1f", result.doubleValue()));
            }

            result = evaluations.get(42L);
            if (result != null) {
                product.setCustomDimension(12, String.format(Locale.getDefault(), "%.1f", result.doubleValue()));
            }

            result = evaluations.get(43L);
            if (result != null) {
                product.setCustomDimension(15, String.format(Locale.getDefault(), "%.1f", result.doubleValue()));
            }
        }
    }
}
