package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Analytics campaign receiver (play-services-analytics 8.4.0 can't run
 * against the served Play services 17): keeps each intent it receives; sends nothing.
 */
public class CampaignTrackingReceiver extends BroadcastReceiver {

    private static final List<Intent> receivedIntents = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only stored here; the library passes the install referrer on to Analytics.
        receivedIntents.add(intent);
    }

    public static List<Intent> getReceivedIntents() {
        return receivedIntents;
    }
}
