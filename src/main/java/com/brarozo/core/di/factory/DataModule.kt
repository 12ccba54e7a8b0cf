/*
 * Binds data-layer interfaces for stores, data sources, DAOs and analytics trackers. Twelve of the
 * nineteen providers only return the implementation Dagger already built, fixing which class
 * stands behind each interface. The other seven construct an object themselves from the
 * Application, its Resources or an injected dependency. AddressRepository feeds two trackers and
 * SessionConfig from ConfigModule feeds the CVV eraser, so those bindings must exist in the graph.
 */
package com.brarozo.core.di.factory

import android.app.Application
import com.brarozo.address.data.AddressDao
import com.brarozo.address.data.AddressRepository as AddressDataSource
import com.brarozo.address.repository.AddressRepository
import com.brarozo.core.analytics.events.EcommerceEventTracker
import com.brarozo.core.analytics.events.GoogleEcommerceTracker
import com.brarozo.core.analytics.trackers.AmplitudeTracker
import com.brarozo.core.analytics.trackers.AnalyticsTracker
import com.brarozo.core.analytics.trackers.AnswersEventLogger
import com.brarozo.core.analytics.trackers.AppboyTracker
import com.brarozo.core.analytics.trackers.EventLogger
import com.brarozo.core.analytics.trackers.GoogleAnalyticsTracker
import com.brarozo.core.analytics.trackers.GoogleTracker
import com.brarozo.core.analytics.trackers.OrderTracker
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker
import com.brarozo.core.analytics.trackers.TuneOrderTracker
import com.brarozo.core.evaluation.EvaluationStore
import com.brarozo.core.evaluation.PreferencesEvaluationStore
import com.brarozo.core.factories.SharedPreferencesTrackingDao
import com.brarozo.core.factories.TrackingDao
import com.brarozo.core.location.data.GoogleLocationProvider
import com.brarozo.core.location.data.LocationSource
import com.brarozo.core.session.SessionConfig
import com.brarozo.core.storage.CoreDataSource
import com.brarozo.core.storage.CoreStore
import com.brarozo.lists.data.ContentListApi
import com.brarozo.lists.data.ListsDataSource
import com.brarozo.login.session.PreferencesSessionStore
import com.brarozo.login.session.SessionStore
import com.brarozo.order.repository.OrderDataSource
import com.brarozo.order.repository.OrderDataSourceImpl
import com.brarozo.payment.dao.CreditCardDao
import com.brarozo.payment.dao.CreditCardPrefsDao
import com.brarozo.payment.dao.CvvEraser
import com.brarozo.payment.dao.CvvEraserImpl
import com.brarozo.restaurant.data.RemoteRestaurantDataSource
import com.brarozo.restaurant.data.RestaurantDataSource
import com.brarozo.splash.store.ConfigDefaults
import com.brarozo.splash.store.ConfigStore
import com.brarozo.splash.store.RemoteConfigStore
import com.brarozo.splash.store.ResourceConfigDefaults
import dagger.Module
import dagger.Provides

@Module
internal open class DataModule {

    /**
     * A pass-through binding like this only chooses the class; whether the instance is shared
     * depends on scope annotations on the implementation class, since the provider itself is
     * unscoped.
     */
    @Provides
    fun provideConfigStore(remoteConfigDao: RemoteConfigStore): ConfigStore {
        return remoteConfigDao
    }

    @Provides
    fun provideRemoteConfigDataSource(application: Application): ConfigDefaults {
        // Built here from application.resources rather than by constructor injection.
        return ResourceConfigDefaults(application.resources)
    }

    @Provides
    fun provideRestaurantDataSource(restaurantDao: RemoteRestaurantDataSource): RestaurantDataSource {
        return restaurantDao
    }

    @Provides
    fun provideContentListApi(contentListsDao: ListsDataSource): ContentListApi {
        return contentListsDao
    }

    @Provides
    fun provideOrderDataSource(orderDao: OrderDataSourceImpl): OrderDataSource {
        return orderDao
    }

    /**
     * AddressDataSource is the import alias for the data package's AddressRepository, kept apart
     * from the repository package's AddressRepository that the trackers below take; AddressDao is
     * the implementation behind it.
     */
    @Provides
    fun provideAddressDataSource(appAddressDao: AddressDao): AddressDataSource {
        return appAddressDao
    }

    @Provides
    fun provideSessionStore(appAccountDao: PreferencesSessionStore): SessionStore {
        return appAccountDao
    }

    @Provides
    fun provideAnalyticsTracker(application: Application): GoogleTracker {
        // Unscoped and constructing directly, so each request for GoogleTracker creates a new
        // GoogleAnalyticsTracker from the Application.
        return GoogleAnalyticsTracker(application)
    }

    /**
     * Both this and the Appboy tracker receive the AddressRepository bound to
     * AddressRepositoryImpl in UseCaseModule. This AnalyticsTracker is the trackers package type,
     * separate from the one bound in UseCaseModule.
     */
    @Provides
    fun provideAddressAnalytics(addressUseCases: AddressRepository): AnalyticsTracker {
        return AmplitudeTracker(addressUseCases)
    }

    @Provides
    fun provideAddressEventTracker(application: Application, addressUseCases: AddressRepository): PushAnalyticsTracker {
        return AppboyTracker(application, addressUseCases)
    }

    @Provides
    fun provideAnswersEventTrackingDao(appAnswersEventTrackingDao: AnswersEventLogger): EventLogger {
        return appAnswersEventTrackingDao
    }

    @Provides
    fun provideEnhancedEcommerceTracker(appEnhancedEcommerceTrackerDao: GoogleEcommerceTracker): EcommerceEventTracker {
        return appEnhancedEcommerceTrackerDao
    }

    @Provides
    fun providePreferencesEvaluationStore(appPreferencesDao: PreferencesEvaluationStore): EvaluationStore {
        return appPreferencesDao
    }

    @Provides
    fun provideLocationDataSource(application: Application): LocationSource {
        // Constructed directly from the Application, like the Google analytics tracker.
        return GoogleLocationProvider(application)
    }

    @Provides
    fun provideCoreStore(appUsageDao: CoreDataSource): CoreStore {
        return appUsageDao
    }

    @Provides
    fun provideCreditCardDao(appCreditCardDao: CreditCardPrefsDao): CreditCardDao {
        return appCreditCardDao
    }

    /**
     * Depends on SessionConfig from ConfigModule, which requires SharedPreferences to be bound somewhere
     * in the graph.
     */
    @Provides
    fun provideCvvEraser(application: Application, wsAgent: SessionConfig): CvvEraser {
        return CvvEraserImpl(application, wsAgent)
    }

    @Provides
    fun provideDefaultAnalyticsTracker(): OrderTracker {
        // Takes no dependencies; AppComponent also exposes this binding through
        // analyticsTracker().
        return TuneOrderTracker()
    }

    @Provides
    fun provideTrackingDao(appCoreTrackingDao: SharedPreferencesTrackingDao): TrackingDao {
        return appCoreTrackingDao
    }

}
