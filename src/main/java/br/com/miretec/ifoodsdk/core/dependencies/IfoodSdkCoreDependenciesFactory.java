/*
 * Default core factory that builds the intent-based local event bus from an application Context.
 */
package br.com.miretec.ifoodsdk.core.dependencies;

import android.content.Context;

import br.com.miretec.ifoodsdk.core.localevents.LocalEventBus;
import br.com.miretec.ifoodsdk.core.localevents.LocalIntentEventBus;

class IfoodSdkCoreDependenciesFactory implements IfoodCoreDependenciesFactory {

  private final Context context;

  IfoodSdkCoreDependenciesFactory(Context context) {
    // Stores the application context instead of the given one, so a caller's Activity is not
    // retained by this factory.
    this.context = context.getApplicationContext();
  }

  @Override
  public LocalEventBus newLocalEventBus() {
    return LocalIntentEventBus.newInstance(context);
  }
}
