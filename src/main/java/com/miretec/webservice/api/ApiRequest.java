/*
 * Sends one HTTP request to the API and turns the reply into a JSONResponse. The params map is
 * form-encoded, then openConnection adds device, login and auth headers taken from the shared
 * ApiClientBase session and opens the connection. doRequest decodes and parses the body, or builds
 * a synthetic error response. send retries once with access/secret keys when the server answers
 * code "102". handleResponse then sends the result to the listeners, stores any new login token on
 * the session and hands code "202" to session.revalidateToken. The session is shared state: it
 * supplies credentials and receives the updated session and login tokens.
 */
package com.miretec.webservice.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.miretec.webservice.http.HttpMethod;
import br.com.miretec.webservice.response.JSONResponse;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class ApiRequest {

	private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(ApiRequest.class);
	
	/**
	 * Gets onStart before the request, then exactly one of onError or onSuccess from
	 * handleResponse.
	 */
	protected ServiceCallback listener;

	/**
	 * Gets the final result from handleResponse, except when code "202" hands control to
	 * session.revalidateToken.
	 */
	protected SimpleCallback completionListener;

	protected ApiClientBase session;

	private String url;

	private HttpMethod method;

	/**
	 * Raw parameters, re-encoded by buildQuery on every send; whether this map is empty also
	 * decides if a GET appends a query string.
	 */
	private Map<String, Object> params;

	/**
	 * Per-request headers, applied after the session's custom and login headers, so
	 * setRequestProperty lets them replace those values.
	 */
	private Map<String, String> headers;

	/**
	 * Seconds; openConnection multiplies by 1000, so the defaults become 15000 ms to connect and
	 * 60000 ms to read.
	 */
	private Integer connectTimeout = 15;
	private Integer readTimeout = 60;

	public void setCompletionListener(SimpleCallback completionListener) {
		this.completionListener = completionListener;
	}

	public void setListener(ServiceCallback listener) {
		this.listener = listener;
	}
	
	public void setReadTimeout(Integer readTimeout) {
		this.readTimeout = readTimeout;
	}

	/**
	 * Picks a decoder from Content-Encoding, ignoring case; a null or any other encoding passes
	 * through with only buffering.
	 */
	private InputStream wrapResponseStream(final String contentEncoding, InputStream inputStream) throws IOException {
		
		if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
			return new GZIPInputStream(inputStream);
		} else if (contentEncoding != null && contentEncoding.equalsIgnoreCase("deflate")) {
			// nowrap=true makes the Inflater expect raw deflate data with no zlib header or
			// trailer.
			return new InflaterInputStream(inputStream, new Inflater(true));
		} else {
			return new BufferedInputStream(inputStream);
		}
	}
	
	/**
	 * params is the already-encoded query string, not the map. invalidSession forces
	 * access/secret-key auth. Every failure path yields a response with a code, so null comes back
	 * only when a 2xx body cannot be parsed.
	 */
	public JSONResponse doRequest(HttpMethod method, String url, String params, Boolean invalidSession) {

		JSONResponse response = null;

		InputStream is = null;

		HttpURLConnection connection = null;

		try {

			// If openConnection swallowed an IOException and returned null, the next call throws,
			// and the generic catch reports code 999.
			connection = openConnection(url, params, invalidSession);
			is = null;

			int responseCode = connection.getResponseCode();
			if (responseCode >= 200 && responseCode < 300) {

				// Only successful responses refresh the session token; their body is returned as parsed
				is = wrapResponseStream(connection.getContentEncoding(), connection.getInputStream());
				response = parseResponse(is);
				// Runs after the body is read, so the response headers are available for the
				// session_token cookie lookup.
				updateSessionToken(connection);

			} else {

				// An error body may be missing or not JSON; any such failure is printed and leaves
				// response null, so the synthetic codes below apply.
				try {
					is = wrapResponseStream(connection.getContentEncoding(), connection.getErrorStream());
					response = parseResponse(is);
				} catch (SocketTimeoutException e) {
					// Rethrown so a timeout while reading the error body still maps to 408 in the
					// outer catch, not to a status-based message.
					throw e;
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (response == null) {
					// Chosen by status range: 404 gets the client-side message, 503 gets the
					// server message, and 505 or anything else gets the raw status line from
					// header field 0.
					if (responseCode >= 400 && responseCode < 500) {

						response = new JSONResponse();
						response.setCode(String.valueOf(responseCode));
						response.setMessage("Não foi possível identificar a requisição.");

					} else if (responseCode >= 500 && responseCode <= 504) {

						response = new JSONResponse();
						response.setCode(String.valueOf(responseCode));
						response.setMessage("Há algo errado. Estamos trabalhando para solucionar o mais rápido possível. Tente novamente em alguns minutos.");
						
					} else {

						response = new JSONResponse();
						response.setCode(String.valueOf(responseCode));
						response.setMessage(connection.getHeaderField(0));

					}
				}
			}

		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			// 408 and 999 are client-side codes, not HTTP replies; they tell a timeout apart from
			// any other failure to connect or read.
			response = new JSONResponse();
			response.setCode("408");
			response.setMessage("Por favor, verifique sua conexão ou tente novamente em alguns minutos.");
		} catch (Exception e) {
			e.printStackTrace();
			response = new JSONResponse();
			response.setCode("999");
			response.setMessage("Não foi possível se conectar ao servidor. Por favor, verifique sua conexão ou tente novamente em alguns minutos.");
		} finally {

			// The stream is closed before disconnect, and each step has its own catch so a failing
			// close still lets disconnect run.
			if (is != null) {
				try {
					is.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}

			if (connection != null) {
				try {
					connection.disconnect();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}

		}

		return response;
	}

	protected void notifyStart() {
		if (listener != null) {
			listener.onStart();
		}
	}

	protected void notifyProgress(String... progress) {
	}

	protected void notifyCancelled() {
		if (completionListener != null) {
			completionListener.onStart();
		}
	}

	protected JSONResponse handleResponse(JSONResponse result) {
		return handleResponse(result, false);
	}

	protected JSONResponse handleResponse(JSONResponse result, boolean invalidSession) {

		// Only "00" and "202" count as success for the listener; a null result also takes the
		// error path with the default headline and message.
		if (result == null || (result != null && (!result.getCode().equals("00") && !result.getCode().equals("202")))) {

			String headline = "Falha";
			String message = "Ocorreu um problema na conexão com o servidor.";

			if (result != null && result.getMessage() != null)
				message = result.getMessage();

			if (result != null && result.getMessage() != null){
				
				// A message such as "Title:Body" gives headline "Title" and message "Body"; with
				// "A:B:C" only "B" is shown, and text with no colon keeps the default headline.
				String[] titleSplit = result.getMessage().split(":");

				if (titleSplit.length > 1) {
					headline = titleSplit[0];
					message = titleSplit[1];
				} else {
					message = result.getMessage();
				}
			}

			if (listener != null) {
				listener.onError(headline, message);
			}

		} else if (listener != null) {
			listener.onSuccess(result);
		}

		if (result != null) {

			// For "202" the request is handed to the session along with this request's url,
			// method, params and listeners, and whatever that returns replaces the result.
			if (result.getCode().equals("202")) {
				LOG.debug("Revalidando token do usuário.");
				result = session.revalidateToken(url, method, params, listener, completionListener, invalidSession);
			} else {

				if (result.getCode().equals("00") && result.getData() != null && result.getData().containsKey("loginToken")) {
					// Stored on the session, so openConnection sends it as the login_token header
					// on later requests.
					session.setLoginToken((String) result.getData().get("loginToken"));
				}

				if (completionListener != null) {
					completionListener.onSuccess(result);
				}

			}
		}

		return result;
	}

	/**
	 * Joins UTF-8 URL-encoded pairs with "&" in map iteration order, e.g. {a=1, b="x y"} gives
	 * "a=1&b=x+y". A null value gives "key=", and a null map gives "". hasParam stays true only
	 * until the first pair is written.
	 */
	private String buildQuery(String url, Map<String, Object> params) {

		try {
			StringBuilder queryString = new StringBuilder();
			boolean hasParam = true;

			if (params != null) {

				Set<String> keys = params.keySet();

				for (String key : keys) {

					if (hasParam) {
						hasParam = false;
					} else {
						queryString.append("&");
					}

					queryString.append(URLEncoder.encode(key, "UTF-8"));
					queryString.append("=");

					if (params.get(key) != null) {
						queryString.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
					}

				}
			}
			return queryString.toString();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return null;
	}

	public ApiRequest(ApiClientBase session, HttpMethod method, String url, Map<String, Object> params, Map<String, String> headers) {
		init(session, method, url, params, headers);
	}

	private void init(ApiClientBase session, HttpMethod method, String url, Map<String, Object> params, Map<String, String> headers) {
		this.session = session;
		this.method = method;
		this.url = url;
		this.params = params;
		this.headers = headers;
	}
	
	/**
	 * Headers are set in this order: session custom and device headers, login_token, per-request
	 * headers, auth headers. Because setRequestProperty replaces values, a later step wins over an
	 * earlier one on the same name.
	 */
	private HttpURLConnection openConnection(String url, String params, Boolean invalidSession){
		
		HttpURLConnection connection = null;
		
		try {
			
			/**
			 * Verifica se é GET para acrescentar os parâmetros na URL, caso haja
			 */
			if(method.equals(HttpMethod.GET) && this.params != null && !this.params.isEmpty()){
				if(!url.endsWith("?"))
					url += "?";
				url += params; 
			}
		
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(connectTimeout * 1000);
			connection.setReadTimeout(readTimeout * 1000);

			applyHeaders(connection);

			String loginToken = session.getLoginToken();

			if (loginToken != null) {
				connection.setRequestProperty("login_token", loginToken);
			}

			if (headers != null) {

				Iterator<String> iterator = headers.keySet().iterator();

				while (iterator.hasNext()) {

					String key = iterator.next();
					String value = headers.get(key);

					if (key != null && value != null){
						connection.setRequestProperty(key, value);
					}

				}
			}

			/**
			 * Verificando se utiliza o sessionToken ou accessKey/secretKey
			 */
			if (invalidSession != null && invalidSession){
				
				// On the forced retry the keys are sent even if a session token exists; otherwise
				// the token is preferred and the keys are only the fallback.
				connection.setRequestProperty("access_key", session.getAccessKey());
				connection.setRequestProperty("secret_key", session.getSecretKey());
				
			} else {
				
				String sessionToken = session.getSessionToken();
				
				if(sessionToken != null){
					
					connection.setRequestProperty("session_token", sessionToken);
					
				} else {
					
					connection.setRequestProperty("access_key", session.getAccessKey());
					connection.setRequestProperty("secret_key", session.getSecretKey());
					
				}
		
			}

			/**
			 * Realizando POST.
			 */
			if (method.equals(HttpMethod.POST)) {

				// Any method other than POST keeps HttpURLConnection's default GET and gets no
				// body; only GET appends the query to the URL.
				connection.setRequestMethod(HttpMethod.POST.name());

				connection.setUseCaches(false);
				connection.setDoOutput(true);
				connection.setRequestProperty("Accept-Charset", "UTF-8");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

				// Getting the output stream starts the request, so every header must already be
				// set before this point; the body is written as UTF-8.
				BufferedOutputStream wr = new BufferedOutputStream(connection.getOutputStream());
				BufferedWriter writer = new BufferedWriter (new OutputStreamWriter(wr, "UTF-8"));
				writer.write(params);
				writer.flush();
				writer.close();
				wr.close();

			}

		} catch (IOException e) {
			// The exception is only printed, so the caller may get null or a connection whose body
			// was not fully sent.
			e.printStackTrace();
		}
			
		return connection;
		
	}
	
	/**
	 * Header names that removeReservedHeaders drops from the session's custom headers; a few
	 * entries are range-grammar names rather than real header names.
	 */
	private enum HeaderName {

		ACCEPT_TYPE("Accept"), 
		ACCEPT_ENCODING("Accept-Encoding"), 
		ACCEPT_CHARSET("Accept-Charset"), 
		ACCEPT_RANGES("Accept-Ranges"), 
		AGE("Age"), 
		ALLOW("Allow"), 
		ACCEPT_DATETIME("Accept-Datetime"), 
		AUTHORIZATION("Authorization"), 
		CACHE_CONTROL("Cache-Control"), 
		CONNECTION("Connection"), 
		CONTENT_ENCODING("Content-Encoding"), 
		CONTENT_LANGUAGE("Content-Language"), 
		CONTENT_LOCATION("Content-Location"), 
		CONTENT_RANGE("Content-Range"), 
		CONTENT_LENGTH("Content-Length"), 
		CONTENT_TYPE("Content-Type"), 
		CONTENT_MD5("Content-MD5"), 
		EXPECT("Expect"), 
		EXPIRES("Expires"), 
		IF_MATCH("If-Match"), 
		IF_MODIFIED_SINCE("If-Modified-Since"), 
		IF_UNMODIFIED("If-Unmodified-Since"), 
		IF_RANGE("If-Range"), 
		IF_NONE_MATCH("If-None-Match"), 
		LAST_MODIFIED("Last-Modified"), 
		LOCATION("Location"), 
		MAX_FORWARDS("Max-Forwards"), 
		TRANSFER_ENCODING_TE("TE"), 
		TRAILER("Trailer"), 
		TRANSFER_ENCODING("Transfer-Encoding"), 
		RANGE("Range"), 
		HTTP_METHOD_OVERRIDE("X-Http-Method-Override"), 
		PRAGMA("Pragma"), 
		PROXY_AUTHENTICATE("Proxy-Authenticate"), 
		PROXY_AUTHORIZATION("Proxy-Authorization"), 
		RETRY_AFTER("Retry-After"), 
		RANGES_SPECIFIER("ranges-specifier"), 
		BYTE_RANGES_SPECIFIER("byte-ranges-specifier"), 
		BYTE_RANGE_SET("byte-range-set"), 
		BYTE_RANGE_SPEC("byte-range-spec"), 
		FIRST_BYTE_POS("first-byte-pos"), 
		LAST_BYTE_POS("last-byte-pos"), 
		VARY("Vary"), 
		WARNING("Warning"), 
		WWW_AUTHENTICATE("WWW-Authenticate");

		private String headerName;

		HeaderName(String headerName) {
			this.headerName = headerName;
		}

		public String getHeaderName() {
			return headerName;
		}
	}
	
	private void removeReservedHeaders(Map<String, List<String>> headers){
		
		// Loops over a sorted copy of the keys, so removing from the map inside the loop does not
		// break the iteration; names match regardless of case.
		Set<String> sortedSet = new TreeSet<String>(headers.keySet());
		for (String key : sortedSet) {
			
			HeaderName[] reservedHeaderNames = HeaderName.values();
			
			for(HeaderName headerName : reservedHeaderNames){
				
				if(headerName.getHeaderName().toLowerCase().equals(key.toLowerCase())){
					// Removes entries from the map passed in, so the session's custom-header map
					// itself loses them.
					headers.remove(key);
				}
			}
		}
	}

	private void applyHeaders(HttpURLConnection connection) {

		Map<String, List<String>> userHeaders = session.getCustomHeaders();
		if (userHeaders != null && !userHeaders.isEmpty()) {

			removeReservedHeaders(userHeaders);

			for (String key : userHeaders.keySet()) {

				List<String> values = userHeaders.get(key);

				for (String value : values) {
					// addRequestProperty keeps repeated values, so one custom header name can be
					// sent several times.
					connection.addRequestProperty(key, value);
				}
			}
		}

		// A null device field is sent as an empty string, so these headers are always present.
		connection.setRequestProperty("browser", session.getBrowser() != null ? session.getBrowser() : "");
		connection.setRequestProperty("medium", session.getMedium() != null ? session.getMedium() : "");
		connection.setRequestProperty("platform", session.getPlatform() != null ? session.getPlatform() : "");
		connection.setRequestProperty("device_id", session.getDeviceId() != null ? session.getDeviceId() : "");
		connection.setRequestProperty("app_name", session.getAppName() != null ? session.getAppName() : "");
		connection.setRequestProperty("app_package_name", session.getAppPackageName() != null ? session.getAppPackageName() : "");
		connection.setRequestProperty("app_build", session.getAppBuild() != null ? session.getAppBuild() : "");
		connection.setRequestProperty("app_version", session.getAppVersion() != null ? session.getAppVersion() : "");
		connection.setRequestProperty("os_name", session.getOsName() != null ? session.getOsName() : "");
		connection.setRequestProperty("os_version", session.getOsVersion() != null ? session.getOsVersion() : "");
		connection.setRequestProperty("latitude", session.getLatitude() != null ? session.getLatitude() : "");
		connection.setRequestProperty("longitude", session.getLongitude() != null ? session.getLongitude() : "");

		// Set last, so a custom Accept-Encoding never replaces it; the gzip reply is decoded by
		// wrapResponseStream.
		connection.setRequestProperty("Accept-Encoding","gzip");
	}

	/**
	 * Dado um connection e um nome do cookie, extrai o cookie valido.
	 * @param conn HttpURLConnection
	 * @param cookieName String que representa o cookie a ser extraido.
	 * @return String Valor do cookie
	 */
	private static String findCookie(HttpURLConnection conn, String cookieName) {

		// The store checked first belongs to a CookieManager made here; if it holds no match, the
		// raw Set-Cookie headers are parsed next.
		CookieManager manager = new CookieManager();
		CookieStore cookieJar = manager.getCookieStore();

		if (cookieJar != null) {

			List<HttpCookie> cookies = cookieJar.getCookies();
			if (cookies != null) {

				for (HttpCookie cookie : cookies) {
					
					if (cookie.getName().equals(cookieName)) {
						return cookie.getValue();
					}
					
				}
			}
		}

		Map<String, List<String>> headerFields = conn.getHeaderFields();
		if (headerFields != null) {
			Set<Map.Entry<String, List<String>>> entrys = headerFields.entrySet();

			if (entrys != null) {

				for (Map.Entry<String, List<String>> entry : entrys) {

					// The header name must match "Set-Cookie" exactly, one header value may parse
					// into several cookies, and the first cookie with a matching name wins.
					if ((null != entry) && "Set-Cookie".equals(entry.getKey())) {
						for (String cookieRd : entry.getValue()) {
							List<HttpCookie> cks = HttpCookie.parse(cookieRd);
							for (HttpCookie cook : cks) {
								if (cook.getName().equals(cookieName)) {
									return cook.getValue();
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Atualiza o session(sid) quando ocorre atualizacao na response header.
	 * @param con HttpURLConnection
	 */
	private String updateSessionToken(HttpURLConnection con) {

		String oldSessionToken = session.getSessionToken();
		String sessionToken = findCookie(con, "session_token");

		// An empty or absent cookie leaves the stored token as it is, and the session is written
		// only when the value has changed.
		if ((null != sessionToken) && !sessionToken.equals("")){

			if(!sessionToken.equals(oldSessionToken)){
				session.setSessionToken(sessionToken);
			}
		}

		return sessionToken;
	}

	/**
	 * Verifica se a sessao do cliente eh valida.
	 * Caso seja invalida eh revalidado novamente. 
	 * @param response : resposta do servidor. 
	 */
	private Boolean isSessionValid(JSONResponse response) {

		// Only code "102" marks the session invalid; a null response counts as valid, so it
		// triggers no retry.
		if (response != null && "102".equals(response.getCode())) {
			LOG.debug("Revalidando o token de sessão.");
			return false;
		}

		return true;
	}

	private JSONResponse parseResponse(InputStream is) {

		BufferedReader reader = null;

		try {

			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 16 * 1024);
			// Jackson's parse errors extend IOException, so bad JSON is caught below and yields
			// null. Closing the reader also closes the stream that doRequest closes again later.
			JSONResponse response = new ObjectMapper().readValue(reader, JSONResponse.class);

			return response;

		} catch (IllegalStateException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Makes at most two calls, the second with key auth only after code "102". It does not notify
	 * listeners, so the caller must pass the result to handleResponse.
	 */
	public JSONResponse sendWithRetry() {
		
		JSONResponse response;
		
		String queryString = buildQuery(url, params);
		response = doRequest(method, url, queryString, false);
		
		if(!isSessionValid(response)){
			LOG.debug("Method:{} url:{} query:{}", method.name(), url, queryString);
			response = doRequest(method, url, queryString, true);
		}
		
		return response;
	}
	
	private JSONResponse send() {
		
		JSONResponse response;
		
		String queryString = buildQuery(url, params);
		response = doRequest(method, url, queryString, false);
		
		if(!isSessionValid(response)){
			LOG.debug("Method:{} url:{} query:{}", method.name(), url, queryString);
			response = doRequest(method, url, queryString, true);
		}
		
		return response;
	}

	/**
	 * Blocks the calling thread; the result reaches callers only through the listeners.
	 */
	public void executeSync() {
		
		notifyStart();
		handleResponse(send());
		
	}

	/**
	 * Returns the handled result, which may be the response from session.revalidateToken.
	 */
	public JSONResponse execute() {

		notifyStart();
		return handleResponse(send());

	}
	
	public JSONResponse executeForced() {
		
		notifyStart();
		// The true flag only goes on to revalidateToken for code "202"; the first attempt still
		// uses the session token if one exists.
		return handleResponse(send(), true);
		
	}
	
}
