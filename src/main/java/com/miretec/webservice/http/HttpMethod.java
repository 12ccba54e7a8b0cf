/*
 * Names six HTTP verbs as enum constants.
 */
package com.miretec.webservice.http;

public enum HttpMethod {
	GET,POST,HEAD,PUT,DELETE,TRACE;
}
