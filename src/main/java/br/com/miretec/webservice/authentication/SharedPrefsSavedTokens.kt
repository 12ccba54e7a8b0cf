/*
 * Stores session, login and external tokens in a private SharedPreferences store behind the
 * SavedTokens interface. Construction first runs two migrations from an older preferences store.
 * The login token is copied as is, while the external token is taken from
 * ExternalTokenMigrationProvider according to the older store's login type. Each migration has its
 * own flag, so it runs at most once even across later instances. All writes use apply(), so reads
 * right after a save see the new value in memory while the disk write finishes in the background.
 */
package br.com.miretec.webservice.authentication

import android.content.Context
import android.content.SharedPreferences
import br.com.miretec.webservice.response.JSONResponse

class SharedPrefsSavedTokens(
  context: Context,
  externalTokenMigrationProvider: ExternalTokenMigrationProvider
) : SavedTokens {

  private val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

  /**
   * Runs on every construction; the flag checked first in each migration makes later runs return
   * at once.
   */
  init {
    // Tokens saved by the old app are copied over once.
    val oldAppSharedPreferences = context.getSharedPreferences(OLD_APP_PREFS_NAME, Context.MODE_PRIVATE)
    migrateLoginToken(oldAppSharedPreferences)
    migrateExternalToken(oldAppSharedPreferences, externalTokenMigrationProvider)
  }

  private fun migrateLoginToken(oldAppSharedPreferences: SharedPreferences) {
    if (sharedPreferences.getBoolean(KEY_ALREADY_MIGRATED_LOGIN_TOKEN, false)) return

    with(sharedPreferences.edit()) {
      // The flag is stored before any copying, so the migration is never retried even when the
      // older store held no token.
      putBoolean(KEY_ALREADY_MIGRATED_LOGIN_TOKEN, true).apply()

      // A login token already in the new store is kept; the older one is copied only when the
      // current value is missing or blank.
      if (sharedPreferences.getString(KEY_LOGIN_TOKEN, "").isNullOrBlank()) {
        val oldToken = oldAppSharedPreferences.getString(OLD_APP_KEY_LOGIN_TOKEN, "")
        putString(KEY_LOGIN_TOKEN, oldToken)
      }

      apply()
    }
  }

  private fun migrateExternalToken(
    oldAppSharedPreferences: SharedPreferences,
    externalTokenMigrationProvider: ExternalTokenMigrationProvider
  ) {
    if (sharedPreferences.getBoolean(KEY_ALREADY_MIGRATED_EXTERNAL_TOKEN, false)) return

    with(sharedPreferences.edit()) {
      putBoolean(KEY_ALREADY_MIGRATED_EXTERNAL_TOKEN, true).apply()

      if (sharedPreferences.getString(KEY_EXTERNAL_TOKEN, "").isNullOrBlank()) {
        oldAppSharedPreferences.getString(OLD_APP_KEY_LOGIN_TYPE, "")
          ?.let { loginType ->
            val token = when (loginType) {
              "LOGIN_FACEBOOK",
              "LOGIN_FACEBOOK_REGISTER" -> externalTokenMigrationProvider.facebookToken()
              "LOGIN_ACCOUNTKIT_PHONE",
              "LOGIN_ACCOUNTKIT_PHONE_REGISTER" -> externalTokenMigrationProvider.accountKitToken()
              "LOGIN",
              "LOGIN_REGISTER" -> externalTokenMigrationProvider.defaultToken()
              else -> ""
            }
            putString(KEY_EXTERNAL_TOKEN, token).apply()
          }
      }

      apply()
    }
  }

  /**
   * Null when no session token has been saved, or after clearSessionToken.
   */
  override fun getSessionToken(): String? = sharedPreferences.getString(KEY_SESSION_TOKEN, null)

  override fun saveSessionToken(sessionToken: String) {
    sharedPreferences.edit()
      .putString(KEY_SESSION_TOKEN, sessionToken)
      .apply()
  }

  override fun clearSessionToken() {
    sharedPreferences.edit()
      .remove(KEY_SESSION_TOKEN)
      .apply()
  }

  override fun clearLoginToken() {
    sharedPreferences.edit()
      .remove(KEY_LOGIN_TOKEN)
      .apply()
  }

  /**
   * Yields the empty-string default when no login token is stored.
   */
  override fun getLoginToken(): String = sharedPreferences.getString(KEY_LOGIN_TOKEN, "")

  override fun saveLoginTokenIfNeeded(jsonResponse: JSONResponse?) {
    if (jsonResponse == null) return
    val data = jsonResponse.data

    // Saves only when the code is "00" and data has a loginToken entry; a null response or code
    // "01" leaves the stored token unchanged.
    if (jsonResponse.code == "00" &&
            data != null &&
            data.containsKey(DATA_KEY_LOGIN_TOKEN)) {
      val loginToken = data.get(DATA_KEY_LOGIN_TOKEN) as String
      sharedPreferences.edit()
          .putString(KEY_LOGIN_TOKEN, loginToken)
          .apply()
    }
  }

  override fun getExternalToken(): String = sharedPreferences.getString(KEY_EXTERNAL_TOKEN, "")

  override fun saveExternalToken(token: String) {
    sharedPreferences.edit()
      .putString(KEY_EXTERNAL_TOKEN, token)
      .apply()
  }

  companion object {
    private const val PREFS_NAME = "SharedPrefsSavedTokens"
    private const val KEY_SESSION_TOKEN = "KEY_SESSION_TOKEN"
    private const val KEY_LOGIN_TOKEN = "KEY_LOGIN_TOKEN"
    private const val KEY_ALREADY_MIGRATED_LOGIN_TOKEN = "KEY_ALREADY_MIGRATED_LOGIN_TOKEN"
    private const val KEY_EXTERNAL_TOKEN = "KEY_EXTERNAL_TOKEN"
    private const val KEY_ALREADY_MIGRATED_EXTERNAL_TOKEN = "KEY_ALREADY_MIGRATED_EXTERNAL_TOKEN"
    private const val DATA_KEY_LOGIN_TOKEN = "loginToken"
    private const val OLD_APP_PREFS_NAME = "preferences_ifood_ws"
    private const val OLD_APP_KEY_LOGIN_TOKEN = "preference_login_token"
    private const val OLD_APP_KEY_LOGIN_TYPE = "loginType"
  }
}
