/*
 * Wraps a list of event requests under a single payload field.
 */
package br.com.miretec.webservice.rapiddo.request

data class RapiddoEventPayload(
    val payload: List<RapiddoEventRequest>
)
