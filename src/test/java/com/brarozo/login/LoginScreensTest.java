/*
 * Runs the real login and register activities under StartApplication, driving them through their
 * widgets and reading the results from Robolectric's toast and activity shadows. AppHost.signUp
 * creates an account, and logging it out makes the screens sign in for real. AsyncTask work is
 * made to run inline, so each click, background call and looper idle finishes before the asserts.
 * The first test follows the login screen into the e-mail screen and passes that screen's result
 * back to the login screen by hand.
 */
package com.brarozo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.view.LoginActivity;
import com.brarozo.login.view.RegisterActivity;
import com.brarozo.testing.AppHost;
import com.brarozo.testing.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with e-mail and password, and registering, on the login screens of the started app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginScreensTest {

    @Test
    public void aWrongPasswordIsToldAndTheRightOneSignsInAndClosesTheLoginScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountUseCases accounts = AppHost.signUp();
        accounts.logout();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Activity login = AppHost.start(LoginActivity.createIntent(app));
        login.findViewById(R.id.login_email).performClick();
        // The click starts the e-mail screen for a result; capturing its intent lets the test
        // start that screen and later feed its result back.
        Intent emailIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        Activity email = AppHost.start(emailIntent);
        ((TextView) email.findViewById(R.id.email_login_email_input)).setText("ana@example.com");
        signIn(email, "errada");
        assertEquals("E-mail ou senha incorretos", ShadowToast.getTextOfLatestToast());
        // After the wrong password the user is neither signed in nor is the e-mail screen closing.
        assertFalse(accounts.isLoggedIn() || email.isFinishing());

        signIn(email, "segredo1");
        assertTrue(accounts.isLoggedIn() && email.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(email).getResultCode());
        // Hands the e-mail screen's result to the login screen, as the framework would when it
        // returns.
        shadowOf(login).receiveResult(emailIntent, Activity.RESULT_OK, shadowOf(email).getResultIntent());
        assertTrue(login.isFinishing());
        // Signing in to an existing account is reported as not a new account.
        assertFalse(LoginActivity.isNewAccount(shadowOf(login).getResultIntent()));
    }

    @Test
    public void aPhoneTooShortForItsAreaCodeIsRefusedWithoutClosingTheRegisterScreen() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Opens the register screen with no account signed up beforehand.
        Activity register = AppHost.start(RegisterActivity.createIntent(RuntimeEnvironment.getApplication()));
        ((TextView) register.findViewById(R.id.register_name_input)).setText("Ana Souza");
        ((TextView) register.findViewById(R.id.register_email_input)).setText("ana@example.com");
        ((TextView) register.findViewById(R.id.register_password_input)).setText("segredo1");
        ((TextView) register.findViewById(R.id.register_phone_input)).setText("11");
        ((CheckBox) register.findViewById(R.id.register_terms_checkbox)).setChecked(true);
        // The register action lives in the options menu, so the test builds the menu with RoboMenu
        // and clicks the item itself.
        RoboMenu menu = new RoboMenu(register);
        register.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.findItem(R.id.register_action_menu)).click();
        shadowOf(Looper.getMainLooper()).idle();

        // A phone of "11" is refused with this toast, and the screen stays open.
        assertEquals("Telefone inválido", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    /**
     * Types the password, presses confirm, then idles the main looper so the result reaches the
     * screen.
     */
    private static void signIn(Activity email, String password) {
        ((TextView) email.findViewById(R.id.email_login_password_input)).setText(password);
        email.findViewById(R.id.email_login_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
