/*
 * Supplies a token string on demand each time provide() is called.
 */
package br.com.miretec.webservice.rapiddo

interface RapiddoTokenProvider {
  fun provide(): String
}
