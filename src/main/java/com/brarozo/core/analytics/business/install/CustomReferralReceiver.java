/*
 * Hands each received broadcast, unchanged, to two library receivers in turn.
 */
package com.brarozo.core.analytics.business.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.tune.TuneTracker;

public class CustomReferralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before the TuneTracker hand-off, so an exception thrown here stops the second
        // receiver from seeing the intent.
        new CampaignTrackingReceiver().onReceive(context, intent);
        new TuneTracker().onReceive(context, intent);
    }
}
