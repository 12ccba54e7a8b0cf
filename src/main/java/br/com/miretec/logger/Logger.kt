/*
 * Passes each log message and exception to every registered LogReceiver, in the order the
 * receivers were added.
 */
package br.com.miretec.logger

object Logger {

  private val receivers: MutableList<LogReceiver> = mutableListOf()

  /**
   * Appends to any receivers already held, so calling this twice registers the same receivers
   * twice.
   */
  fun initialize(receivers: List<LogReceiver>) {
    this.receivers.addAll(receivers)
  }

  fun log(key: String, value: String, attributes: Map<String, String>? = null) {
    receivers.forEach { it.logMessage(key, value, attributes) }
  }

  fun logException(exception: Exception) {
    receivers.forEach { it.logException(exception) }
  }
}
