/*
 * Supplies stored external tokens by login kind, used only during one-time token migration.
 */
package br.com.miretec.webservice.authentication

interface ExternalTokenMigrationProvider {

  fun facebookToken(): String?

  fun accountKitToken(): String?

  fun defaultToken(): String?
}
