/*
 * Default business factory that delegates location use case creation to AppLocationUseCases.
 */
package br.com.miretec.ifoodsdk.core.dependencies;

import br.com.miretec.ifoodsdk.location.location.business.AppLocationUseCases;
import br.com.miretec.ifoodsdk.location.location.business.LocationUseCases;

class IfoodSdkBusinessDependenciesFactory implements IfoodBusinessDependenciesFactory {

  @Override
  public LocationUseCases newLocationUseCases() {
    // The static factory method decides whether instances are new or shared.
    return AppLocationUseCases.newInstance();
  }
}
