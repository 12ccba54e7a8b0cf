/*
 * Contract for a destination that receives keyed log messages, with optional attributes, and
 * exceptions.
 */
package br.com.miretec.logger

interface LogReceiver {

    fun logMessage(key: String, value: String, attributes: Map<String, String>? = null)

    fun logException(exception: Exception)
}
