/*
 * Carries one configuration entry as a plain key and value string pair.
 */
package br.com.miretec.webservice.response.configuration

data class ConfigurationResponse(
    val key: String,
    val value: String
)
