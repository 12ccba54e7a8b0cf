/*
 * Passes saves straight to the DAO and, on commit, copies the DAO's current source list into its
 * order slot.
 */
package com.brarozo.core.factories

internal class DefaultTrackingRepository(private val coreTrackingDao: TrackingDao) : TrackingRepository {

    override fun commitOrderSourceList() {
        coreTrackingDao.saveOrderSourceList(coreTrackingDao.getSourceList())
    }

    override fun saveSourceList(sourceList: SourceList) {
        coreTrackingDao.saveSourceList(sourceList)
    }
}
