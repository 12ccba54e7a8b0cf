/*
 * Runs the account settings screen. Each resume checks login state and shows either the account or
 * the logged-out view. For a logged-in user for whom orderPreferences.hasCpf is true, it also asks
 * the push service for tags to learn whether notifications are on. The answer is cached in
 * notificationsEnabled, which toggleNotifications compares against so that only a real change
 * sends a status tag; the callbacks then update the cache or, on failure, put the switch back.
 * Other methods sign out, save an address and clear the current order, or open web pages whose
 * URLs come from AppConfig and whose screen names come from the analytics tracker.
 */
package com.brarozo.account.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.BraroZo.BraroZo.R;
import com.pushwoosh.exception.GetTagsException;
import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;
import com.brarozo.account.view.AccountView;
import com.brarozo.address.data.Address;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.business.login.LoginTracker;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.providers.OrderAnalyticsHolder;
import com.brarozo.core.push.PushTags;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.CpfStorage;
import com.brarozo.order.service.OrderService;
import com.brarozo.splash.clock.AppConfig;

public final class AccountSettingsPresenter extends BasePresenter<AccountView> {

    private final LoginTracker tracker;
    private final CpfStorage orderPreferences;
    AppConfig splashRepository;
    AddressRepository addressRepository;
    AccountUseCases accountService;
    AnalyticsTracker analytics;
    OrderService orderRepository;

    /**
     * Last known notification state; it starts false and only the two push callbacks change it, so
     * it can lag behind the switch while a request is pending.
     */
    private boolean notificationsEnabled;

    public static AccountSettingsPresenter create(AccountView view) {
        return new AccountSettingsPresenter(view, BusinessHolder.getDelivery(), OrderAnalyticsHolder.getOrders());
    }

    private AccountSettingsPresenter(AccountView view,
                                     LoginTracker tracker, CpfStorage storage) {
        super(view);
        this.tracker = tracker;
        this.orderPreferences = storage;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        analytics.showMyAccount();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (accountService.isLoggedIn()) {
            if (orderPreferences.hasCpf()) {
                view.showNotificationsLoading();
                PushTags.getTags(new TagsCallback());
            } else {
                view.hideNotificationsLoading();
                // Without a stored CPF no tags are fetched and the switch is forced off.
                view.setNotificationsChecked(false);
            }
            view.showAccount(accountService.getAccount());
        } else {
            view.showLoggedOut();
        }
    }

    public void signOut() {
        accountService.logout();
        tracker.clearPushUser();
        view.showLoggedOut();
    }

    public void openChooseAddress() {
        view.openChooseAddress();
    }

    public void saveAddress(Address address) {
        addressRepository.saveAddress(address);
        // The current order is cleared whenever an address is saved, and the screen then finishes.
        orderRepository.clearOrder();
        view.finish();
    }

    public void openOrderHistory() {
        view.openOrderHistory();
    }

    public void openLogin() {
        view.openLogin();
    }

    public void enableNotifications() {
        view.showNotificationsLoading();
        PushTags.getTags(new TagsCallback());
        // The account is redisplayed at once, before the tags request answers.
        view.showAccount(accountService.getAccount());
    }

    public void openAccountInfo() {
        view.openAccountInfo();
    }

    public void openTerms() {
        final String url = splashRepository.getTermsUrl();
        final String screenName = analytics.termsScreen();
        view.openWebPage(R.string.terms_title, url, screenName);
    }

    public void openContactUs() {
        final String url = splashRepository.getContactUrl();
        final String screenName = analytics.contactScreen();
        view.openWebPage(R.string.contact_us_title, url, screenName);
    }

    public void openPrivacy() {
        final String url = splashRepository.getPrivacyUrl();
        final String screenName = analytics.privacyPolicyScreen();
        view.openWebPage(R.string.privacy_title, url, screenName);
    }

    public void toggleNotifications(boolean enabled) {
        // The remember-CPF preference is written on every call, even when the state check below
        // skips the request.
        orderPreferences.setRememberCpf(enabled);
        // Example: with the cache true, toggleNotifications(true) sends nothing, while
        // toggleNotifications(false) shows loading and sends a false status tag.
        if (enabled != notificationsEnabled) {
            view.showNotificationsLoading();
            PushTags.sendStatusTag(enabled, new NotificationToggleCallback(enabled));
        }
    }

    public void openApplyRestaurant() {
        final String url = splashRepository.getApplyRestaurantUrl();
        final String screenName = analytics.hasRestaurantScreen();
        view.openWebPage(R.string.apply_restaurant_title, url, screenName);
    }

    private class TagsCallback implements Callback<TagsBundle, GetTagsException> {
        @Override
        public void process(Result<TagsBundle, GetTagsException> result) {
            // A failed request, missing data or a missing status key all give 0, which reads as
            // disabled; only a status of exactly 1 means enabled.
            int status = result.isSuccess() && result.getData() != null
                    ? result.getData().getInt("status", 0) : 0;
            notificationsEnabled = status == 1;
            view.hideNotificationsLoading();
            view.setNotificationsChecked(notificationsEnabled);
        }
    }

    /**
     * Carries the requested state so the result can either commit it to the cache or undo the
     * switch.
     */
    private class NotificationToggleCallback implements Callback<Void, PushwooshException> {

        private final boolean enabled;

        NotificationToggleCallback(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void process(Result<Void, PushwooshException> result) {
            if (result.isSuccess()) {
                view.hideNotificationsLoading();
                notificationsEnabled = enabled;
                if (!notificationsEnabled) {
                    // trackNoop is called only after a successful switch to disabled.
                    tracker.trackNoop();
                }
            } else {
                view.hideNotificationsLoading();
                // On failure the cache keeps its old value and the switch is set to the opposite
                // of the request; for example, a failed enable leaves it unchecked.
                view.setNotificationsChecked(!enabled);
            }
        }
    }
}
