/*
 * Mutable debug settings for the web service base URL and sending events to Logcat.
 */
package br.com.miretec.debug

interface DebugConfig {
  var webServiceBaseUrl: String
  var shouldSendEventsToLogcat: Boolean
}
