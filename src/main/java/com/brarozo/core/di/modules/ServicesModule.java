/*
 * Supplies the search-event tracker and CpfStorage, each through the implementation's static
 * create at call time. Nothing is held here.
 */
package com.brarozo.core.di.modules;

import com.brarozo.core.analytics.business.restaurantlist.SearchEvents;
import com.brarozo.core.analytics.business.restaurantlist.SearchTracker;
import com.brarozo.order.service.CpfStorage;
import com.brarozo.order.service.CpfStorageImpl;

public class ServicesModule implements ServicesProvider {

  @Override public SearchEvents analytics() {
    return SearchTracker.create();
  }

  @Override public CpfStorage orders() {
    return CpfStorageImpl.create();
  }
}
