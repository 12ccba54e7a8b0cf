/*
 * Starts the SDK's debug tools with a base URL module and a logcat events module, opens them with
 * a simulated shake, and picks a spinner entry. The value is then read through a new
 * DebugConfigImpl, so the choice must be persisted, not only held by the module's own instance.
 * Each module gets its own DebugConfigImpl over the same application.
 */
package com.brarozo.debug;

import static br.com.miretec.webservice.WebServiceUrlKt.WEB_SERVICE_URL_PROD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.miretec.ifoodsdk.IfoodSdk;
import br.com.miretec.ifoodsdk.R;
import br.com.miretec.ifoodsdk.debugconfig.OmniDebugConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugDrawerTest {

    @Test
    public void shakeOpensTheModulesAndTheSpinnerSetsTheWebServiceBaseUrl() {
        Application application = RuntimeEnvironment.getApplication();
        IfoodSdk.init(application, new BaseUrlDebugConfigModule(new DebugConfigImpl(application)),
                new LogcatEventsDebugConfigModule(new DebugConfigImpl(application)));
        Robolectric.buildActivity(Activity.class).setup();

        OmniDebugConfig.INSTANCE.hearShake();
        // The dialog the shake opened is the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spinner baseUrls = dialog.findViewById(R.id.spinner);
        // The initial selection is the development URL.
        assertEquals("http://store-devel.example/ws-v3/",
                ((TextView) baseUrls.getSelectedView().findViewById(R.id.value)).getText().toString());

        // Position 2 is the entry holding the production URL. The selection callback comes through
        // the main looper, which is idled before the value is read.
        baseUrls.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WEB_SERVICE_URL_PROD, new DebugConfigImpl(application).getWebServiceBaseUrl());
    }
}
