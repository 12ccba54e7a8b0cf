/*
 * Authentication request body for a user and device; Gson writes each property under its
 * SerializedName, so userId becomes user_id.
 */
package br.com.miretec.webservice.rapiddo.request

import com.google.gson.annotations.SerializedName

data class RapiddoAuthenticationRequest(
  @SerializedName("user_id")
  val userId: String,
  @SerializedName("user_token")
  val userToken: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("email")
  val email: String,
  @SerializedName("phone")
  val phone: String,
  @SerializedName("device_id")
  val deviceId: String
)
