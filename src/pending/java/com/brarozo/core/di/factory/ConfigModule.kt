package com.brarozo.core.di.factory

import android.app.Application
import android.content.SharedPreferences
import com.brarozo.core.concurrent.AppExecutors
import com.brarozo.core.config.ApiUrlProvider
import com.brarozo.core.config.AppConfig
import com.brarozo.core.session.WSAgent
import dagger.Module
import dagger.Provides

/**
 * Open so test subclasses may extend it; the providers themselves are final.
 */
@Module
internal open class ConfigModule {

    @Provides
    fun provideAppConfig(application: Application): ApiUrlProvider {
        // Uses the application context so the config holds no activity.
        return AppConfig.newInstance(application.applicationContext)
    }


    @Provides
    fun provideWSAgent(config: ApiUrlProvider, sharedPreferences: SharedPreferences, application: Application): WSAgent {
        // Instance comes from WSAgent.getInstance, so sharing is decided there, not by Dagger.
        return WSAgent.getInstance(
                application.applicationContext,
                config,
                sharedPreferences)
    }


    @Provides
    fun provideDefaultConfig(): AppExecutors {
        // A new AppExecutors on every injection.
        return AppExecutors()
    }

}
