/*
 * Base dialog fragment that owns a presenter and forwards each fragment lifecycle event to it. The
 * presenter is built in onCreate and the view in the subclass's onInflateView, and
 * presenter.onCreate runs only after the view exists. Every later forward calls the framework
 * first and the presenter second. The ViewContext made in the constructor is what getViewContext
 * hands out.
 */
package br.com.miretec.ifoodsdk.core.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;
import br.com.miretec.ifoodsdk.toolkit.android.SoftInput;

/**
 * This is the base class for all dialog fragments, the dialog counterpart of {@link BaseActivity}.
 *
 * @param <Presenter> type of presenter that this dialog will use. It must be a subclass of {@link BasePresenter}.
 */
public abstract class BaseDialogFragment<Presenter extends BasePresenter> extends DialogFragment implements BaseView {

    /** The presenter class **/
    protected Presenter presenter;

    /** Wraps this fragment **/
    private final ViewContext viewContext;

    public BaseDialogFragment() {
        // Made once, before any lifecycle call, so getViewContext never returns null for this
        // instance.
        this.viewContext = ViewContext.newInstance(this);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every forward below dereferences presenter, so none of them may run before this line;
        // createPresenter runs once per fragment instance, after super.onCreate.
        presenter = createPresenter();
        // Called before onCreateView, so the presenter learns of creation before any view exists.
        presenter.onBeforeCreateView();
    }

    /**
     * Final so every subclass builds its view in onInflateView.
     */
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                                   @Nullable final Bundle savedInstanceState) {
        // Whatever onInflateView returns becomes the fragment's view and later the view that
        // getView hands to hideKeyboard.
        return onInflateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs once the view exists, like the presenter's onCreate in BaseActivity.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null on a first creation; otherwise it holds what
        // onSaveInstanceState put in, the presenter's entries included.
        presenter.onCreate(savedInstanceState);
    }

    /**
     * For creating the presenter.
     *
     * @return the created presenter
     */
    protected abstract Presenter createPresenter();

    /**
     * Creating this view, initialize components here.
     */
    protected abstract View onInflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState);


    /* Life cycle methods */

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the presenter writes into the same bundle that the fragment saved;
        // the bundle comes back through onActivityCreated.
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /* BaseView implementation */

    @Override
    public void hideKeyboard() {
        // getView is null before onCreateView and after the view is destroyed; SoftInput.hide then
        // does nothing.
        SoftInput.hide(getView());
    }

    @Override
    public ViewContext getViewContext() {
        return viewContext;
    }
}
