/*
 * Declares the subcomponent whose Builder creates the AndroidInjector for SearchActivity.
 */
package com.brarozo.core.di.factory;

import com.brarozo.restaurant.search.view.SearchActivity;
import dagger.android.AndroidInjector;

public abstract class SearchActivityModule {

    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {

        abstract class Builder extends AndroidInjector.Builder<SearchActivity> { }
    }
}
