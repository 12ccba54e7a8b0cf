/*
 * Storage contract for the current and order source-list slots.
 */
package com.brarozo.core.factories

internal interface TrackingDao {

    fun saveSourceList(sourceList: SourceList)

    fun getSourceList(): SourceList

    fun saveOrderSourceList(sourceList: SourceList)
}
