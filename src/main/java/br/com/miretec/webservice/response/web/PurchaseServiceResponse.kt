package br.com.miretec.webservice.response.web

/**
 * Result wrapper for purchase calls; data is set on success, errorData and message on failure.
 */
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

        fun <T, E> success(data: T, code: Int? = null, duration: Double? = null): PurchaseServiceResponse<T, E> {
            return PurchaseServiceResponse(true, duration = duration, data = data, code = code)
        }

        fun <T, E> error(message: String? = null, code: Int? = null, errorData: E? = null, duration: Double? = null): PurchaseServiceResponse<T, E> {
            return if (code != null) {
                // isServerError is true only for codes below 300, so a 500 gives false and a 200
                // gives true.
                PurchaseServiceResponse(false, isServerError = code < 300, duration = duration, message = message, code = code, errorData = errorData)
            } else {
                // Without a code, isServerError keeps its default of false.
                PurchaseServiceResponse(false, message = message, duration = duration, code = code, errorData = errorData)
            }
        }
    }
}
