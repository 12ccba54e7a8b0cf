/*
 * Base activity that builds its presenter from an activity-scoped component derived from the
 * application component. It also hands out view models made by viewModelFactory, which must be
 * assigned first.
 */
package com.brarozo.core.view

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter
import br.com.miretec.ifoodsdk.core.view.BaseActivity
import com.brarozo.CustomApplication
import com.brarozo.core.di.Injectable
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.di.factory.ActivityModule

abstract class PresenterActivity<Presenter : BasePresenter<*>> : BaseActivity<Presenter>(), Injectable {

    /**
     * Must be assigned before getViewModel is called, otherwise lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createPresenter(): Presenter {
        // The !! throws NullPointerException if the application component is still null when the
        // presenter is created.
        val appComponent = CustomApplication.getAppComponent()!!
        return buildPresenter(appComponent.activityComponent(ActivityModule(this)))
    }

    protected abstract fun buildPresenter(injector: AppInjector): Presenter

    fun <VM : ViewModel> getViewModel(modelClass: Class<VM>): VM {
        // The provider is scoped to this activity, so repeated calls with the same class return
        // the same instance.
        return ViewModelProviders.of(this, viewModelFactory).get(modelClass)
    }

}
