package br.com.miretec.ifoodsdk.core.presenter;

import android.support.annotation.NonNull;

import br.com.miretec.ifoodsdk.core.view.BaseView;

/**
 * Null implementation for presenters, used when no other is injected.
 */
public class NullPresenter extends BasePresenter<BaseView> {

    /**
     * Lets an activity or fragment run with a presenter whose lifecycle hooks all do nothing.
     */
    public NullPresenter(@NonNull final BaseView view) {
        super(view);
    }

}
