/*
 * Runs the same request on an AsyncTask. onPreExecute calls notifyStart, the network call runs in
 * the background through sendWithRetry, and onPostExecute passes the result to handleResponse.
 */
package com.miretec.webservice.api;

import android.os.AsyncTask;
import android.os.Build;

import com.miretec.webservice.http.HttpMethod;
import br.com.miretec.webservice.response.JSONResponse;

import java.util.Map;

public class AsyncApiRequest extends ApiRequest {

	private AsyncTask<Void, String, JSONResponse> task;
	
    static{
        // Runs once when the class loads and turns off HTTP keep-alive globally on API levels
        // below 8.
        if (Build.VERSION.SDK_INT < 8) {
            System.setProperty("http.keepAlive", "false");
        }
    }
	
	public AsyncApiRequest(ApiClientBase session, HttpMethod method, String url, Map<String, Object> params, Map<String, String> headers) {

		super(session, method, url, params, headers);
		
	}

	@Override
	public void executeSync() {

		task = new AsyncTask<Void, String, JSONResponse>() {
			
			@Override
			protected JSONResponse doInBackground(Void... voids) {
				
				return runInBackground(voids);
				
			}
			
			@Override
			protected void onPostExecute(JSONResponse result) {
				
				deliverResult(result);
				
			}
			
			@Override
			protected void onProgressUpdate(String... values) {
				
				publishUpdate(values);
				
			}
			
			@Override
			protected void onCancelled() {
				
				super.onCancelled();
				
				notifyCancelled();
				
			}
			
			@Override
			protected void onPreExecute() {
				
				super.onPreExecute();
				
				notifyStart();
				
			}
			
			protected JSONResponse runInBackground(Void... voids) {
				
				return sendWithRetry();
				
			};
			
			protected void publishUpdate(String... values) {
				
				super.onProgressUpdate(values);
				
				notifyProgress(values);
				
			}
			
			protected void deliverResult(JSONResponse result) {
				
				super.onPostExecute(result);
				
				handleResponse(result);
				
			}
			
		};

		//Verifica a versao do android para executar AsyncTask
        if (Build.VERSION.SDK_INT >= 11) {
        	task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
			task.execute();
        }

	}

}
