/*
 * Holds the client's session state and builds the requests every endpoint sends. Subclasses supply
 * the URL, keys and token storage; this class keeps the identity strings and custom headers the
 * requests send, and creates ApiRequest objects bound to a caller. revalidateToken runs when a
 * login token has expired: it trades the login and external tokens for a new login token, stores
 * it, and replays the original call.
 */
package com.miretec.webservice.api;

import br.com.miretec.webservice.response.JSONResponse;
import com.miretec.webservice.http.HttpMethod;
import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.order.Order;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Session of the web service client: the client identity sent as headers, the tokens, the
 * account, and the factory of the requests.
 */
public abstract class ApiClientBase {

	/**
	 * When false the endpoints return the request unexecuted and the caller runs it.
	 */
	protected Boolean autoExecute = false;

	/**
	 * Set through setAccount; not read in this class.
	 */
	protected Account account;

	/**
	 * Each name maps to a single-value list, as setRequestHeader stores it.
	 */
	private final Map<String, List<String>> customHeaders = new HashMap<>();

	/**
	 * Client identity strings; browser, deviceId, language, deviceModel, latitude and longitude
	 * have no getter and setter pair here, so some are only written and others only read.
	 */
	private String browser;
	private String medium;
	private String platform;
	private String deviceId;
	private String deviceModel;
	private String language;
	private String appName;
	private String appPackageName;
	private String appBuild;
	private String appVersion;
	private String osName;
	private String osVersion;
	private String latitude;
	private String longitude;

	public abstract String getApiUrl();

	public abstract String getAccessKey();

	public abstract String getSecretKey();

	/**
	 * The token of the external login (Facebook, AccountKit or the device), sent when the login
	 * token is revalidated.
	 */
	public abstract String getAuthToken();

	public abstract String getExternalToken();

	public abstract String getLoginToken();

	public abstract void setLoginToken(String loginToken);

	public abstract String getSessionToken();

	public abstract void setSessionToken(String sessionToken);

	public abstract void logout();

	/**
	 * The API URL without a trailing slash; the endpoints add "/path".
	 */
	public String getBaseUrl() {
		String url = getApiUrl();
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	/**
	 * Sends no extra headers.
	 */
	public ApiRequest createRequest(ApiClientBase caller, HttpMethod method, String url, Map<String, Object> parameters) {
		return createRequestWithHeaders(caller, method, url, parameters, null);
	}

	public ApiRequest createRequestWithHeaders(ApiClientBase caller, HttpMethod method, String url, Map<String, Object> parameters, Map<String, String> headers) {
		return new ApiRequest(caller, method, url, parameters, headers);
	}

	/**
	 * The read timeout is in seconds.
	 */
	public ApiRequest createRequestWithTimeout(ApiClientBase caller, HttpMethod method, String url, Map<String, Object> parameters, int readTimeout) {
		// The timeout is set after creation, on the request that createRequest returns.
		ApiRequest request = createRequest(caller, method, url, parameters);
		request.setReadTimeout(readTimeout);
		return request;
	}

	public abstract ApiRequest checkout(Order order);

	/**
	 * The request that sends the order to checkout.
	 */
	public ApiRequest createOrderRequest(Order order) {
		// Delegates to the abstract checkout, so the subclass decides which request is built.
		return checkout(order);
	}

	/**
	 * Called when a request answered code 202 (login token expired): asks the server for a new
	 * login token and, when it gives one, sends the request again with it. Otherwise the answer
	 * of the revalidation is returned, and a refused one (code 202 again) logs the user out.
	 */
	public JSONResponse revalidateToken(String url, HttpMethod method, Map<String, Object> params, ServiceCallback listener,
										SimpleCallback completionListener, Boolean invalidSession) {
		Map<String, Object> parameters = new HashMap<>();
		// Both tokens go together; getAuthToken supplies the externalToken value.
		parameters.put("loginToken", getLoginToken());
		parameters.put("externalToken", getAuthToken());
		// The reauthenticate call goes through sendWithRetry, not through the caller's listeners.
		JSONResponse response = createRequest(this, HttpMethod.POST, getBaseUrl() + "/customer/reauthenticate", parameters).sendWithRetry();
		// A 202 here means the revalidation itself was refused; the user is logged out, and the
		// response is still returned by the check below, since its code is not "00".
		if (response != null && "202".equals(response.getCode())) {
			logout();
		}

		// Any answer other than "00" with a loginToken in its data ends here, and the caller gets
		// the revalidation response instead of the original call's.
		if (response == null || !"00".equals(response.getCode()) || response.getData() == null
				|| response.getData().get("loginToken") == null) {
			return response;
		}
		// The new token is stored through the subclass before the replay, so the replayed request
		// and later calls use it.
		setLoginToken((String) response.getData().get("loginToken"));

		// Only replaces a loginToken the caller already sent, and does so in the caller's own map.
		if (params != null && params.containsKey("loginToken")) {
			params.put("loginToken", getLoginToken());
		}
		// Same method, URL and parameters as the failed call, with both listeners moved onto the
		// new request.
		ApiRequest request = createRequest(this, method, url, params);
		request.setListener(listener);
		request.setCompletionListener(completionListener);
		// Boolean.TRUE.equals treats null as false, so only an explicit true uses executeForced.
		return Boolean.TRUE.equals(invalidSession) ? request.executeForced() : request.execute();
	}

	/**
	 * Returns the live map, so changes made through it affect every later request.
	 */
	public Map<String, List<String>> getCustomHeaders() {
		return customHeaders;
	}

	public void setDefaultHeader(String name, String value) {
		setRequestHeader(name, value);
	}

	/**
	 * Sent with every request from now on; a null value removes the header.
	 */
	public void setRequestHeader(String name, String value) {
		if (value == null) {
			customHeaders.remove(name);
		} else {
			// Replaces any earlier value for the name; the list is immutable, so adding to it
			// throws UnsupportedOperationException.
			customHeaders.put(name, Collections.singletonList(value));
		}
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public String getBrowser() {
		return browser;
	}

	public String getMedium() {
		return medium;
	}

	/**
	 * Stored in medium and read back through getMedium; several setters here write fields whose
	 * getters have other names, such as setAppVersionCode into appBuild and setOperatingSystem
	 * into osName.
	 */
	public void setChannel(String channel) {
		this.medium = channel;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatformName(String platformName) {
		this.platform = platformName;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppPackageName() {
		return appPackageName;
	}

	public void setAppPackage(String appPackage) {
		this.appPackageName = appPackage;
	}

	public String getAppBuild() {
		return appBuild;
	}

	public void setAppVersionCode(String appVersionCode) {
		this.appBuild = appVersionCode;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getOsName() {
		return osName;
	}

	public void setOperatingSystem(String operatingSystem) {
		this.osName = operatingSystem;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
