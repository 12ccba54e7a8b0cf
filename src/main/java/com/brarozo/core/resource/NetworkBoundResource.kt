/*
 * Serves one data set as LiveData of Resource states. It first emits loading, then reads the
 * database and, when shouldFetch allows, calls the web service, stores the body and reads the
 * database again. Work moves between executors: sources attach on the main thread, decisions and
 * saves run on disk IO, and createCall runs on network IO. Every step writes to the single result
 * mediator.
 */
package com.brarozo.core.resource

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import br.com.miretec.webservice.response.web.WebServiceResponse
import com.brarozo.core.concurrent.AppExecutors
import com.brarozo.core.resource.Resource.ResourceFactory.error
import com.brarozo.core.resource.Resource.ResourceFactory.loading
import com.brarozo.core.resource.Resource.ResourceFactory.success

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 *
 * @param <DataType> Type for the resource data.
 * @param <ResponseType> Type for the data returned by the API.
 */
abstract class NetworkBoundResource<DataType, ResponseType>

internal constructor(private val appExecutors: AppExecutors) {

    protected val result: MediatorLiveData<Resource<DataType>> = MediatorLiveData()

    fun asLiveData(): LiveData<Resource<DataType>> {
        // This is set directly, so observers see loading before any database value arrives.
        // Because of that, asLiveData must be called on the main thread.
        result.value = loading()
        val dbSource = loadFromDb()

        appExecutors.runOnMainThread {
            result.addSource(dbSource) { data ->

                result.value = loading(data)
                // The first database emission only decides whether to fetch. Removing the source
                // keeps later database updates from re-entering this branch and fetching again.
                result.removeSource(dbSource)

                appExecutors.runOnDiskIO {
                    if (shouldFetch(data)) {
                        saveResult(data)
                    } else {
                        setResultFromDb()
                    }
                }
            }
        }

        return result
    }

    private fun saveResult(data: DataType?) {

        appExecutors.runOnNetworkIO {
            val response = createCall()
            val body = response.data

            appExecutors.runOnDiskIO {
                if (response.isSuccessful && body != null) {
                    saveCallResult(body, data)
                    // Observers get what saveCallResult stored, read back from the database,
                    // tagged with the body's max quantity and request id.
                    setResultFromDb(getMaxQuantity(body), getRequestId(body))

                } else {
                    onFetchFailed()
                    // Uses postValue because this block runs on the disk IO executor, not the main
                    // thread.
                    result.postValue(error(response.message))
                }
            }
        }
    }

    private fun setResultFromDb(maxQuantity: Int?= null, requestId: String?= null) {
        appExecutors.runOnMainThread{
            val dbSource = loadFromDb()
            // This source is never removed, so later database changes keep emitting success or
            // error.
            result.addSource(dbSource) { data ->
                if (data == null) {
                    result.value = error()

                } else {
                    result.value = success(data, maxQuantity, requestId)
                }
            }
        }
    }

    /**
     * By default every request fetches. An override returning false serves the cached rows only.
     */
    protected open fun shouldFetch(data: DataType?): Boolean {
        return true
    }

    protected open fun getMaxQuantity(item: ResponseType): Int? {
        return null
    }

    protected open fun getRequestId(item: ResponseType): String? {
        return null
    }

    protected open fun onFetchFailed() {

    }

    protected abstract fun saveCallResult(item: ResponseType, data: DataType?)

    protected abstract fun loadFromDb(): LiveData<DataType>

    protected abstract fun createCall(): WebServiceResponse<ResponseType>
}
