/*
 * Abstracts creation of the location sensor DAO so providers can swap implementations.
 */
package br.com.miretec.ifoodsdk.core.dependencies;

import br.com.miretec.ifoodsdk.location.location.data.LocationSensorDao;

public interface IfoodDaoDependenciesFactory {

  LocationSensorDao newLocationSensorDao();

}
