/*
 * Pairs a discovery model with a request id string.
 */
package com.brarozo.home.model

data class CompleteDiscoveryList(

        val discoveryModel: DiscoveryModel,
        val requestId: String

)
