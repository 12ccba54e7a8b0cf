/*
 * Maps two core interfaces to implementations, StartupTracker to StartupTrackerImpl and
 * CoreRepository to CoreClient. Each is returned exactly as Dagger supplies it.
 */
package com.brarozo.core.di.factory

import com.brarozo.core.analytics.business.startup.StartupTracker
import com.brarozo.core.analytics.business.startup.StartupTrackerImpl
import com.brarozo.core.storage.CoreClient
import com.brarozo.core.storage.CoreRepository
import dagger.Module
import dagger.Provides

@Module
internal class CoreUseCaseModule {

    @Provides
    fun provideCoreEventsUseCases(appCoreEventsUseCases: StartupTrackerImpl): StartupTracker {
        return appCoreEventsUseCases
    }

    @Provides
    fun provideCoreRepository(appCrashlyticsInfo: CoreClient): CoreRepository {
        return appCrashlyticsInfo
    }

}
