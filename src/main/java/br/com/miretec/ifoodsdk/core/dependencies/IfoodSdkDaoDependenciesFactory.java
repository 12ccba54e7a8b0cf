/*
 * Default DAO factory that builds the location sensor DAO from an application Context.
 */
package br.com.miretec.ifoodsdk.core.dependencies;

import android.content.Context;

import br.com.miretec.ifoodsdk.location.location.data.AppLocationSensorDao;
import br.com.miretec.ifoodsdk.location.location.data.LocationSensorDao;

class IfoodSdkDaoDependenciesFactory implements IfoodDaoDependenciesFactory {

  private final Context context;

  IfoodSdkDaoDependenciesFactory(Context context) {
    // Stores the application context instead of the given one, so a caller's Activity is not held
    // by this factory.
    this.context = context.getApplicationContext();
  }

  @Override
  public LocationSensorDao newLocationSensorDao() {
    return AppLocationSensorDao.newInstance(context);
  }
}
