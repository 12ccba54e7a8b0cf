/*
 * Single static setter that assigns the analytics tracker ProfileHeaderPresenter needs before
 * onCreate.
 */
package com.brarozo.account.presenter;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;

public final class ProfileHeaderPresenterInjector {
  public static void injectAnalytics(ProfileHeaderPresenter target, AnalyticsTracker holderValue) {
    target.analytics = holderValue;
  }
}
