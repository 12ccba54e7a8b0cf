/*
 * Declares the subcomponent for OnboardingActivity; the nested Builder creates the injector that
 * supplies its members.
 */
package com.brarozo.core.di.factory;

import com.brarozo.onboarding.view.OnboardingActivity;
import dagger.android.AndroidInjector;

public abstract class OnboardingActivityModule {

    public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {

        abstract class Builder extends AndroidInjector.Builder<OnboardingActivity> {
        }
    }
}
