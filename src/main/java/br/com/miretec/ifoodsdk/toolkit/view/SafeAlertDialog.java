/*
 * Wraps AlertDialog.Builder so that a dialog is created only while the Activity it was built for
 * is still held and not finishing. Otherwise build returns null and show does nothing. The Builder
 * keeps the Activity only through a WeakReference and forwards title, message and button setters
 * to an inner AlertDialog.Builder. It can also place one EditText in the dialog, whose text is
 * handed to a SafeAlertDialog.OnClickListener when the positive button is pressed. The cancel
 * flags are stored on the Builder and applied to the dialog in build, after create.
 */
package br.com.miretec.ifoodsdk.toolkit.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Referencia fraca para a activity e evita de crash na hora de mostrar o dialog.
 */
public final class SafeAlertDialog {

    private SafeAlertDialog() {}

    public static class Builder {

        /**
         * Held weakly so the builder does not keep the Activity reachable; it is read again in
         * build to decide whether a dialog may be created.
         */
        private final WeakReference<Activity> weakActivity;
        private final AlertDialog.Builder alertDialogBuilder;
        private boolean cancelable;
        /**
         * Applied only when cancelable is true; see build.
         */
        private boolean cancelableOnTouchOutside;
        /**
         * Always created, even if setInput is never called, in which case the String listeners
         * receive its empty text "".
         */
        private EditText input;

        public Builder(Activity activity) {
            this(activity, 0);
        }

        public Builder(Activity activity, int themeResId) {
            weakActivity = new WeakReference<>(activity);
            // A theme id of 0 means the Activity's own theme; any other id wraps the Activity in a
            // ContextThemeWrapper so both the dialog and the EditText use that theme.
            if (themeResId == 0) {
                alertDialogBuilder = new AlertDialog.Builder(activity);
                input = new EditText(activity);
            } else {
                ContextThemeWrapper context = new ContextThemeWrapper(activity, themeResId);
                alertDialogBuilder = new AlertDialog.Builder(context);
                input = new EditText(context);
            }

            this.cancelable = true;
            this.cancelableOnTouchOutside = true;
        }

        public Builder setTitle(@StringRes int resId) {
            alertDialogBuilder.setTitle(resId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            alertDialogBuilder.setTitle(title);
            return this;
        }

        public Builder setMessage(@StringRes int resId) {
            alertDialogBuilder.setMessage(resId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            alertDialogBuilder.setMessage(message);
            return this;
        }

        public Builder setInput(String hint) {
            return setInput(hint, "");
        }

        public Builder setInput(String hint, String value) {
            return setInput(hint, value, 0);
        }

        public Builder setInput(String hint, String value, int begin) {
            input.setHint(hint);
            input.setText(value);
            // begin is a cursor index into value, so it must lie between 0 and the length of
            // value; the shorter overloads pass "" and 0.
            input.setSelection(begin);
            FrameLayout container = new FrameLayout(input.getContext());
            float density = input.getResources().getDisplayMetrics().density;
            // Sizes in dp converted to pixels: at density 2.0 this gives 48px on the sides and
            // 20px on top.
            int padding = (int) (24 * density);
            int topPadding = (int) (10 * density);
            container.setPadding(padding, topPadding, padding, 0);
            // A View can have only one parent, so a second setInput call first detaches the
            // EditText from the previous container; addView would throw otherwise.
            if (input.getParent() != null) {
                ((ViewGroup) input.getParent()).removeView(input);
            }
            container.addView(input);
            alertDialogBuilder.setView(container);
            return this;
        }

        public Builder setPositiveButton(@StringRes int resId) {
            // The cast picks this overload, since a bare null would match both listener types that
            // follow an int.
            return setPositiveButton(resId, (DialogInterface.OnClickListener)null);
        }

        public Builder setPositiveButton(@StringRes int resId, final DialogInterface.OnClickListener onClickListener) {
            // The null check sits inside the wrapper, so a button set without a listener is still
            // shown and still closes the dialog when tapped.
            alertDialogBuilder.setPositiveButton(resId, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int i) {
                    if (onClickListener != null) onClickListener.onClick(dialog, i);
                }
            });
            return this;
        }

        public Builder setPositiveButton(CharSequence text) {
            return setPositiveButton(text, (DialogInterface.OnClickListener)null);
        }

        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener onClickListener) {
            alertDialogBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int i) {
                    if (onClickListener != null) onClickListener.onClick(dialog, i);
                }
            });
            return this;
        }

        /**
         * Unlike the DialogInterface variant, the callback gets the EditText's text, read at click
         * time rather than when the button was set.
         */
        public Builder setPositiveButton(@StringRes int resId, final OnClickListener onClickListener) {
            alertDialogBuilder.setPositiveButton(resId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onClickListener != null) onClickListener.onClick(dialog, input.getText().toString());
                }
            });
            return this;
        }

        public Builder setPositiveButton(CharSequence text, final OnClickListener onClickListener) {
            alertDialogBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onClickListener != null) onClickListener.onClick(dialog, input.getText().toString());
                }
            });
            return this;
        }

        public Builder setNegativeButton(@StringRes int resId) {
            // No cast is needed here because only one negative overload takes an int and a
            // listener.
            return setNegativeButton(resId, null);
        }

        public Builder setNegativeButton(@StringRes int resId, final DialogInterface.OnClickListener onClickListener) {
            alertDialogBuilder.setNegativeButton(resId, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int i) {
                    if (onClickListener != null) onClickListener.onClick(dialog, i);
                }
            });
            return this;
        }

        public Builder setNegativeButton(CharSequence text) {
            return setNegativeButton(text, null);
        }

        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener onClickListener) {
            alertDialogBuilder.setNegativeButton(text, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int i) {
                    if (onClickListener != null) onClickListener.onClick(dialog, i);
                }
            });
            return this;
        }

        public Builder setNeutralButton(@StringRes int resId) {
            alertDialogBuilder.setNeutralButton(resId, null);
            return this;
        }

        public Builder setNeutralButton(@StringRes int resId, final DialogInterface.OnClickListener onClickListener) {
            alertDialogBuilder.setNeutralButton(resId, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int i) {
                    if (onClickListener != null) onClickListener.onClick(dialog, i);
                }
            });
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Does nothing when build returns null because the Activity is gone or finishing.
         */
        public void show() {
            AlertDialog alertDialog = build();

            if (alertDialog == null) {
                return;
            }

            alertDialog.show();
        }

        public AlertDialog build() {
            // If the Activity has been collected or is finishing, no dialog is created and null is
            // returned, so callers of build must check for null.
            final Activity activity = weakActivity.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            final AlertDialog alertDialog = alertDialogBuilder.create();

            // The buttons can be read only once the dialog is shown, so the caps are set in the
            // show listener rather than right after create.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(true);
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(true);
                    alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setAllCaps(true);
                }
            });

            alertDialog.setCancelable(cancelable);

            // On Android's Dialog, setCanceledOnTouchOutside(true) also turns cancelable back on,
            // so it is called only for a cancelable dialog; a non-cancelable one ignores the
            // touch-outside flag.
            if (cancelable) {
                alertDialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            }
            return alertDialog;
        }
    }

    /**
     * Callback for the positive button when the dialog holds an input; value is the EditText text
     * at the moment of the click.
     */
    public interface OnClickListener {
        void onClick(DialogInterface dialog, String value);
    }
}
