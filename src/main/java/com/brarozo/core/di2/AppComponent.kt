/*
 * Singleton-scoped root Dagger component, assembled from the database, data, repository, use-case,
 * config, navigation and analytics modules plus Dagger's support-injection module. The Application
 * enters through the builder, which is how module providers receive it. The component offers
 * member injection, a factory for an activity-level component and three direct accessors.
 */
package com.brarozo.core.di2

import android.app.Application
import com.brarozo.CustomApplication
import com.brarozo.address.repository.AddressRepository
import com.brarozo.core.analytics.trackers.OrderTracker
import com.brarozo.core.di.factory.ActivityModule
import com.brarozo.core.di.factory.ConfigModule
import com.brarozo.core.di.factory.ContentListsAnalyticsModule
import com.brarozo.core.di.factory.CoreUseCaseModule
import com.brarozo.core.di.factory.DataModule
import com.brarozo.core.di.factory.DatabaseModule
import com.brarozo.core.di.factory.NavigationModule
import com.brarozo.core.di.factory.RepositoryModule
import com.brarozo.core.di.factory.UseCaseModule
import com.brarozo.core.image.ImageUrlLoader
import com.brarozo.core.receiver.InvalidateUserReceiver
import com.brarozo.login.facebook.AccountUseCases
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
       AndroidSupportInjectionModule::class,
       DatabaseModule::class,
       DataModule::class,
       RepositoryModule::class,
       UseCaseModule::class,
       ConfigModule::class,
       NavigationModule::class,
       ContentListsAnalyticsModule::class,
       CoreUseCaseModule::class
    ]
)
interface AppComponent {

    fun inject(invalidateUserReceiver: InvalidateUserReceiver)

    /**
     * Returns the same ImageUrlLoader it receives once its fields are injected, so the call can be
     * chained.
     */
    fun inject(imageUrlLoader: ImageUrlLoader): ImageUrlLoader

    fun inject(customApplication: CustomApplication)

    /**
     * ActivityModule is absent from the module list above; it enters only through this method,
     * carrying its Activity.
     */
    fun activityComponent(activityModule: ActivityModule): ActivityComponent

    fun analyticsTracker(): OrderTracker

    fun accountComponent(): AccountUseCases

    fun addressComponent(): AddressRepository

    @Component.Builder
    interface Builder {
        fun build(): AppComponent

        @BindsInstance
        fun application(application: Application): Builder
    }

}
