/*
 * Lets a caller report whether the logging interceptor should be active.
 */
package br.com.miretec.webservice.logger

interface LoggingInterceptorListener {
  fun isLoggingInterceptorEnabled(): Boolean
}
