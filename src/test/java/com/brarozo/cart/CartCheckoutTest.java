/*
 * Drives the cart and payment screens end to end against the backend started with the app. A
 * signed-up account gets addresses, and a cart order is saved through the app's order service,
 * where the activities read it. The first test checks prices in the cart list, adds one item,
 * follows the intent into payment, switches address in the chooser dialog, places a cash order and
 * loads it back by the number the status screen was started with. The second test checks that a
 * cash choice survives recreating the payment activity. AsyncTasks run inline and the main looper
 * is idled after each click, so every step sees the previous one's result.
 */
package com.brarozo.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.CustomApplication;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.cart.view.CartActivity;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;
import com.brarozo.payment.view.PaymentActivity;
import com.brarozo.status.view.OrderStatusActivity;
import com.brarozo.testing.AppHost;
import com.brarozo.testing.Shop;
import com.brarozo.testing.StartApplication;
import com.miretec.webservice.model.order.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The cart of the started app: the bag priced by the backend, one more of an item, then on to
 * payment, where another saved address reprices the order placed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CartCheckoutTest {

    /**
     * Prices trace through one subtotal. The cart shows a fee of 5,00 and a total of 38,80. One
     * more of the item at position 1 lifts the total to 53,70, so that item costs 14,90 and the
     * subtotal becomes 48,70. The other address carries a fee of 5,70, giving 48,70 + 5,70 = 54,40
     * on payment and 5.7 on the placed order.
     */
    @Test
    public void aLoggedInUserWithASavedAddressGoesFromTheBagToPaymentAndOrdersToAnotherOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountUseCases accounts = AppHost.signUp();
        AddressRepository addresses = CustomApplication.Companion.getAppComponent().addressComponent();
        // The first address found gets a complement and is set on the account. The next line makes
        // a second address the account's address and saves it, so the chooser has more than one
        // entry.
        accounts.updateAddress(addresses.findAddressesByQuery("04029-000", "500").get(0).withComplement("Apto 12"));
        addresses.saveAddress(accounts.updateAddress(addresses.findAddressesByQuery("05422-000", "120").get(0)));
        // The session takes its base URL from the running backend through a method reference and
        // keeps its state in a separate "test" preferences file.
        SessionConfig api = SessionConfig.create(app, StartApplication.backend()::baseUrl, app.getSharedPreferences("test", 0));
        // The cart screen shows the order the order service holds, so it is saved before the
        // activity starts.
        AppHost.orders().saveOrder(Shop.cartOrder(api));

        // AsyncTasks now run on the thread that executes them, so idling the main looper is enough
        // to finish their work.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity cart = AppHost.start(CartActivity.CartIntentFactory.createIntent(app));
        // The main looper is paused in tests. Idling it runs the posted work that binds the priced
        // order into the list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = cart.findViewById(R.id.item_list);
        // Position 3 is the footer row with the fee and the total; position 1 is an item row.
        assertEquals("R$ 5,00 R$ 38,80", shown(list, 3, R.id.delivery_fee) + " " + shown(list, 3, R.id.total));
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.button_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 R$ 53,70", shown(list, 1, R.id.qty) + " " + shown(list, 3, R.id.total));

        // This drops earlier recorded intents, so the next read returns the one the next button
        // starts.
        shadowOf(app).clearNextStartedActivities();
        cart.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recorded value is only an intent; AppHost.start turns it into a running activity.
        FragmentActivity payment = (FragmentActivity) AppHost.start(shadowOf(app).getNextStartedActivity());
        assertEquals(PaymentActivity.class, payment.getClass());
        payment.findViewById(R.id.edit_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by the tag it was shown under; any other tag gives null here.
        DialogFragment chooser = (DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("ChooseAddressDialogFragment");
        RecyclerView saved = chooser.getDialog().findViewById(R.id.choose_address_list);
        ((View) saved.getLayoutManager().findViewByPosition(1).findViewById(R.id.street).getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Avenida Ibirapuera, 500 R$ 54,40", ((TextView) payment.findViewById(R.id.address_name)).getText() + " "
                + ((TextView) payment.findViewById(R.id.order_total)).getText().toString().replace('\u00a0', ' '));

        payment.findViewById(R.id.cash_radio_button).performClick();
        payment.findViewById(R.id.place_order_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The status screen gets the order number as an extra, and 0 is read if it is missing. The
        // order is looked up in the same service the cart used.
        Order placed = AppHost.orders().getOrderById(shadowOf(app).getNextStartedActivity().getLongExtra("EXTRA_ORDER_NUMBER", 0));
        // The placed order holds the chosen address and its fee, not the address the cart started
        // with.
        assertEquals("Avenida Ibirapuera 500 5.7 Android BraroZo 1", placed.getAddress().getLocation().getAddress() + " "
                + placed.getAddress().getStreetNumber() + " " + placed.getDeliveryFee() + " " + placed.getSource() + " " + placed.getVersion());
    }

    @Test
    public void cashChosenBeforeThePaymentScreenIsRecreatedStillPlacesTheOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountUseCases accounts = AppHost.signUp("Bia Lima", "bia@example.com", "segredo2");
        AddressRepository addresses = CustomApplication.Companion.getAppComponent().addressComponent();
        addresses.saveAddress(accounts.updateAddress(addresses.findAddressesByQuery("05422-000", "120").get(0)));
        SessionConfig api = SessionConfig.create(app, StartApplication.backend()::baseUrl, app.getSharedPreferences("test", 0));
        OrderService orders = AppHost.orders();
        // submitOrder returns the order priced by the backend, and that is what gets saved. The
        // payment screen therefore opens on a priced order without passing through the cart.
        orders.saveOrder(orders.submitOrder(Shop.cartOrder(api)));

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup takes the activity through create, start and resume, as a launch would.
        ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class,
                PaymentActivity.Companion.createIntent(app)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        payment.get().findViewById(R.id.cash_radio_button).performClick();
        // Recreate destroys the activity and builds a new one from saved state. The later click
        // goes to the new instance from payment.get(), so the cash choice must carry across.
        payment.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        payment.get().findViewById(R.id.place_order_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent status = shadowOf(app).getNextStartedActivity();
        // Only the class name is compared, because the recorded intent names its target component.
        assertEquals(OrderStatusActivity.class.getName(), status.getComponent().getClassName());
        assertNotNull(orders.getOrderById(status.getLongExtra("EXTRA_ORDER_NUMBER", 0)));
    }

    /**
     * findViewByPosition only returns rows the layout manager has laid out. Formatted money may
     * contain a no-break space, which is replaced by a plain one so expected strings can use
     * normal spaces.
     */
    private static String shown(RecyclerView list, int position, int id) {
        TextView view = list.getLayoutManager().findViewByPosition(position).findViewById(id);
        return view.getText().toString().replace('\u00a0', ' ');
    }
}
