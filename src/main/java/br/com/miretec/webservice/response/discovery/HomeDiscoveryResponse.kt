/*
 * Top-level home discovery payload: an id, optional description, variant and card list.
 */
package br.com.miretec.webservice.response.discovery

data class HomeDiscoveryResponse(
    val id: String,
    val description: String?,
    val cards: List<HomeDiscoveryCardResponse>?,
    val variant: String?
)
