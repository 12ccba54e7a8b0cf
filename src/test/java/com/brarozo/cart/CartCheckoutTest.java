package com.brarozo.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.CustomApplication;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.cart.view.CartActivity;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.payment.view.PaymentActivity;
import com.brarozo.testing.AppHost;
import com.brarozo.testing.Shop;
import com.brarozo.testing.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The cart of the started app: the bag priced by the backend, one more of an item, then on to payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CartCheckoutTest {

    @Test
    public void aLoggedInUserWithASavedAddressGoesFromTheBagToPayment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountUseCases accounts = AppHost.signUp();
        AddressRepository addresses = CustomApplication.Companion.getAppComponent().addressComponent();
        addresses.saveAddress(accounts.updateAddress(addresses.findAddressesByQuery("05422-000", "120").get(0)));
        SessionConfig api = SessionConfig.create(app, StartApplication.backend()::baseUrl, app.getSharedPreferences("test", 0));
        AppHost.orders().saveOrder(Shop.cartOrder(api));

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity cart = AppHost.start(CartActivity.CartIntentFactory.createIntent(app));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = cart.findViewById(R.id.item_list);
        assertEquals("R$ 5,00 R$ 38,80", shown(list, 3, R.id.delivery_fee) + " " + shown(list, 3, R.id.total));
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.button_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 R$ 53,70", shown(list, 1, R.id.qty) + " " + shown(list, 3, R.id.total));

        shadowOf(app).clearNextStartedActivities();
        cart.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PaymentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static String shown(RecyclerView list, int position, int id) {
        TextView view = list.getLayoutManager().findViewByPosition(position).findViewById(id);
        return view.getText().toString().replace('\u00a0', ' ');
    }
}
