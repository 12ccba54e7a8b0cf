/*
 * Drives the onboarding screen that asks for a delivery address or for location access. On a first
 * creation it closes the screen at once when an address is already stored, and otherwise it
 * records the onboarding view in analytics. Permission results arrive through the platform
 * callback and are handed to RuntimePermissions. They come back as a parsed list, and the first
 * entry decides whether the view shows the granted or the denied state. The package-visible fields
 * are filled by OnboardingPresenterInjector and must be set before onCreate or any user action,
 * since nothing here checks them for null.
 */
package com.brarozo.onboarding.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.permissions.Permission;
import br.com.miretec.ifoodsdk.core.permissions.PermissionResult;
import br.com.miretec.ifoodsdk.core.permissions.RequestPermissionListener;
import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.brarozo.address.data.Address;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.business.locationpermission.LocationPermissionListener;
import com.brarozo.core.evaluation.EvaluationPolicy;
import com.brarozo.core.permissions.RationaleStore;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.view.Navigator;
import com.brarozo.onboarding.view.OnboardingView;

import java.util.List;

public final class LocationOnboardingPresenter extends BasePresenter<OnboardingView>
        implements RequestPermissionListener {

    EvaluationPolicy evaluationPolicy;

    AddressRepository addressRepository;

    RuntimePermissions runtimePermissions;

    /**
     * Receives the never-ask-again flag of each location permission answer.
     */
    RationaleStore permissionTracker;

    Navigator navigator;

    AnalyticsTracker analyticsTracker;

    /**
     * Reports the share and later choices; create supplies it from BusinessHolder.getPricing().
     */
    private final LocationPermissionListener onboardingAnalytics;

    /**
     * Builds the presenter with its analytics listener only; the package-visible dependencies
     * still have to be injected before use.
     */
    public static LocationOnboardingPresenter create(OnboardingView view) {
        return new LocationOnboardingPresenter(view, BusinessHolder.getPricing());
    }

    private LocationOnboardingPresenter(OnboardingView view,
                                        LocationPermissionListener onboardingAnalytics) {
        super(view);
        this.onboardingAnalytics = onboardingAnalytics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a first creation: a non-null bundle skips both the redirect and the
        // analytics event, so a recreated screen neither reports the onboarding again nor finishes
        // on its own.
        if (savedInstanceState == null) {
            final Address address = addressRepository.getCurrentAddress();
            if (address != null) {
                // A stored address means the onboarding is not needed, so the screen moves on to
                // that address and closes without any analytics event.
                view.showAddressSelected(navigator, address);
                view.finish();
            } else {
                analyticsTracker.showOnboarding();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this presenter as the listener, so its list-based callback below handles the
        // outcome.
        runtimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRequestPermissionsResult(List<PermissionResult> results) {
        // An empty result list leaves the view unchanged and stores no rationale flag.
        if (results.isEmpty()) {
            return;
        }

        // Only the first result is read, because requestLocationPermission asks for a single
        // permission.
        PermissionResult result = results.get(0);
        // Overwrites the stored flag on every answer, with true or false, so it always reflects
        // the latest answer.
        permissionTracker.setRationaleShown(result.isNeverAskAgainChecked());
        if (result.isGranted()) {
            view.showLocationGranted();
        } else {
            view.showLocationDenied();
        }
    }

    public void requestLocationPermission() {
        // Tracked before the permission check, so each tap is counted even when access is already
        // granted.
        onboardingAnalytics.trackShare();
        Permission permission = Permission.ACCESS_FINE_LOCATION;
        // When access is already held, the granted state is shown without a prompt; otherwise the
        // answer arrives later through onRequestPermissionsResult.
        if (runtimePermissions.hasPermission(permission)) {
            view.showLocationGranted();
        } else {
            runtimePermissions.requestPermission(permission);
        }
    }

    public void denyLocation() {
        onboardingAnalytics.trackLater();
        view.showLocationDenied();
    }

    public void selectAddress(Address address) {
        // Saving before finishing lets a later fresh onCreate find this address through
        // getCurrentAddress and skip the onboarding.
        addressRepository.saveAddress(address);
        view.showAddressSelected(navigator, address);
        view.finish();
    }

    /**
     * Closes the screen without saving an address or sending analytics, so the next fresh creation
     * shows the onboarding again.
     */
    public void skipOnboarding() {
        view.finish();
    }

    /**
     * Same steps as selectAddress: save, show the address, then close.
     */
    public void confirmAddress(Address address) {
        addressRepository.saveAddress(address);
        view.showAddressSelected(navigator, address);
        view.finish();
    }

    public void dismissOnboarding() {
        view.finish();
    }
}
