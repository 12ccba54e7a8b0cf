/*
 * Base URLs for the development and production web services; the development URL uses plain http.
 */
package br.com.miretec.webservice

const val WEB_SERVICE_URL_DEV = "http://webservice-dev.example/ws-v3/"
const val WEB_SERVICE_URL_PROD = "https://webservice.example/ws-v3/"
