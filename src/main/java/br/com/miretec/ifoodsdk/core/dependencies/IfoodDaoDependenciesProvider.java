/*
 * Keeps one static DAO factory and asks it for a location sensor DAO on each call. The factory is
 * built from a Context by default, and any later setFactory call replaces it.
 */
package br.com.miretec.ifoodsdk.core.dependencies;

import android.content.Context;

import br.com.miretec.ifoodsdk.location.location.data.LocationSensorDao;

public class IfoodDaoDependenciesProvider {

  private static IfoodDaoDependenciesFactory factory;

  public static void setDefaultFactory(Context context) {
    setFactory(new IfoodSdkDaoDependenciesFactory(context));
  }

  public static void setFactory(IfoodDaoDependenciesFactory factory) {
    IfoodDaoDependenciesProvider.factory = factory;
  }

  public static LocationSensorDao provideLocationSensorDao() {
    // Throws NullPointerException if neither setter ran first.
    return factory.newLocationSensorDao();
  }
}
