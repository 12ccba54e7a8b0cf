/*
 * Publishes named events with optional Bundle parameters to receivers subscribed by event name.
 */
package br.com.miretec.ifoodsdk.core.localevents;

import android.os.Bundle;

public interface LocalEventBus {

  void publishEvent(String eventName);

  void publishEvent(String eventName, Bundle parameters);

  void subscribeReceiverToEvents(LocalEventReceiver receiver, String... events);

  void unsubscribeReceiver(LocalEventReceiver receiver);
}
