package br.com.miretec.ifoodsdk.core.view;

/**
 * Contract between presenters and their screens.
 */
public interface BaseView {


    /**
     * Hides the device soft keyboard
     */
    void hideKeyboard();

    /**
     * Returns a ViewContext wrapping this view
     *
     * @return a ViewContext wrapping this view
     */
    ViewContext getViewContext();


}
