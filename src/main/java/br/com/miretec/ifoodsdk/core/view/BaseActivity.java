/*
 * Base activity that hands its work to a presenter created once in onCreate. onCreate is final and
 * fixes the setup order: create the presenter, let it run onBeforeCreateView, build the view,
 * attach the toolbar found by getToolbarId, then call presenter.onCreate. The lifecycle callbacks
 * from onStart to onDestroy, plus activity results and permission results, are forwarded to the
 * presenter right after the superclass version runs. The back key and the toolbar home item both
 * ask presenter.onFinishingByUserAction before leaving. The back-button flag is shared by
 * setBackButtonEnabled and onConfigureToolbar, so it takes effect whichever of them runs first.
 */
package br.com.miretec.ifoodsdk.core.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import br.com.miretec.ifoodsdk.R;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;
import br.com.miretec.ifoodsdk.toolkit.android.SoftInput;

/**
 * This is the base class for all activities.
 *
 * @param <Presenter> type of presenter that this activity will use. It must be a subclass of {@link BasePresenter}.
 */
@SuppressLint("Registered")
public abstract class BaseActivity<Presenter extends BasePresenter> extends AppCompatActivity implements BaseView {

    /* Class members */

    /** The presenter class **/
    protected Presenter presenter;


    /* Private fields */

    /** Wraps this context **/
    private final ViewContext viewContext;

    /** Back button state **/
    private boolean isBackButtonEnabled;


    /* Public life cycle methods */

    public BaseActivity(){
        // Built in the constructor so getViewContext works from the first call; isActivityValid
        // reads it and turns false once the activity is finishing or its fragment manager is
        // destroyed.
        this.viewContext = ViewContext.newInstance(this);
    }

    @Override
    protected final void onCreate(@Nullable final Bundle savedInstanceState) {
        // createPresenter must not return null, because every forwarding method below dereferences
        // presenter without a check.
        super.onCreate(savedInstanceState);

        // Create the presenter
        presenter = createPresenter();

        // Call on before create view
        presenter.onBeforeCreateView();

        // Creates the view
        onCreateView(savedInstanceState);

        // Set the toolbar on created view
        setToolbar(findViewById(getToolbarId()));

        // Call on after create view
        presenter.onCreate(savedInstanceState);
    }

    /**
     * Override to use another id; if no view has this id, or the view is not a support Toolbar,
     * setToolbar returns and the action bar is left as it was.
     */
    protected int getToolbarId(){
        return R.id.toolbar;
    }

    @Override
    public void onBackPressed() {
        // A false answer from the presenter swallows the back press and the activity stays open.
        if (presenter.onFinishingByUserAction()) {
            super.onBackPressed();
        }
    }


    /* Public methods */

    protected void setToolbar(@Nullable final View customToolbar) {
        if (customToolbar == null || !(customToolbar instanceof Toolbar)) {
            return;
        }

        // Installing the Toolbar makes getSupportActionBar return a wrapper around it, which
        // onConfigureToolbar then sets up.
        setSupportActionBar((Toolbar)customToolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            onConfigureToolbar(actionBar);
        }
    }

    /**
     * Works before or after setToolbar. Example: called with true from onCreateView while no
     * action bar exists yet, only the flag is stored; setToolbar then reaches onConfigureToolbar,
     * which reads the flag and shows the up arrow.
     */
    protected void setBackButtonEnabled(final boolean enabled){
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
        isBackButtonEnabled = enabled;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The up arrow follows the same veto rule as the back key; true is returned either
                // way, so the superclass never handles home.
                if (presenter.onFinishingByUserAction()) {
                    // Finishes with any shared-element exit transition instead of a plain finish.
                    ActivityCompat.finishAfterTransition(this);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /* Protected construction methods */

    /**
     * For creating the presenter.
     *
     * @return the created presenter
     */
    protected abstract Presenter createPresenter();

    /**
     * Creating this view, initialize components here.
     */
    protected void onCreateView(@Nullable final Bundle savedInstanceState){

    }

    /**
     * An override that neither calls super nor applies isBackButtonEnabled itself loses any
     * setBackButtonEnabled call made before setToolbar.
     */
    protected void onConfigureToolbar(@NonNull final ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(isBackButtonEnabled);
    }


    /* Life cycle methods */

    @Override
    protected void onStart() {
        // Each forwarding method calls the superclass first, so the presenter sees the activity
        // already in the new state.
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
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onSaveInstanceState(@Nullable final Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }


    /* Listening component */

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

    @Override
    protected void onNewIntent(@NonNull Intent intent) {

        // Keep up to date
        setIntent(intent);

    }


    /* BaseView implementation */


    @Override
    public void hideKeyboard() {
        SoftInput.hide(findViewById(android.R.id.content));
    }

    @Override
    public ViewContext getViewContext() {
        return viewContext;
    }

    /**
     * Meant for checks before touching views from delayed callbacks; it delegates to the
     * ViewContext made in the constructor.
     */
    protected boolean isActivityValid() {
        return viewContext.isContextValid();
    }
}
