/*
 * Sink for exceptions that are reported instead of thrown.
 */
package br.com.miretec.webservice.logger;

public interface Logger
{
  void logException(final Throwable throwable);
}
