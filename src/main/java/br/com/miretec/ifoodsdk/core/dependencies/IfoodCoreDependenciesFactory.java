/*
 * Abstracts creation of the local event bus so providers can swap implementations.
 */
package br.com.miretec.ifoodsdk.core.dependencies;

import br.com.miretec.ifoodsdk.core.localevents.LocalEventBus;

public interface IfoodCoreDependenciesFactory {

  LocalEventBus newLocalEventBus();

}
