/*
 * Contract for clearing the cache and reporting progress as observable Resource values.
 */
package com.brarozo.database

import android.arch.lifecycle.MutableLiveData
import com.brarozo.core.resource.Resource

interface CacheDatabaseRepository {
    fun clearDatabase(clear: Boolean): MutableLiveData<Resource<Unit>>
}
