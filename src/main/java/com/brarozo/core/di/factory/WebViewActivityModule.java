/*
 * Declares the AndroidInjector subcomponent for WebViewActivity together with the Builder that
 * creates it.
 */
package com.brarozo.core.di.factory;

import com.brarozo.account.view.WebViewActivity;
import dagger.android.AndroidInjector;

public abstract class WebViewActivityModule {

    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

        abstract class Builder extends AndroidInjector.Builder<WebViewActivity> { }
    }
}
