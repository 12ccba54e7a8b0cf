package com.brarozo.core.di2

import com.brarozo.core.di.factory.ActivityModule
import dagger.Subcomponent

/**
 * Activity-scoped part of the graph; presenters are injected with the app bindings and those of
 * the activity's module.
 */
@Subcomponent(modules = [ActivityModule::class])
interface ActivityComponent : AppInjector
