/*
 * Declares the AndroidInjector subcomponent for ContentListDetailsActivity, with an abstract
 * Builder from which an injector for that activity's members is obtained.
 */
package com.brarozo.core.di.factory;

import com.brarozo.lists.view.ContentListDetailsActivity;
import dagger.android.AndroidInjector;

public abstract class ContentListDetailsActivityModule {

    public interface ContentListDetailsActivitySubcomponent extends AndroidInjector<ContentListDetailsActivity> {

        abstract class Builder extends AndroidInjector.Builder<ContentListDetailsActivity> { }
    }
}
