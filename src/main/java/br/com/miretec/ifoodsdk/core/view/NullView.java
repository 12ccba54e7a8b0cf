package br.com.miretec.ifoodsdk.core.view;

import android.support.v4.app.Fragment;

/**
 * Null implementation for views, used when no other is injected.
 */
public class NullView implements BaseView {

    /** Wraps the context for later use **/
    private final ViewContext viewContext;

    // Constructor

    public NullView(final Fragment fragment) {
        // The fragment is held weakly through ViewContext, so this view never keeps it alive.
        this.viewContext = ViewContext.newInstance(fragment);
    }

    // BaseView implementation

    @Override
    public ViewContext getViewContext() {
        return viewContext;
    }

    /**
     * Does nothing, since this view has no window to act on.
     */
    @Override
    public void hideKeyboard() {

    }

}
