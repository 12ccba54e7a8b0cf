/*
 * Clears the cache on request. A fresh MutableLiveData reports loading, then reports success once
 * CacheDatabaseDao.deleteAll finishes inside appExecutors.runOnDiskIO. When clear is false it
 * reports success immediately.
 */
package com.brarozo.database

import android.arch.lifecycle.MutableLiveData
import com.brarozo.core.concurrent.AppExecutors
import com.brarozo.core.resource.Resource

class AppCacheDatabaseRepository(
        private val appExecutors: AppExecutors,
        private val cacheDatabaseDao: CacheDatabaseDao
) : CacheDatabaseRepository {

    override fun clearDatabase(clear: Boolean): MutableLiveData<Resource<Unit>> {
        val data: MutableLiveData<Resource<Unit>> = MutableLiveData()

        if (clear) {
            // Assigning value needs the main thread, so callers must invoke clearDatabase there.
            // The executor block uses postValue instead.
            data.value = Resource.loading()
            appExecutors.runOnDiskIO {
                cacheDatabaseDao.deleteAll()
                data.postValue(Resource.success())
            }
        } else {
            data.value = Resource.success()
        }

        return data
    }
}
