/*
 * Follows an order from the cart to checkout through the order service. The order is priced with a
 * higher quantity, saved, given a campaign code and a payment type, and then placed. The test
 * checks that the backend's voucher credit offsets the delivery fee, so the placed total equals
 * the items total and matches the stored order.
 */
package com.brarozo.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarozo.testing.Shop;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.restaurant.PaymentType;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order service on the way from the cart to the checkout, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderServiceTest {
    private Shop shop;

    @Before
    public void setUp() throws Exception {
        shop = new Shop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void aBagRepricedWithAVoucherIsPlacedAtTheTotalTheBackendComputed() throws Exception {
        Order cart = shop.cartOrder();
        // Sets the first item's quantity to 2 before pricing, so the backend reprices the bag.
        cart.getRestaurantOrder().get(0).getItens().get(0).updateQuantity(new BigDecimal(2));
        Order priced = shop.orders.submitOrder(cart);
        shop.orders.saveOrder(priced);
        // A positive fee is needed for the voucher's effect to show in the totals.
        assertTrue(priced.getDeliveryFee().signum() > 0);

        shop.orders.applyCampaignCode("FRETEGRATIS");
        Order withVoucher = shop.orders.getCurrentOrder();
        // The voucher credit equals the delivery fee charged before.
        assertEquals(0, withVoucher.getCredit().compareTo(priced.getDeliveryFee()));
        for (PaymentType type : shop.orders.getPaymentTypes()) {
            // Picks the payment type by its code as the backend lists it.
            if (type.getCode().equals("3")) {
                shop.orders.setPaymentType(type);
            }
        }
        Order placed = shop.orders.checkout();

        // The placed total equals the order total after the voucher and the items total before it,
        // so the credit fully offsets the fee.
        assertEquals(0, placed.getTotalAmount().compareTo(withVoucher.getTotalOrderValue()));
        assertEquals(0, placed.getTotalAmount().compareTo(priced.getTotalItens()));
        // The order the backend stored carries the same total as the one checkout returned.
        assertEquals(placed.getTotalAmount(), shop.orders.getOrderById(placed.getNumber()).getTotalAmount());
    }
}
