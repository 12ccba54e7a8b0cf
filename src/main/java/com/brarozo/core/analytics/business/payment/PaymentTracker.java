/*
 * Fans checkout and cart events out to analytics sinks fixed at creation. These are a
 * GoogleTracker for category/action events, two property-map trackers, an OrderTracker for
 * revenue, a PurchaseLogger and an EventLogger for purchase and add-to-cart records, and the
 * account session that holds the first-order flag. Most tracking methods send one GoogleTracker
 * event. trackOrderPlaced and trackAddItem each feed several sinks from the same derived values.
 * trackOrderPlaced also clears the first-order flag, so it changes account state as well as
 * logging.
 */
package com.brarozo.core.analytics.business.payment;

import com.crashlytics.android.Crashlytics;
import com.miretec.webservice.model.menu.ItemMenu;
import com.miretec.webservice.model.order.ItemOrder;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.StatusOrder;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.CustomApplication;
import com.brarozo.core.analytics.trackers.AnalyticsTracker;
import com.brarozo.core.analytics.trackers.EventLogger;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.analytics.trackers.OrderTracker;
import com.brarozo.core.analytics.trackers.PurchaseLogger;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;
import com.brarozo.core.providers.AnalyticsHolder;
import com.brarozo.login.facebook.AccountUseCases;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PaymentTracker implements PaymentEvents {

    private final GoogleTracker tracker;
    private final PushAnalyticsTracker propertiesTracker;
    private final AnalyticsTracker mapTracker;
    private final OrderTracker revenueTracker;
    /**
     * Despite the similar names, this PurchaseLogger gets the order-number purchase record. The
     * EventLogger below gets the restaurant, food type and currency purchase record and
     * add-to-cart events.
     */
    private final PurchaseLogger orderTracker;
    private final EventLogger purchaseTracker;
    private final AccountUseCases loginSession;

    /**
     * Arguments bind by position. getPreferences() becomes the AnalyticsTracker, the component's
     * analyticsTracker() becomes the OrderTracker, and getSession() becomes the PurchaseLogger.
     */
    public static PaymentTracker create() {
        return new PaymentTracker(AnalyticsHolder.getTracker(), AnalyticsHolder.getUserTracker(),
                AnalyticsHolder.getPreferences(),
                CustomApplication.Companion.getAppComponent().analyticsTracker(),
                AnalyticsHolder.getSession(), AnalyticsHolder.getEventLogger(),
                CustomApplication.Companion.getAppComponent().accountComponent());
    }

    private PaymentTracker(GoogleTracker tracker, PushAnalyticsTracker propertiesTracker,
                           AnalyticsTracker mapTracker, OrderTracker revenueTracker, PurchaseLogger orderTracker,
                           EventLogger purchaseTracker, AccountUseCases loginSession) {
        this.tracker = tracker;
        this.propertiesTracker = propertiesTracker;
        this.mapTracker = mapTracker;
        this.revenueTracker = revenueTracker;
        this.orderTracker = orderTracker;
        this.purchaseTracker = purchaseTracker;
        this.loginSession = loginSession;
    }

    @Override
    public void trackOrderPlaced(Order order) {
        // Only the first restaurant order is read. The guard requires the list to be non-null and
        // non-empty and its first entry and restaurant to be present. Otherwise nothing is tracked
        // and a non-fatal exception is logged to Crashlytics.
        if (order.getRestaurantOrder() != null && !order.getRestaurantOrder().isEmpty()
                && order.getRestaurantOrder().get(0) != null && order.getRestaurantOrder().get(0).getRestaurant() != null) {
            Restaurant restaurant = order.getRestaurantOrder().get(0).getRestaurant();
            int numItens = order.getRestaurantOrder().get(0).getItens().size();
            String restaurantName = restaurant.getName();
            String restaurantId = String.valueOf(restaurant.getId());
            String foodType = restaurant.getMainFoodType().getName();
            Locale locale = restaurant.getLocale();
            // A missing total becomes -1. A present one goes through longValue(), so any fraction
            // is dropped: 42.90 is sent as 42. The same value feeds every sink below.
            long orderValue = order.getTotalOrderValue() != null ? order.getTotalOrderValue().longValue() : -1L;
            tracker.trackEvent("Pagamento", "Fazer Pedido");
            revenueTracker.trackOrder(orderValue);

            // The flag is cleared before first-order revenue is sent, so a later order sees false
            // and sends only the regular order revenue.
            if (loginSession.isFirstOrder()) {
                loginSession.setFirstOrder(false);
                revenueTracker.trackFirstOrder(orderValue);
            }

            // toString() is called on getNumber(), so the number must be non-null here. By this
            // point the GoogleTracker and revenue events have already been sent.
            orderTracker.logPurchase(order.getNumber().toString(), restaurantName, orderValue, numItens);
            // The currency comes from the restaurant's Locale. Currency.getInstance throws for a
            // null locale or one without a supported country.
            purchaseTracker.logPurchase(restaurantId, restaurantName, foodType,
                    orderValue, Currency.getInstance(locale));
        } else {
            Crashlytics.logException(new IllegalStateException("Problem tracking order."));
        }
    }

    @Override
    public void trackUseVoucher() {
        tracker.trackEvent("Pagamento", "Usar Voucher");
    }

    @Override
    public void trackRequestCpf() {
        tracker.trackEvent("Pagamento", "Pedir CPF");
    }

    @Override
    public void trackChangeAddress() {
        tracker.trackEvent("Pagamento", "Trocar Endereço");
    }

    @Override
    public void trackAddItem(com.brarozo.restaurant.data.Restaurant restaurant, ItemMenu item, ItemOrder itemOrder,
                             String success) {
        // One map feeds both propertiesTracker and mapTracker under the same event name, so a key
        // added here reaches both.
        Map<String, String> properties = new HashMap<>();
        addRestaurantProperties(properties, restaurant);
        properties.put("Dish ID", item.getCode());
        properties.put("Item Name", item.getDescription());
        properties.put("Items Qtt", itemOrder.getQty().toString());
        properties.put("Did Succeed", success);
        // The add-to-cart price is the minimum unit price when it is set and above zero, otherwise
        // the unit price. For example, a minimum of 0 with a unit price of 12.50 sends 12.50.
        BigDecimal price = item.getUnitMinPrice() != null && item.getUnitMinPrice().compareTo(BigDecimal.ZERO) > 0 ? item.getUnitMinPrice() : item.getUnitPrice();
        // The flag is true only when an original price is set and above zero, so null or 0 gives
        // "false". The current price is not compared.
        boolean isPromotion = item.getUnitOriginalPrice() != null && item.getUnitOriginalPrice().doubleValue() > 0;
        properties.put("Is Promotion", String.valueOf(isPromotion));
        tracker.trackEvent("Prato", "Adicionar");
        propertiesTracker.trackEvent("Click Add Item", properties);
        mapTracker.trackEvent("Click Add Item", properties);
        purchaseTracker.logAddToCart(String.valueOf(restaurant.getId()),
                restaurant.getName(), restaurant.getCategory(),
                price, Currency.getInstance(restaurant.getLocale()));
    }

    @Override
    public void trackAddNote() {
        tracker.trackEvent("Prato", "Adicionar Observação");
    }

    @Override
    public void trackPaymentMethods() {
        tracker.trackEvent("Pedido", "Formas de Pagamento");
    }

    /**
     * Adds the "Frn ID" and "Restaurant Name" keys, the same keys RestaurantListTracker puts in
     * its click event.
     */
    private void addRestaurantProperties(Map<String, String> properties,
                                         com.brarozo.restaurant.data.Restaurant item) {
        properties.put("Frn ID", String.valueOf(item.getId()));
        properties.put("Restaurant Name", item.getName());
    }

    @Override
    public void trackOrderStatus(Order order, StatusOrder.Status status) {
        // The properties are built but not sent to any tracker.
        Map<String, String> properties = new HashMap<>();
        // String.valueOf is used, so a null order number becomes "null" instead of throwing.
        properties.put("OrderID", String.valueOf(order.getNumber()));
        properties.put("OrderStatus", status.getCode());
    }

    @Override
    public void onRestaurantOrder(Restaurant restaurant, Order order) {
    }

    @Override
    public void onOrderCompleted(Restaurant restaurant, Order order) {
    }

    @Override
    public void trackClearCartYes() {
        // Both answers share one action, with the choice "Sim" or "Não" as the label, so yes and
        // no group under the same action.
        tracker.trackEvent("Prato", "Limpar Carrinho", "Sim");
    }

    @Override
    public void trackClearCartNo() {
        tracker.trackEvent("Prato", "Limpar Carrinho", "Não");
    }

    @Override
    public void trackMinimumOrder() {
        tracker.trackEvent("Pedido", "Pedido minimo");
    }

    @Override
    public void trackOnlinePayment(boolean hasRegisteredCard) {
        // The label records whether a card was already registered when the online payment option
        // was seen.
        tracker.trackEvent("Pagamento", "ViuPagamentoOnline", hasRegisteredCard ? "CartãoCadastrado" : "CartãoNãoCadastrado");
    }

}
