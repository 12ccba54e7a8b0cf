/*
 * Supplies configuration objects from the Application. These are an ApiUrlProvider from
 * AppConfig.create, a SessionConfig built from that provider plus SharedPreferences, and
 * AppExecutors.
 */
package com.brarozo.core.di.factory

import android.app.Application
import android.content.SharedPreferences
import com.brarozo.core.concurrent.AppExecutors
import com.brarozo.core.config.ApiUrlProvider
import com.brarozo.core.config.AppConfig
import com.brarozo.core.session.SessionConfig
import dagger.Module
import dagger.Provides

@Module
internal open class ConfigModule {

    @Provides
    fun provideAppConfig(application: Application): ApiUrlProvider {
        return AppConfig.create(application.applicationContext)
    }


    @Provides
    fun provideWSAgent(config: ApiUrlProvider, sharedPreferences: SharedPreferences, application: Application): SessionConfig {
        // Instance comes from SessionConfig.create, so sharing is decided there, not by Dagger.
        return SessionConfig.create(
                application.applicationContext,
                config,
                sharedPreferences)
    }


    @Provides
    fun provideDefaultConfig(): AppExecutors {
        // The provider has no scope and calls the constructor itself, so each injection point gets
        // its own AppExecutors.
        return AppExecutors()
    }

}
