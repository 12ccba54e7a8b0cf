/*
 * Holds one process-wide business factory in static state and asks it for location use cases on
 * each call. Once a test factory is installed, setFactory and setDefaultFactory stop changing the
 * factory.
 */
package br.com.miretec.ifoodsdk.core.dependencies;

import br.com.miretec.ifoodsdk.location.location.business.LocationUseCases;

public class IfoodBusinessDependenciesProvider {

  private static IfoodBusinessDependenciesFactory factory;
  private static boolean isTestModeEnabled = false;

  public static void setDefaultFactory() {
    setFactory(new IfoodSdkBusinessDependenciesFactory());
  }

  public static void setFactory(IfoodBusinessDependenciesFactory factory) {
    if (!isTestModeEnabled) {
      IfoodBusinessDependenciesProvider.factory = factory;
    }
  }

  public static void setFactoryForTest(IfoodBusinessDependenciesFactory factory) {
    IfoodBusinessDependenciesProvider.factory = factory;
    isTestModeEnabled = true;
  }

  public static LocationUseCases provideLocationUseCases() {
    // Throws NullPointerException if no factory has been set before this call.
    return factory.newLocationUseCases();
  }
}
