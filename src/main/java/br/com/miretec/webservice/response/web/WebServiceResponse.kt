/*
 * Generic success-or-failure wrapper returned by the account service, with an optional payload,
 * message and numeric error code. The companion factories set isSuccessful and derive
 * isServerError from the code.
 */
package br.com.miretec.webservice.response.web

class WebServiceResponse<T>(
    val isSuccessful: Boolean,
    val isServerError: Boolean = false,
    val message: String? = null,
    val data: T? = null,
    val errorCode: Int? = null
) {

    companion object {

        fun <T> success(data: T? = null): WebServiceResponse<T> {
            return WebServiceResponse(true, data = data)
        }

        fun <T> error(message: String? = null, errorCode: Int? = null): WebServiceResponse<T> {
            return if (errorCode != null) {
                // isServerError is true only for codes of 500 and above, e.g. 503 gives true and 404
                // gives false.
                WebServiceResponse(false, isServerError = errorCode >= 500, message = message, errorCode = errorCode)
            } else {
                // With no code, isServerError keeps its default of false.
                WebServiceResponse(false, message = message, errorCode = errorCode)
            }
        }
    }
}
