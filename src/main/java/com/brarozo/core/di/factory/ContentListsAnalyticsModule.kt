/*
 * Binds ListTracker to ListTrackerImpl, returning the injected implementation unchanged.
 */
package com.brarozo.core.di.factory

import com.brarozo.core.analytics.business.list.ListTracker
import com.brarozo.core.analytics.business.list.ListTrackerImpl
import dagger.Module
import dagger.Provides

@Module
internal class ContentListsAnalyticsModule {

    @Provides
    fun provideContentListsAnalytics(appContentListsAnalytics: ListTrackerImpl): ListTracker {
        return appContentListsAnalytics
    }

}
