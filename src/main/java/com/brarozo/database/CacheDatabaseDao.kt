/*
 * Wipes the whole local cache. deleteAll runs twelve per-table deletes in a fixed order, and
 * subclasses supply each abstract delete.
 */
package com.brarozo.database

abstract class CacheDatabaseDao {

    /**
     * deleteAll calls each abstract delete exactly once. If a cache table is added, declare
     * another abstract delete and call it here; otherwise clearDatabase leaves that table's rows
     * in place.
     */
    open fun deleteAll() {
        deleteAllFromOpeningHour()
        deleteAllFromPaymentType()
        deleteAllFromRestaurantList()
        deleteAllFromRestaurant()
        deleteAllFromPaymentOption()
        deleteAllFromAddressRequestResult()
        deleteAllFromDiscovery()
        deleteAllFromDiscoveryItem()
        deleteAllFromDiscoveryMenuItem()
        deleteAllFromAddress()
        deleteAllFromRestaurantEvaluationsRequest()
        deleteAllFromRestaurantEvaluation()
    }

    abstract fun deleteAllFromDiscovery()

    abstract fun deleteAllFromDiscoveryItem()

    abstract fun deleteAllFromDiscoveryMenuItem()

    abstract fun deleteAllFromAddress()

    abstract fun deleteAllFromPaymentOption()

    abstract fun deleteAllFromRestaurant()

    abstract fun deleteAllFromPaymentType()

    abstract fun deleteAllFromOpeningHour()

    abstract fun deleteAllFromAddressRequestResult()

    abstract fun deleteAllFromRestaurantList()

    abstract fun deleteAllFromRestaurantEvaluationsRequest()

    abstract fun deleteAllFromRestaurantEvaluation()
}
