/*
 * Holds one place with its id, name and address; JSON key place_id fills placeId.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoPlaceResponse(@JsonProperty("place_id") val placeId: String,
                                val name: String,
                                val address: String)
