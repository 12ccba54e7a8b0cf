package com.tune;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tune install-referrer receiver, which no registry serves: keeps each intent it
 * receives so a run can read it back; sends nothing.
 */
public class TuneTracker extends BroadcastReceiver {

    private static final List<Intent> receivedIntents = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        receivedIntents.add(intent);
    }

    public static List<Intent> getReceivedIntents() {
        return receivedIntents;
    }
}
