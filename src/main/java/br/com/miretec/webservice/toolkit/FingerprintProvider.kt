/*
 * Declares the session, cloud and device identifier strings that an implementation supplies.
 */
package br.com.miretec.webservice.toolkit

interface FingerprintProvider {
    fun sessionId(): String
    fun cloudId(): String
    fun deviceId(): String
}
