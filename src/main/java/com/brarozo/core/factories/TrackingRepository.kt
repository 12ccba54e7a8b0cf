/*
 * Contract for saving a source list and committing it to the order slot.
 */
package com.brarozo.core.factories

internal interface TrackingRepository {

    fun saveSourceList(sourceList: SourceList)

    fun commitOrderSourceList()
}
