package com.brarozo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import br.com.miretec.ifoodsdk.core.view.BaseActivity;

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
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = start(intent);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Object presenterOf(Activity activity) throws ReflectiveOperationException {
        Field field = BaseActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        return field.get(activity);
    }
}
