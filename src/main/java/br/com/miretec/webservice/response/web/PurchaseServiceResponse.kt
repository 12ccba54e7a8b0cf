/*
 * Generic result of a purchase call that carries success data of type T or error data of type E,
 * along with an optional message, status code and execution time. The companion factories set
 * isSuccessful and, when a code is given, derive isServerError from it.
 */
package br.com.miretec.webservice.response.web

class PurchaseServiceResponse<T, E>(
    val isSuccessful: Boolean,
    val isServerError: Boolean = false,
    val message: String? = null,
    val duration: Double? = null,
    val data: T? = null,
    val code: Int? = null,
    val errorData: E? = null
) {

    companion object {

        /**
         * Builds a successful result; isServerError stays false, and message and errorData stay
         * null.
         */
        fun <T, E> success(item: T, statusCode: Int? = null, executionTime: Double? = null): PurchaseServiceResponse<T, E> {
            return PurchaseServiceResponse(true, duration = executionTime, data = item, code = statusCode)
        }

        fun <T, E> error(message: String? = null, statusCode: Int? = null, item: E? = null, executionTime: Double? = null): PurchaseServiceResponse<T, E> {
            return if (statusCode != null) {
                // isServerError is true only for codes of 500 and above, so a 500 gives true and a
                // 200 gives false.
                PurchaseServiceResponse(false, isServerError = statusCode >= 500, duration = executionTime, message = message, code = statusCode, errorData = item)
            } else {
                // With no status code, isServerError keeps its false default, so a failure without
                // a code never counts as a server error.
                PurchaseServiceResponse(false, message = message, duration = executionTime, code = statusCode, errorData = item)
            }
        }
    }
}
