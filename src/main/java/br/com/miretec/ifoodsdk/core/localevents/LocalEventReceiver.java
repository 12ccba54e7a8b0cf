/*
 * Callback receiving an event's name and its parameters.
 */
package br.com.miretec.ifoodsdk.core.localevents;

import android.os.Bundle;

public interface LocalEventReceiver {

  void onEvent(String eventName, Bundle params);
}
