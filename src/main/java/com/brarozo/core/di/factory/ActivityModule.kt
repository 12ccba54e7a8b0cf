/*
 * Activity-level Dagger module: it supplies a background-task executor and a runtime-permission
 * helper, each built on a ViewContext wrapping the held activity, and maps RationaleStore to
 * PermissionRationaleStore. AppComponent.activityComponent takes an instance of it. The class and
 * providers are open, so a subclass can replace any provider.
 */
package com.brarozo.core.di.factory

import android.app.Activity
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundAsyncTaskExecutor
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor
import br.com.miretec.ifoodsdk.core.permissions.AppRuntimePermissions
import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions
import br.com.miretec.ifoodsdk.core.view.ViewContext
import com.brarozo.core.permissions.PermissionRationaleStore
import com.brarozo.core.permissions.RationaleStore
import dagger.Module
import dagger.Provides

@Module
open class ActivityModule(
        private val activity: Activity) {

    @Provides
    open fun provideBackgroundTaskExecutor(): BackgroundTaskExecutor {
        // Each call wraps the activity again through ViewContext.newInstance; the module keeps
        // nothing but the activity.
        return BackgroundAsyncTaskExecutor.newInstance(ViewContext.newInstance(activity))
    }

    @Provides
    open fun provideAppPermissionUseCases(appPermissionUseCases: PermissionRationaleStore): RationaleStore {
        return appPermissionUseCases
    }



    @Provides
    open fun provideRuntimePermissions(): RuntimePermissions {
        return AppRuntimePermissions.newInstance(ViewContext.newInstance(activity))
    }

}
