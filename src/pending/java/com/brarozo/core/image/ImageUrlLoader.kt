/*
 * Loads a named dish or discovery image into its target.
 */
package com.brarozo.core.image

interface ImageUrlLoader {

    fun loadDishImage(name: String)

    fun loadDiscoveryImage(name: String)

}
