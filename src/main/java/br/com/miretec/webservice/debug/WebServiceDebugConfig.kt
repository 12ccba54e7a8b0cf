/*
 * Holds two global mutable debug values, alwaysError and delay, shared through the companion
 * object.
 */
package br.com.miretec.webservice.debug

class WebServiceDebugConfig {
  companion object {
    var alwaysError = false
    var delay = 0
  }
}
