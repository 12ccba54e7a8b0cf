package com.brarozo.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.CustomApplication;
import com.brarozo.address.data.Address;
import com.brarozo.address.view.ConfirmNumberDialog;
import com.brarozo.core.view.Navigator;
import com.brarozo.home.view.HomeActivity;
import com.brarozo.onboarding.view.OnboardingActivity;
import com.brarozo.testing.AppHost;
import com.brarozo.testing.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A first address picked on screen: onboarding, the zip code search and its number prompt, then home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AddressFlowTest {

    @Test
    public void aFreshInstallPicksItsAddressByZipCodeAndLandsOnHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity onboarding = AppHost.launch();
        assertEquals(OnboardingActivity.class, onboarding.getClass());

        onboarding.findViewById(R.id.skip_location_permission_button).performClick();
        Intent insert = shadowOf(app).getNextStartedActivity();
        AppCompatActivity search = (AppCompatActivity) AppHost.start(insert);
        ((EditText) search.findViewById(R.id.zip_code_input)).setText("05422-000");
        search.findViewById(R.id.search_button).performClick();
        idle();

        DialogFragment dialog = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag(ConfirmNumberDialog.class.getSimpleName());
        assertEquals("Rua Dos Pinheiros", ((TextView) dialog.getView().findViewById(R.id.confirm_number_street)).getText().toString());
        ((EditText) dialog.getView().findViewById(R.id.confirm_number_input)).setText("120");
        dialog.getView().findViewById(R.id.ok).performClick();
        idle();

        assertEquals(true, search.isFinishing());
        shadowOf(onboarding).receiveResult(insert, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
        Address current = CustomApplication.Companion.getAppComponent().addressComponent().getCurrentAddress();
        assertEquals("Rua dos Pinheiros 120", current.location().address() + " " + current.number());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(current, Navigator.AddressIntents.getAddress(home));
        assertEquals(true, onboarding.isFinishing());
        assertEquals("Rua Dos Pinheiros, 120", ((TextView) AppHost.start(home).findViewById(R.id.street)).getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
