/*
 * Binds Navigator to DefaultNavigator, returning the injected instance unchanged.
 */
package com.brarozo.core.di.factory

import com.brarozo.core.view.DefaultNavigator
import com.brarozo.core.view.Navigator
import dagger.Module
import dagger.Provides

@Module
internal class NavigationModule {

    @Provides
    fun provideNavigation(appNavigation: DefaultNavigator): Navigator {
        return appNavigation
    }
}
