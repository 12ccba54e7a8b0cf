/*
 * Subclasses must implement all four hooks: start, an error with a code and message, a failure
 * with any number of messages, and a success carrying a JSONResponse.
 */
package com.miretec.webservice.api;

import br.com.miretec.webservice.response.JSONResponse;

public abstract class ServiceCallback {
	public abstract void onStart();
	public abstract void onError(String code, String error);
	public abstract void onFailure(String... error);
	public abstract void onSuccess(JSONResponse json);
}
