/*
 * Holds a profile's verified phone, read from the JSON key verified_phone.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoProfileResponse(@JsonProperty("verified_phone") val verifiedPhone: String)
