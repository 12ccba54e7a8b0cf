/*
 * Keeps one static core factory and asks it for an event bus on each call. The factory is built
 * from a Context by default or replaced directly, with no test lock.
 */
package br.com.miretec.ifoodsdk.core.dependencies;

import android.content.Context;

import br.com.miretec.ifoodsdk.core.localevents.LocalEventBus;

public class IfoodCoreDependenciesProvider {

  private static IfoodCoreDependenciesFactory factory;

  public static void setDefaultFactory(Context context) {
    setFactory(new IfoodSdkCoreDependenciesFactory(context));
  }

  public static void setFactory(IfoodCoreDependenciesFactory factory) {
    IfoodCoreDependenciesProvider.factory = factory;
  }

  public static LocalEventBus provideLocalEventBus() {
    // Throws NullPointerException until a factory has been set.
    return factory.newLocalEventBus();
  }
}
