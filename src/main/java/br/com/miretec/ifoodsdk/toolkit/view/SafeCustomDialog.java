/*
 * Builds a plain Dialog around a custom content view and guards show and dismiss against an
 * Activity that has been collected or is finishing. The Activity is held through a WeakReference,
 * while the Dialog itself is created at once in the constructor, so content can be set and
 * searched before show.
 */
package br.com.miretec.ifoodsdk.toolkit.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.view.ContextThemeWrapper;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Referencia fraca para a activity e evita de crash na hora de mostrar o dialog.
 */
public final class SafeCustomDialog {

    private SafeCustomDialog() {}

    public static class Builder {

        private final WeakReference<Activity> weakActivity;
        private final Dialog dialog;

        public Builder(Activity activity) {
            this(activity, 0);
        }

        public Builder(Activity activity, int themeResId) {
            weakActivity = new WeakReference<>(activity);
            // Theme id 0 uses the Activity's theme; any other id wraps it in a
            // ContextThemeWrapper.
            if (themeResId == 0) {
                dialog = new Dialog(activity);
            } else {
                ContextThemeWrapper context = new ContextThemeWrapper(activity, themeResId);
                dialog = new Dialog(context);
            }
        }

        public Builder setContentView(int contentViewId) {
            dialog.setContentView(contentViewId);
            return this;
        }

        public Builder setContentView(View contentView) {
            dialog.setContentView(contentView);
            return this;
        }

        /**
         * Returns null until setContentView has put a view with that id into the dialog.
         */
        public View findViewById(int viewId) {
            return dialog.findViewById(viewId);
        }

        public void show() {
            final Activity activity = weakActivity.get();
            // Also skips a dialog that is already showing, so repeated show calls have no effect.
            if (activity == null || activity.isFinishing() || dialog.isShowing()) {
                return;
            }

            dialog.show();
        }

        public void dismiss() {
            final Activity activity = weakActivity.get();
            // Only a showing dialog of a live Activity is dismissed; otherwise the call does
            // nothing.
            if (activity == null || activity.isFinishing() || !dialog.isShowing()) {
                return;
            }

            dialog.dismiss();
        }
    }
}
