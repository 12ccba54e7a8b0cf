/*
 * Immutable snapshot of a load: its status plus optional data, message, error code, quantity and
 * request id. The factory builds first-page states, and toNextPage relabels them so that isSuccess
 * and isError also hold for next-page states.
 */
package com.brarozo.core.resource

data class Resource<out DataType>(
        val status: Status,
        val message: String? = null,
        val errorCode: Int = -1,
        val data: DataType? = null,
        val maxQuantity: Int? = null,
        val requestId: String? = null
) {

    val isSuccess: Boolean
        get() = status == Status.SUCCESS || status == Status.SUCCESS_NEXT_PAGE

    val isError: Boolean
        get() = status == Status.ERROR || status == Status.ERROR_NEXT_PAGE

    val isComplete: Boolean
        get() = isSuccess || isError

    companion object ResourceFactory {

        fun <T> loading(data: T? = null): Resource<T>{
            return Resource(Status.LOADING, data = data)
        }

        fun <T> success(data: T? = null, maxQuantity: Int? = null, requestId: String? = null, errorCode: Int = 0): Resource<T> {
            return Resource(Status.SUCCESS, data = data, maxQuantity = maxQuantity, requestId = requestId, errorCode = errorCode)
        }

        fun <T> error(message: String? = null, errorCode: Int = -1): Resource<T> {
            return Resource(Status.ERROR, message = message, errorCode = errorCode)
        }

    }

    fun toNextPage(page: Int?): Resource<DataType> {
        // A null page, or one at 1 or below, counts as the first page. For example, toNextPage(2)
        // on SUCCESS copies the resource as SUCCESS_NEXT_PAGE with the same data. RELOADING and
        // next-page states come back unchanged.
        if (page == null || page <= 1) {
            return this

        } else {
            return when (status) {
                Status.LOADING -> copy(status = Status.LOADING_NEXT_PAGE)
                Status.SUCCESS -> copy(status = Status.SUCCESS_NEXT_PAGE)
                Status.ERROR -> copy(status = Status.ERROR_NEXT_PAGE)
                else -> this
            }
        }
    }
}
