/*
 * Named HashMap type with String keys and values of any type.
 */
package br.com.miretec.webservice.rapiddo.response

class JSONMap : HashMap<String, Any>()
