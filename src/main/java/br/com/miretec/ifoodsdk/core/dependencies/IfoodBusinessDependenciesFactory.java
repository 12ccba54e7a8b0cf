/*
 * Abstracts creation of location use cases so providers can swap implementations.
 */
package br.com.miretec.ifoodsdk.core.dependencies;

import br.com.miretec.ifoodsdk.location.location.business.LocationUseCases;

public interface IfoodBusinessDependenciesFactory {

  LocationUseCases newLocationUseCases();

}
