/*
 * Bootstraps process-wide services when the Android process starts. onCreate builds the dependency
 * graph first, then sets up crash reporting, the web service client, a local broadcast receiver,
 * the analytics holders, push tags, image loading and several SDKs in a fixed sequence. The graph
 * must come first because the receiver injection, the lateinit fields and the Firebase token
 * callback all depend on it. Subclasses can add OkHttp interceptors through two open hooks, one
 * for WebService and one for the image loader's client. Nested classes supply fixed fingerprint
 * values, a logger that discards exceptions, the token sources for migration and an always-on
 * logging interceptor flag.
 */
package com.brarozo

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.provider.Settings
import android.support.multidex.MultiDex
import android.support.v4.app.Fragment
import android.support.v4.content.LocalBroadcastManager

import br.com.miretec.ifoodsdk.imageloader.Animation
import br.com.miretec.ifoodsdk.imageloader.CacheStrategy
import br.com.miretec.ifoodsdk.imageloader.ImageLoader
import br.com.miretec.ifoodsdk.imageloader.ImageLoaderOptions
import br.com.miretec.webservice.WebService
import br.com.miretec.webservice.WebServiceConfig
import br.com.miretec.webservice.authentication.AccountListener
import br.com.miretec.webservice.authentication.ExternalTokenMigrationProvider
import br.com.miretec.webservice.authentication.InvalidUserListener
import br.com.miretec.webservice.logger.Logger
import br.com.miretec.webservice.logger.LoggingInterceptorListener
import br.com.miretec.webservice.toolkit.FingerprintProvider

import com.BraroZo.BraroZo.R
import com.amplitude.api.Amplitude
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.configuration.AppboyConfig
import com.appboy.support.AppboyLogger
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.facebook.AccessToken
import com.facebook.accountkit.AccountKit
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.iid.FirebaseInstanceId
import com.pushwoosh.exception.GetTagsException
import com.pushwoosh.exception.PushwooshException
import com.pushwoosh.tags.TagsBundle
import br.com.miretec.ifoodsdk.IfoodSdk
import com.brarozo.address.repository.AddressRepository
import com.brarozo.core.ActivityRoute
import com.brarozo.core.AndroidAppInfoProvider
import com.brarozo.core.analytics.business.startup.StartupTracker
import com.brarozo.core.cypher.NativeCypher
import com.brarozo.core.di.AppInjector
import com.brarozo.core.di2.AppComponent
import com.brarozo.core.di.modules.AnalyticsModule
import com.brarozo.core.di.modules.BusinessModule
import com.brarozo.core.di.modules.ServicesModule
import com.brarozo.core.providers.AnalyticsHolder
import com.brarozo.core.providers.BusinessHolder
import com.brarozo.core.providers.DirectionsHolder
import com.brarozo.core.providers.OrderAnalyticsHolder
import com.brarozo.core.push.PushTags
import com.brarozo.core.receiver.InvalidateUserReceiver
import com.brarozo.debug.BaseUrlDebugConfigModule
import com.brarozo.debug.DebugConfigImpl
import com.brarozo.debug.LogcatEventsDebugConfigModule
import com.brarozo.login.facebook.AccountUseCases
import com.brarozo.splash.view.SplashActivity
import com.tune.Tune

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector

import io.fabric.sdk.android.Fabric

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Exposes Dagger's dispatching injectors so activities and support fragments can request injection
 * from this application; the lateinit fields below can be read only after injection has populated
 * them, and reading one earlier throws UninitializedPropertyAccessException.
 */
@SuppressLint("Registered")
open class CustomApplication : Application(), HasActivityInjector, HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var dispatchingSupportFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<android.app.Fragment>

    @Inject
    lateinit var accountUseCases: AccountUseCases

    @Inject
    lateinit var addressUseCases: AddressRepository

    @Inject
    lateinit var coreEventsUseCases: StartupTracker

    /**
     * appComponent stays null until onCreate assigns it, so getAppComponent returns null before
     * that; callers that apply !! to it, as onCreate does, would throw if they ran earlier.
     */
    companion object {
        // Ref to the main app component
        private var appComponent: AppComponent? = null
        fun getAppComponent() = appComponent
    }

    /**
     * MultiDex.install runs after super.attachBaseContext, once the base context exists, and
     * before onCreate, so classes in secondary dex files can load when onCreate's SDK calls reach
     * them.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Init di main component
        appComponent = AppInjector.initialize(this)

        // Crashlytics is built with its core explicitly enabled and registered with Fabric right
        // after the dependency graph, before the other SDKs start.
        val crashlytics = Crashlytics.Builder().core(CrashlyticsCore.Builder()
                .disabled(false)
                .build()
        ).build()

        Fabric.with(this, crashlytics)

        // Only non-release build types pass the debug base-URL and logcat-event modules to
        // IfoodSdk; release builds skip this call here.
        if (BuildConfig.BUILD_TYPE != "release") {
            IfoodSdk.init(this, BaseUrlDebugConfigModule(DebugConfigImpl(this)), LogcatEventsDebugConfigModule(DebugConfigImpl(this)))
        }

        initWebService()

        // Registers an InvalidateUserReceiver on the in-process LocalBroadcastManager for the
        // INVALIDATE_USER action; the receiver is injected before registration, so its
        // dependencies are set before any broadcast can reach it.
        val intentFilter = IntentFilter("com.brarozo.action.INVALIDATE_USER")
        val broadcastReceiver = InvalidateUserReceiver()
        getAppComponent()!!.inject(broadcastReceiver)
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter)

        // The holders get their delegates here, before OrderAnalyticsHolder.getOrders is read just
        // below.
        OrderAnalyticsHolder.setDelegate(ServicesModule())
        AnalyticsHolder.setDelegate(AnalyticsModule(this))
        BusinessHolder.setDelegate(BusinessModule())
        DirectionsHolder.setApiKey(getString(R.string.google_maps_api_key))

        val cpfStorage = OrderAnalyticsHolder.getOrders()
        // Reads the push tags asynchronously. status falls back to -1 when the request fails, when
        // it returns no data, or when the bundle has no status key (the getInt default). For
        // example, a failed request gives -1, so a status tag of true is sent, and
        // setRememberCpf(true) is stored only if that send succeeds. Any other status, such as 0,
        // leaves both untouched.
        PushTags.getTags(com.pushwoosh.function.Callback<TagsBundle, GetTagsException> {
            val status: Int = if (it.isSuccess && it.data != null) {
                it.data!!.getInt("status", -1)
            } else {
                -1
            }

            if (status == -1) {
                PushTags.sendStatusTag(true, com.pushwoosh.function.Callback<Void, PushwooshException> {
                    if (it.isSuccess) {
                        cpfStorage.setRememberCpf(true)
                    }
                })
            }
        })

        // Builds a separate OkHttp client for the image loader from getAppInterceptors, adding
        // them in list order; the base class returns an empty list, so no interceptors are added
        // unless a subclass overrides it.
        val okHttpBuilder = OkHttpClient.Builder()
        getAppInterceptors().forEach {
            okHttpBuilder.addInterceptor(it)
        }

        // Loaded images use the source cache strategy and a cross-fade animation with a duration
        // value of 500.
        ImageLoader.init(
                ImageLoaderOptions
                        .Builder()
                        .okHttpClient(okHttpBuilder.build())
                        .cacheStrategy(CacheStrategy.SOURCE)
                        .animation(Animation(Animation.Type.CROSS_FADE, 500))
                        .build()
        )

        AppEventsLogger.activateApp(this)


        // Tune takes its advertiser id and conversion key from string resources.
        Tune.init(this, getString(R.string.tune_advertiser_id), getString(R.string.tune_conversion_key))

        // Initializing Appboy
        AppboyLogger.setLogLevel(Int.MAX_VALUE)
        // Push deep links open with SplashActivity as the back stack, and it is enabled only when
        // the route's loginRequired flag is true.
        val defaultActivityRoute = ActivityRoute(true, SplashActivity::class.java)

        Appboy.configure(this, AppboyConfig.Builder()
                .setDefaultNotificationChannelName(getString(R.string.appboy_notification_channel_name))
                .setDefaultNotificationChannelDescription(getString(R.string.appboy_notification_channel_description))
                .setPushDeepLinkBackStackActivityEnabled(defaultActivityRoute.loginRequired)
                .setPushDeepLinkBackStackActivityClass(defaultActivityRoute.activityClass)
                .build())

        // Appboy lifecycle callbacks are registered for every activity, and the in-app message
        // manager is subscribed to events through the application context.
        registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener(true, false))
        AppboyInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(this)


        val instanceId = FirebaseInstanceId.getInstance()
        // The push token is registered only once Firebase returns it; if the lookup fails, nothing
        // is registered.
        instanceId.instanceId.addOnSuccessListener {
            // coreEventsUseCases is an injected lateinit field, so this listener relies on
            // injection having run earlier in onCreate.
            coreEventsUseCases.registerPushToken(it.token)
        }

        Amplitude.getInstance()
                .initialize(this, "YOUR_AMPLITUDE_API_KEY")
                .enableForegroundTracking(this)


    }

    /**
     * Keys come from NativeCypher, and the base URL comes from DebugConfigImpl in every build
     * type, unlike the SDK setup in onCreate, which is gated on non-release builds. WebService is
     * initialized first, and only then are the subclass interceptors appended.
     */
    private fun initWebService() {
        val keys = NativeCypher()

        val fingerprintProvider = createFingerprintProvider()

        val configBuilder = WebServiceConfig.builder()
                .accountListener(object : AccountListener {
                    // Only a present uuid entry is saved; the value is cast to String, so a
                    // non-string uuid throws ClassCastException.
                    override fun onAccountChange(accountMap: MutableMap<Any?, Any?>) {
                        accountMap["uuid"]?.let {
                            accountUseCases.saveUserUuid(it as String)
                        }
                    }
                })
                .baseUrl(DebugConfigImpl(this).webServiceBaseUrl)
                .accessKey(keys.accessKey)
                .secretKey(keys.secretKey)
                .invalidUserListener(object : InvalidUserListener {
                    // When the web service reports an invalid user, the user is logged out through
                    // AccountUseCases.
                    override fun onUserInvalidated() {
                        accountUseCases.logout()
                    }
                })
                .appInfoProvider(AndroidAppInfoProvider(baseContext))
                .fingerprintProvider(fingerprintProvider)
                .externalTokenMigrationProvider(ExternalTokenProvider(baseContext))
                .logger(NoOpLogger.Companion.instance)
                .onLoggingInterceptorListener(InterceptorLoggingListener())

        WebService.init(this, configBuilder.build())
        WebService.addInterceptors(getWebServiceInterceptors())
    }

    private fun createFingerprintProvider(): FingerprintProvider {
        return DefaultFingerprintProvider()
    }

    /**
     * Hook for subclasses; the default adds no interceptors to WebService.
     */
    protected open fun getWebServiceInterceptors(): List<Interceptor> {
        return emptyList()
    }

    /**
     * Hook for subclasses; the default returns an empty list, so the image loader's client gets no
     * interceptors.
     */
    protected open fun getAppInterceptors(): List<Interceptor> {
        return mutableListOf()
    }

    override fun activityInjector(): AndroidInjector<Activity> = dispatchingActivityInjector
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingSupportFragmentInjector

    /**
     * Returns the same fixed string "-1" for the cloud, device and session ids, so every request
     * carries identical fingerprint values.
     */
    class DefaultFingerprintProvider : FingerprintProvider {
        override fun cloudId(): String = "-1"
        override fun deviceId(): String = "-1"
        override fun sessionId(): String = "-1"
    }

    /**
     * Drops every exception passed to it; a single shared instance is the one handed to the web
     * service config.
     */
    class NoOpLogger : Logger {
        override fun logException(it: Throwable) = Unit

        companion object {
            val instance = NoOpLogger()
        }

    }

    /**
     * Supplies existing tokens for migration: ANDROID_ID from secure settings, and the current
     * Facebook and Account Kit tokens, each null when there is no current access token.
     */
    class ExternalTokenProvider : ExternalTokenMigrationProvider {
        private val context: Context

        constructor(context: Context) {
            this.context = context
        }

        @SuppressLint("HardwareIds")
        override fun defaultToken(): String? {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        override fun facebookToken(): String? {
            return AccessToken.getCurrentAccessToken()?.token
        }

        override fun accountKitToken(): String? {
            return AccountKit.getCurrentAccessToken()?.token
        }
    }

    /**
     * Reports the logging interceptor as enabled unconditionally.
     */
    class InterceptorLoggingListener : LoggingInterceptorListener {
        override fun isLoggingInterceptorEnabled() = true
    }
}
