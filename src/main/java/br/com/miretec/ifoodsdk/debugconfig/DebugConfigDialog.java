/*
 * Builds a full-screen dialog with no title that lists the debug modules from IfoodSdk. The
 * constructor gives each module the activity, then passes the array to the container view, which
 * inflates one view per module. show does nothing once the activity is gone, finishing or
 * destroyed. The activity is held weakly.
 */
package br.com.miretec.ifoodsdk.debugconfig;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import br.com.miretec.ifoodsdk.IfoodSdk;
import br.com.miretec.ifoodsdk.R;
import br.com.miretec.ifoodsdk.databinding.DebugConfigDialogBinding;

import java.lang.ref.WeakReference;

final class DebugConfigDialog extends AppCompatDialog {

    private final WeakReference<Activity> weakActivity;

    public static DebugConfigDialog newInstance(final Activity activity) {
        return new DebugConfigDialog(activity, R.style.Theme_AppCompat_Dialog);
    }

    private DebugConfigDialog(final Activity activity, final int theme) {
        super(activity, theme);
        weakActivity = new WeakReference<>(activity);

        // The no-title feature has to be requested before setContentView below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        DebugConfigDialogBinding binding = DebugConfigDialogBinding.inflate(LayoutInflater.from(activity), null);
        DebugConfigModule[] modules = IfoodSdk.getDebugConfigModules();

        // A null module array skips assigning the activity; setModules also accepts null and then
        // adds no views.
        if (modules != null) {
            for (DebugConfigModule module : modules) {
                // Modules receive the activity before setModules calls their onCreateView, so
                // getActivity already works inside it.
                module.setActivity(activity);
            }
        }

        binding.debugModulesContainer.setModules(modules);

        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = getWindow();
        // The size is set after super.onCreate so the dialog window fills the screen in both
        // directions.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        // If the activity is collected, finishing or destroyed, the call returns quietly and the
        // dialog stays hidden.
        if (isActivityValid()) {
            super.show();
        }
    }

    private boolean isActivityValid() {
        final Activity activity = weakActivity.get();

        if (activity == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isFinishing() && !activity.isDestroyed();
        }

        return !activity.isFinishing();
    }

}
