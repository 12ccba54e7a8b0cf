/*
 * Maps local events onto Android's LocalBroadcastManager: the event name becomes the Intent action
 * and the parameters become extras. Each subscribed receiver is wrapped in one BroadcastReceiver,
 * which is recorded in a HashMap so it can be unregistered later.
 */
package br.com.miretec.ifoodsdk.core.localevents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

public final class LocalIntentEventBus implements LocalEventBus {

  private final LocalBroadcastManager localBroadcastManager;
  /**
   * Keeps each wrapper, because a new anonymous BroadcastReceiver is built per subscription and
   * only that exact instance can be unregistered.
   */
  private final Map<LocalEventReceiver, BroadcastReceiver> broadcastReceiverMap;

  private LocalIntentEventBus(LocalBroadcastManager localBroadcastManager) {
    this.localBroadcastManager = localBroadcastManager;
    this.broadcastReceiverMap = new HashMap<>();
  }

  public static LocalIntentEventBus newInstance(Context context) {
    return new LocalIntentEventBus(LocalBroadcastManager.getInstance(context));
  }

  @Override
  public void publishEvent(String event) {
    publishEvent(event, null);
  }

  @Override
  public void publishEvent(String event, Bundle params) {
    Intent intent = new Intent(event);
    // With null parameters the Intent carries no extras, so receivers get null params.
    if (params != null) {
      intent.putExtras(params);
    }
    localBroadcastManager.sendBroadcast(intent);
  }

  @Override
  public void subscribeReceiverToEvents(final LocalEventReceiver localEventReceiver, String... events) {
    // Removing any earlier subscription first makes a repeat call replace the event set instead of
    // delivering every event twice.
    unsubscribeReceiver(localEventReceiver);

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        localEventReceiver.onEvent(intent.getAction(), intent.getExtras());
      }
    };

    IntentFilter intentFilter = new IntentFilter();
    // Passing no event names leaves the filter empty, so the receiver is registered but never
    // called.
    for (String eventName : events) {
      intentFilter.addAction(eventName);
    }
    localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

    broadcastReceiverMap.put(localEventReceiver, broadcastReceiver);
  }

  @Override
  public void unsubscribeReceiver(LocalEventReceiver localEventReceiver) {
    if (localEventReceiver == null) {
      return;
    }

    BroadcastReceiver broadcastReceiver = broadcastReceiverMap.remove(localEventReceiver);
    if (broadcastReceiver != null) {
      localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }
  }
}
