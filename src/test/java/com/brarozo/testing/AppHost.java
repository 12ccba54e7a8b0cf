/*
 * Launches the app through Robolectric as a user would: the launcher activity is built, then every
 * activity it starts in turn, until none is pending. The last activity built is returned. The
 * other helpers reach objects that the app's component graph builds. They use its account
 * component, or read private presenter fields by reflection.
 */
package com.brarozo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.view.BaseActivity;

import com.brarozo.CustomApplication;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.cart.view.CartActivity;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.session.LoginType;
import com.brarozo.order.service.OrderService;

import java.lang.reflect.Field;

/**
 * The host's part of a start: launches the manifest's launcher activity, and each activity it
 * starts in turn, until the app rests on a screen.
 */
public final class AppHost {

    private AppHost() {
    }

    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Running AsyncTask bodies inline lets each screen's loading finish within the idle after
        // its start.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each pass starts the pending intent, idles so that screen can start another, and takes
        // the next started intent; with no launch intent the method returns null.
        while (intent != null) {
            activity = start(intent);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component, so an intent without one cannot be
        // started here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Signs Ana up through the app's account use cases, which keep her session. */
    public static AccountUseCases signUp() throws GeneralBusinessErrorException {
        // A fixed default account, used by tests that need a signed-up user.
        return signUp("Ana Souza", "ana@example.com", "segredo1");
    }

    /** Signs a user up through the app's account use cases, which keep the session. */
    public static AccountUseCases signUp(String name, String email, String password) throws GeneralBusinessErrorException {
        EditableAccount account = new EditableAccount();
        account.setName(name);
        account.setEmail(email);
        account.setPassword(password);
        AccountUseCases accounts = CustomApplication.Companion.getAppComponent().accountComponent();
        // The third argument is passed as null; the same use cases object is returned after
        // registering.
        accounts.register(account, LoginType.EMAIL, null);
        return accounts;
    }

    /** The app's order service, as the graph gives it to the cart screen's presenter. */
    public static OrderService orders() throws ReflectiveOperationException {
        // Starts the cart screen and reads its presenter's private orderManager field, so tests
        // share the order service that screen uses.
        Object cart = presenterOf(start(CartActivity.CartIntentFactory.createIntent(RuntimeEnvironment.getApplication())));
        Field orderManager = cart.getClass().getDeclaredField("orderManager");
        orderManager.setAccessible(true);
        return (OrderService) orderManager.get(cart);
    }

    public static Object presenterOf(Activity activity) throws ReflectiveOperationException {
        // The field is declared on BaseActivity, so any activity extending it works; for other
        // activities get throws.
        Field field = BaseActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        return field.get(activity);
    }
}
