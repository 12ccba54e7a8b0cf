/*
 * Contract for the search-event tracker and CpfStorage, implemented by ServicesModule.
 */
package com.brarozo.core.di.modules;

import com.brarozo.core.analytics.business.restaurantlist.SearchEvents;
import com.brarozo.order.service.CpfStorage;

public interface ServicesProvider {

  SearchEvents analytics();

  CpfStorage orders();
}
