package br.com.miretec.ifoodsdk.core.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.miretec.ifoodsdk.core.view.BaseView;

/**
 * This is the base class for all presenters.
 *
 * @param <V> type of view that presenter is controlling. It must be a subclass of {@link BaseView}.
 */
public abstract class BasePresenter<V extends BaseView> {

    /** Allows access to view methods **/
    protected final V view;


    /**
     * The view is stored as given and never replaced, so a presenter stays bound to one view for
     * its whole life.
     */
    protected BasePresenter(@NonNull final V view) {
        this.view = view;
    }


    // Activity life cycle

    public void onBeforeCreateView() {
    }

    public void onCreate(@Nullable final Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(@Nullable final Bundle outState) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
    }

    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
    }

    /**
     * Returning false cancels a back press or an up-arrow tap in BaseActivity; the default lets
     * the screen close.
     */
    public boolean onFinishingByUserAction() {
        return true;
    }


    // Getters and setters

    @Nullable
    public String getScreenName() {
        // Null means the screen has no name; subclasses override to supply one.
        return null;
    }

}
