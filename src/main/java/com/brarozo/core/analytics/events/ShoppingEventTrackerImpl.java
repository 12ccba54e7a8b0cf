/*
 * Translates app-level restaurant, list and order events into EcommerceEventTracker calls. Along
 * the way it supplies screen names, checkout step numbers and an uppercase currency code derived
 * from a restaurant's locale. Click events first store the list name in ListContext, which the
 * later detail, cart, checkout and purchase hits read, so the sequence of calls decides how lists
 * are credited. Order events map to checkout steps 1 to 4, and search and category events to
 * checkout options for steps 2 to 4.
 */
package com.brarozo.core.analytics.events;

import com.crashlytics.android.Crashlytics;
import com.miretec.webservice.model.menu.CategoryMenu;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.lists.data.ContentListItem;
import com.brarozo.lists.data.DetailedContentList;
import com.brarozo.lists.data.SimpleContentList;
import com.brarozo.restaurant.data.RestaurantMapper;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public final class ShoppingEventTrackerImpl implements RestaurantEvents {

    private final EcommerceEventTracker ecommerceTracker;

    ShoppingEventTrackerImpl(EcommerceEventTracker ecommerceTracker) {
        this.ecommerceTracker = ecommerceTracker;
    }

    @Override
    public void trackListView(String screen, List<RestaurantListItem> items) {
        // Empty lists send nothing; otherwise the first item's restaurant decides the currency for
        // the whole batch.
        if (items.isEmpty()) {
            return;
        }
        // Currency.getInstance(Locale) throws unless the locale has a country with a known
        // currency; pt-BR, for example, gives "BRL".
        String currencyCode = Currency.getInstance(items.get(0).getRestaurant().getLocale()).getCurrencyCode().toUpperCase();
        ecommerceTracker.trackImpressions(screen, new ArrayList(items), currencyCode);
    }

    @Override
    public void trackRestaurantClick(String screen, RestaurantListItem item) {
        // Stored before the click is sent, so this hit and every later one carries this list name
        // until the next click.
        ListContext.setListName(item.getListName());
        String currencyCode = Currency.getInstance(item.getRestaurant().getLocale()).getCurrencyCode().toUpperCase();
        ecommerceTracker.trackProductClick(screen, item, currencyCode);
    }

    @Override
    public void trackDetailedListView(String screen, DetailedContentList list) {
        if (list.getItems().isEmpty()) {
            return;
        }
        List<RestaurantListItem> items = new ArrayList<>();
        List<ContentListItem> detailItems = list.getItems();
        // Builds the list name by prefixing the content list's name, for example "Lista Pizzas".
        // Positions are the zero-based indexes in the detail list.
        String listName = String.format("Lista %s", list.getName());
        for (int i = 0; i < detailItems.size(); i++) {
            items.add(new RestaurantListItem(RestaurantMapper.of(detailItems.get(i).getRestaurant()), listName, i));
        }
        String currencyCode = Currency.getInstance(items.get(0).getRestaurant().getLocale()).getCurrencyCode().toUpperCase();
        ecommerceTracker.trackImpressions(screen, items, currencyCode);
    }

    @Override
    public void trackListItemClick(String screen, SimpleContentList list, ContentListItem item, int position) {
        String listName = String.format("Lista %s", list.getName());
        RestaurantListItem data = new RestaurantListItem(RestaurantMapper.of(item.getRestaurant()), listName, position);
        ListContext.setListName(data.getListName());
        String currencyCode = Currency.getInstance(data.getRestaurant().getLocale()).getCurrencyCode().toUpperCase();
        ecommerceTracker.trackProductClick(screen, data, currencyCode);
    }

    @Override
    public void trackMenuView(Restaurant restaurant, List<CategoryMenu> menu) {
        String currencyCode = Currency.getInstance(restaurant.getLocale()).getCurrencyCode().toUpperCase();
        ecommerceTracker.trackProductDetail("Cardapio", restaurant, menu, currencyCode);
    }

    @Override
    public void trackRestaurantView(Restaurant restaurant) {
        String currencyCode = Currency.getInstance(restaurant.getLocale()).getCurrencyCode().toUpperCase();
        ecommerceTracker.trackAddToCart("Carrinho", restaurant, currencyCode);
    }

    @Override
    public void trackRestaurantFavorite(Restaurant restaurant) {
        String currencyCode = Currency.getInstance(restaurant.getLocale()).getCurrencyCode().toUpperCase();
        ecommerceTracker.trackRemoveFromCart("Carrinho", restaurant, currencyCode);
    }

    /**
     * Order view, cancel and reorder become checkout steps 1, 2 and 3 on the cart screen, and
     * rating becomes step 4 on the payment confirmation screen.
     */
    @Override
    public void trackOrderView(Order order) {
        trackCheckoutStep(order, "Carrinho", 1);
    }

    @Override
    public void trackOrderCancel(Order order) {
        trackCheckoutStep(order, "Carrinho", 2);
    }

    /**
     * Keyword searches, search results and category views are reported as checkout options for
     * steps 2, 3 and 4 respectively.
     */
    @Override
    public void trackSearch(String keyword) {
        trackCheckoutOption(2, keyword);
    }

    @Override
    public void trackOrderReorder(Order order) {
        trackCheckoutStep(order, "Carrinho", 3);
    }

    @Override
    public void trackSearchResult(String data) {
        trackCheckoutOption(3, data);
    }

    @Override
    public void trackOrderRating(Order order) {
        trackCheckoutStep(order, "ConfirmacaoPagamento", 4);
    }

    @Override
    public void trackCategoryView(String category) {
        trackCheckoutOption(4, category);
    }

    @Override
    public void trackOrderComplete(Order order) {
        // Requires at least one restaurant order, and the currency comes from the first one's
        // restaurant locale. Unlike the checkout steps, a null order is not guarded here.
        String currencyCode = Currency.getInstance(order.getRestaurantOrder().get(0).getRestaurant().getLocale()).getCurrencyCode().toUpperCase();
        ecommerceTracker.trackPurchase("ConfirmacaoPagamento", order, currencyCode);
    }

    /**
     * Shared by the four order-step methods. A null order is logged to Crashlytics and dropped
     * instead of reaching the tracker, which reads from the order.
     */
    private void trackCheckoutStep(final Order order, final String screen, final int step) {
        if(order == null) {
            Crashlytics.log("Error trying to trackCheckoutStepCart(): order == null");
            return;
        }
        ecommerceTracker.trackCheckoutStep(screen, step, order);
    }

    private void trackCheckoutOption(final int step, final String option) {
       ecommerceTracker.trackCheckoutOption(step, option);
    }

}
