/*
 * Wraps a ProgressDialog so that show and dismiss act only while the Activity is still held and
 * not finishing. The Builder creates the dialog right away as non-cancelable, forwards title and
 * message to it, and in create hands the same dialog and WeakReference to SafeProgressDialog.
 * Calling create more than once yields wrappers around one shared ProgressDialog.
 */
package br.com.miretec.ifoodsdk.toolkit.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.annotation.StringRes;

import java.lang.ref.WeakReference;

/**
 * Referencia fraca para a activity e evita de crash na hora de mostrar o dialog.
 */
public final class SafeProgressDialog {

    private final WeakReference<Activity> weakActivity;
    private final ProgressDialog progressDialog;

    private SafeProgressDialog(WeakReference<Activity> weakActivity, ProgressDialog progressDialog) {
        this.weakActivity = weakActivity;
        this.progressDialog = progressDialog;
    }

    public void show() {
        final Activity activity = weakActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A second show while the dialog is visible returns early instead of showing it again.
        if (progressDialog.isShowing()) {
            return;
        }

        progressDialog.show();
    }

    public void dismiss() {
        final Activity activity = weakActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Dismissing a dialog that is not showing does nothing.
        if (!progressDialog.isShowing()) {
            return;
        }

        progressDialog.dismiss();
    }

    /**
     * Not guarded by the Activity check, so it reports the dialog's state even after the Activity
     * is gone.
     */
    public boolean isShowing() {
        return progressDialog.isShowing();
    }

    public static class Builder {

        private final WeakReference<Activity> weakActivity;
        private final ProgressDialog progressDialog;

        public Builder(Activity activity) {
            weakActivity = new WeakReference<>(activity);
            progressDialog = new ProgressDialog(activity);
            // Back press and outside touches do not close it; only dismiss does.
            progressDialog.setCancelable(false);
        }

        public Builder setTitle(@StringRes int titleId) {
            progressDialog.setTitle(titleId);
            return this;
        }

        public Builder setMessage(final CharSequence message) {
            progressDialog.setMessage(message);
            return this;
        }

        public Builder setMessage(@StringRes int messageId) {
            // The resource id is turned into text through the dialog's context before it is set.
            final CharSequence message = progressDialog.getContext().getString(messageId);
            progressDialog.setMessage(message);
            return this;
        }

        public SafeProgressDialog create() {
            return new SafeProgressDialog(weakActivity, progressDialog);
        }
    }
}
