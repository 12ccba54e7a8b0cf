/*
 * Renders the cart list's footer for orders priced by the backend and reads the delivery fee text
 * from it. A helper sets the first item's quantity, submits the order, feeds the result to a new
 * adapter and binds the last position by hand, with no activity involved. One unit shows the fee
 * as an amount; three units show the app's "free" string.
 */
package com.brarozo.cart.view;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.testing.Shop;
import com.miretec.webservice.model.order.Order;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cart list's footer for an order the backend priced.
 */
@RunWith(RobolectricTestRunner.class)
public class CartOrderAdapterTest {
    /**
     * A new Shop is built before each test and stopped after it, so nothing it started carries
     * over between tests.
     */
    private Shop shop;

    @Before
    public void setUp() throws Exception {
        shop = new Shop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private String deliveryFeeShownFor(int quantity) throws Exception {
        Order cart = shop.cartOrder();
        // Only the first item of the first restaurant order changes, and the backend prices the
        // order from that quantity.
        cart.getRestaurantOrder().get(0).getItens().get(0).updateQuantity(new BigDecimal(quantity));
        CartOrderAdapter adapter = new CartOrderAdapter(false);
        adapter.updateOrder(shop.orders.submitOrder(cart));
        // The footer is the last position, after every item row.
        int footer = adapter.getItemCount() - 1;
        // This detached RecyclerView only serves as the parent for inflating the holder.
        RecyclerView list = new RecyclerView(shop.app);
        list.setLayoutManager(new LinearLayoutManager(shop.app));
        // The view type is taken from the footer position, so the inflated layout is the one with
        // the delivery fee view.
        CartOrderAdapter.OrderViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(footer));
        adapter.onBindViewHolder(holder, footer);
        return ((TextView) holder.itemView.findViewById(R.id.delivery_fee)).getText().toString();
    }

    @Test
    public void theFeeIsShownAsAnAmountAndAsFreeOnceTheBagIsOverTheFreeDeliveryValue() throws Exception {
        assertEquals("R$ 5,00", deliveryFeeShownFor(1).replace('\u00a0', ' '));
        // Three units pass the free-delivery value, so the field shows the localized string with
        // no amount. No space replacement is needed there.
        assertEquals(shop.app.getString(R.string.free), deliveryFeeShownFor(3));
    }
}
