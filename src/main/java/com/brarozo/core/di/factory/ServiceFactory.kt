/*
 * Each call builds a new service, returning the App implementation behind the RestaurantService or
 * DiscoveryService interface, so callers depend only on the interfaces.
 */
package com.brarozo.core.di.factory

import br.com.miretec.webservice.service.discovery.AppDiscoveryService
import br.com.miretec.webservice.service.discovery.DiscoveryService
import br.com.miretec.webservice.service.restaurant.AppRestaurantService
import br.com.miretec.webservice.service.restaurant.RestaurantService

class ServiceFactory {

    fun createRestaurantService(): RestaurantService {
        return AppRestaurantService()
    }

    fun createDiscoveryService(): DiscoveryService {
        return AppDiscoveryService()
    }
}
