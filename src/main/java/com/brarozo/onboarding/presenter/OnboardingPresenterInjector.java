/*
 * Static setters that fill the package-visible dependency fields of a LocationOnboardingPresenter,
 * in the style of a Dagger members injector. Each method writes exactly one field and does nothing
 * else. They must run after create and before the presenter's onCreate, because onCreate reads
 * addressRepository, analyticsTracker and navigator.
 */
package com.brarozo.onboarding.presenter;

import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.evaluation.EvaluationPolicy;
import com.brarozo.core.permissions.RationaleStore;
import com.brarozo.core.view.Navigator;

public final class OnboardingPresenterInjector {

    public static void injectEvaluationPolicy(LocationOnboardingPresenter instance, EvaluationPolicy evaluationPolicy) {
        instance.evaluationPolicy = evaluationPolicy;
    }

    public static void injectAddressRepository(LocationOnboardingPresenter instance, AddressRepository addressRepository) {
        instance.addressRepository = addressRepository;
    }

    public static void injectRuntimePermissions(LocationOnboardingPresenter instance, RuntimePermissions runtimePermissions) {
        instance.runtimePermissions = runtimePermissions;
    }

    /**
     * The store given here receives the never-ask-again flag on every permission answer.
     */
    public static void injectPermissionTracker(LocationOnboardingPresenter instance, RationaleStore permissionTracker) {
        instance.permissionTracker = permissionTracker;
    }

    public static void injectNavigator(LocationOnboardingPresenter instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAnalyticsTracker(LocationOnboardingPresenter instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
