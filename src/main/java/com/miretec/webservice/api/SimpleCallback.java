/*
 * Lighter callback where onStart is an empty hook to override at will and only onSuccess must be
 * written.
 */
package com.miretec.webservice.api;

import br.com.miretec.webservice.response.JSONResponse;

public abstract class SimpleCallback {
	public SimpleCallback(){
		
	}
	public void onStart(){
		
	}
	public abstract void onSuccess(JSONResponse json);
}
