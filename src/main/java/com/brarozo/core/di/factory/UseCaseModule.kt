/*
 * Binds business-layer interfaces for config, analytics events, restaurants, content lists,
 * orders, addresses, accounts, evaluations, location, credit cards, tracking and the home feed.
 * Each is bound to the implementation class Dagger injects. Every provider returns its argument
 * unchanged, so the module only decides which class answers each interface. Object lifetime
 * follows any scope annotations on those classes.
 */
package com.brarozo.core.di.factory

import com.brarozo.address.repository.AddressRepository
import com.brarozo.address.repository.AddressRepositoryImpl
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListEvents
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListTracker
import com.brarozo.core.analytics.business.screen.AnalyticsTracker
import com.brarozo.core.analytics.business.screen.ScreenTracker
import com.brarozo.core.analytics.events.RestaurantEvents
import com.brarozo.core.analytics.events.ShoppingEventTrackerImpl
import com.brarozo.core.evaluation.DefaultEvaluationPolicy
import com.brarozo.core.evaluation.EvaluationPolicy
import com.brarozo.core.factories.DefaultTrackingRepository
import com.brarozo.core.factories.TrackingRepository
import com.brarozo.core.location.provider.LocationProvider
import com.brarozo.core.location.provider.SafeLocationProvider
import com.brarozo.home.di.HomeFeed
import com.brarozo.home.di.HomeFeedImpl
import com.brarozo.lists.loader.ContentListLoader
import com.brarozo.lists.loader.DetailedContentLoader
import com.brarozo.login.facebook.AccountUseCases
import com.brarozo.login.facebook.AccountUseCasesImpl
import com.brarozo.order.service.OrderService
import com.brarozo.order.service.OrderServiceImpl
import com.brarozo.payment.business.CreditCardService
import com.brarozo.payment.business.CreditCardServiceImpl
import com.brarozo.restaurant.interactor.RestaurantInteractor
import com.brarozo.restaurant.interactor.RestaurantInteractorImpl
import com.brarozo.splash.clock.AppConfig
import com.brarozo.splash.clock.RemoteConfigRepository
import dagger.Module
import dagger.Provides

@Module
internal class UseCaseModule {


    /**
     * This AppConfig is the splash.clock type, distinct from the core.config.AppConfig used by
     * ConfigModule, so Dagger keys the two separately.
     */
    @Provides
    fun provideRemoteConfigUseCases(appRemoteConfigUseCases: RemoteConfigRepository): AppConfig {
        return appRemoteConfigUseCases
    }

    @Provides
    fun provideRestaurantEventsUseCases(appRestaurantEventsUseCases: RestaurantListTracker): RestaurantListEvents {
        return appRestaurantEventsUseCases
    }

    /**
     * This AnalyticsTracker is the business.screen type, distinct from the
     * trackers.AnalyticsTracker that DataModule binds to AmplitudeTracker.
     */
    @Provides
    fun provideScreenEventsUseCases(appScreenEventsUseCases: ScreenTracker): AnalyticsTracker {
        return appScreenEventsUseCases
    }

    @Provides
    fun provideRestaurantUseCases(appRestaurantUseCases: RestaurantInteractorImpl): RestaurantInteractor {
        return appRestaurantUseCases
    }

    @Provides
    fun provideContentListsUseCases(appContentListsUseCases: DetailedContentLoader): ContentListLoader {
        return appContentListsUseCases
    }

    @Provides
    fun provideOrderUseCases(appOrderUseCases: OrderServiceImpl): OrderService {
        return appOrderUseCases
    }

    /**
     * AddressRepository is consumed by DataModule's Amplitude and Appboy trackers and exposed by
     * AppComponent.addressComponent().
     */
    @Provides
    fun provideAddressUseCases(appAddressUseCases: AddressRepositoryImpl): AddressRepository {
        return appAddressUseCases
    }

    /**
     * Also exposed directly through AppComponent.accountComponent().
     */
    @Provides
    fun provideAccountUseCases(appAccountUseCases: AccountUseCasesImpl): AccountUseCases {
        return appAccountUseCases
    }

    @Provides
    fun provideEnhancedEcommerceTrackerUseCases(appEnhancedEcommerceTrackerUseCases: ShoppingEventTrackerImpl): RestaurantEvents {
        return appEnhancedEcommerceTrackerUseCases
    }

    @Provides
    fun providePreferencesUseCases(appPreferencesUseCases: DefaultEvaluationPolicy): EvaluationPolicy {
        return appPreferencesUseCases
    }

    /**
     * LocationProvider and DataModule's LocationSource are separate bindings: the first resolves
     * to SafeLocationProvider, the second to GoogleLocationProvider.
     */
    @Provides
    fun provideLocationUseCases(appLocationUseCases: SafeLocationProvider): LocationProvider {
        return appLocationUseCases
    }

    @Provides
    fun provideCreditCardUseCases(appCreditCardUseCases: CreditCardServiceImpl): CreditCardService {
        return appCreditCardUseCases
    }

    @Provides
    fun provideCoreTrackingUseCases(appCoreTrackingUseCases: DefaultTrackingRepository): TrackingRepository {
        return appCoreTrackingUseCases
    }

    @Provides
    fun provideHomeFeed(appSingleHomeBusiness: HomeFeedImpl): HomeFeed {
        return appSingleHomeBusiness
    }
}
