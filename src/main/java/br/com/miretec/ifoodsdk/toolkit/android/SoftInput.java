/*
 * Static soft-keyboard helper that hides the input method for a view's window.
 */
package br.com.miretec.ifoodsdk.toolkit.android;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public final class SoftInput {

    private SoftInput() {
    }

    /**
     * Hides the keyboard shown for the window the view is attached to.
     */
    public static void hide(View view) {
        // A null view, such as getView returns before the view exists, returns without effect.
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 asks for a plain hide.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
