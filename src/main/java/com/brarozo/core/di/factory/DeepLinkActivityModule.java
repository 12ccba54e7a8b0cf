/*
 * Declares the subcomponent and abstract Builder that create an AndroidInjector for the
 * library-provided DeepLinkActivity.
 */
package com.brarozo.core.di.factory;

import com.pushwoosh.DeepLinkActivity;
import dagger.android.AndroidInjector;

public abstract class DeepLinkActivityModule {

    public interface DeepLinkActivitySubcomponent extends AndroidInjector<DeepLinkActivity> {

        abstract class Builder extends AndroidInjector.Builder<DeepLinkActivity> {
        }
    }
}
