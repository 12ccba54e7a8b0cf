/*
 * Request body with a company name and address fields; each SerializedName key here matches its
 * property name, so Gson output keeps those names.
 */
package br.com.miretec.webservice.rapiddo.request

import com.google.gson.annotations.SerializedName

data class RapiddoCompanySuggestionRequest(
  @SerializedName("name")
  val name: String,
  @SerializedName("street")
  val street: String,
  @SerializedName("district")
  val district: String,
  @SerializedName("number")
  val number: String,
  @SerializedName("complement")
  val complement: String,
  @SerializedName("city")
  val city: String,
  @SerializedName("state")
  val state: String
)
