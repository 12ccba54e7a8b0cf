package com.brarozo.onboarding.presenter;

import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.evaluation.EvaluationPolicy;
import com.brarozo.core.permissions.RationaleStore;
import com.brarozo.core.view.Navigator;

/**
 * Static setters used to fill the package-private fields of LocationOnboardingPresenter; each one
 * only assigns, with no null check.
 */
public final class OnboardingPresenterInjector {

    /**
     * The field is named navigator but holds an EvaluationPolicy; Navigator itself goes in through
     * injectScreen.
     */
    public static void injectNavigator(LocationOnboardingPresenter instance, EvaluationPolicy navigator) {
        instance.navigator = navigator;
    }

    public static void injectAddressRepository(LocationOnboardingPresenter instance, AddressRepository addressRepository) {
        instance.addressRepository = addressRepository;
    }

    public static void injectRuntimePermissions(LocationOnboardingPresenter instance, RuntimePermissions runtimePermissions) {
        instance.runtimePermissions = runtimePermissions;
    }

    public static void injectPermissionTracker(LocationOnboardingPresenter instance, RationaleStore permissionTracker) {
        instance.permissionTracker = permissionTracker;
    }

    /**
     * This Navigator is what the presenter later passes to showAddressSelected.
     */
    public static void injectScreen(LocationOnboardingPresenter instance, Navigator screen) {
        instance.screen = screen;
    }

    public static void injectAnalyticsTracker(LocationOnboardingPresenter instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
