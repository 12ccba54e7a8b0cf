/*
 * Contract for checkout and cart analytics: placing an order, order status changes, adding a dish,
 * and smaller actions such as vouchers, CPF requests, address changes, notes, payment methods,
 * clearing the cart, minimum order and online payment.
 */
package com.brarozo.core.analytics.business.payment;

import com.miretec.webservice.model.menu.ItemMenu;
import com.miretec.webservice.model.order.ItemOrder;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.StatusOrder;
import com.miretec.webservice.model.restaurant.Restaurant;

public interface PaymentEvents {

    void trackOrderPlaced(Order order);

    void trackOrderStatus(Order order, StatusOrder.Status status);

    void onRestaurantOrder(Restaurant restaurant, Order order);

    /**
     * Takes the Restaurant from the restaurant.data package, not the webservice Restaurant used by
     * the other order methods.
     */
    void trackAddItem(com.brarozo.restaurant.data.Restaurant restaurant, ItemMenu item, ItemOrder itemOrder,
                      String success);

    void onOrderCompleted(Restaurant restaurant, Order order);

    void trackUseVoucher();

    void trackRequestCpf();

    void trackChangeAddress();

    void trackAddNote();

    void trackPaymentMethods();

    void trackClearCartYes();

    void trackClearCartNo();

    void trackMinimumOrder();

    void trackOnlinePayment(boolean hasRegisteredCard);
}
