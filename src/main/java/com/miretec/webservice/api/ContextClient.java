/*
 * Sets up the web service client for Android and keeps its tokens and country in one private
 * shared preferences file. The constructor fills the client fields: platform, channel, OS, the
 * app's label, package and version, and a default Accept-Language header. The token getters and
 * setters read and write that same file, so values survive process restarts. Each request built
 * through createRequestWithHeaders first refreshes the Country header, then returns an
 * AsyncApiRequest.
 */
package com.miretec.webservice.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import com.miretec.webservice.http.HttpMethod;

import java.util.Locale;
import java.util.Map;

/**
 * Android client that sets the client parameters for the web service calls
 * and keeps the session in the shared preferences.
 */
public abstract class ContextClient extends RestEndpoints {

	Context context;
	/**
	 * When non-null, getCountry returns this instead of the country stored in preferences.
	 */
	private String countryOverride;

	public ContextClient(Context context) {
		this.context = context;
		setPlatformName("Android");
		setChannel("M");
		setOperatingSystem("ANDROID");
		setOsVersion(Build.VERSION.RELEASE);
		// The language is read only once, here, so later changes to the stored display language do
		// not reach this header. When nothing is stored, the default locale's toString is used,
		// e.g. "en_US".
		setDefaultHeader("Accept-Language", getDisplayLanguage());
		PackageManager packageManager = context.getPackageManager();
		PackageInfo info = null;
		// If the package lookup fails, the stack trace is printed and the app name, package and
		// version fields stay unset, but construction still succeeds.
		try {
			info = packageManager.getPackageInfo(context.getPackageName(), 0);
			setAppName(context.getApplicationInfo().loadLabel(packageManager).toString());
			setAppPackage(info.packageName);
			setAppVersion(info.versionName);
			setAppVersionCode(String.valueOf(info.versionCode));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public Context getContext() {
		return context;
	}

	@Override
	public ApiRequest createRequestWithHeaders(ApiClientBase caller, HttpMethod method, String url, Map<String, Object> parameters, Map<String, String> headers) {
		// The Country header is refreshed before every request, so a changed override or stored
		// country applies to the next call. It may be null when neither is set.
		setRequestHeader("Country", getCountry());
		return new AsyncApiRequest(caller, method, url, parameters, headers);
	}

	@Override
	public void setSessionToken(String sessionToken) {
		SharedPreferences preferences = context.getSharedPreferences(
                "preferences_ifood_ws", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("preference_session_token", sessionToken);
		// commit writes synchronously, so a getSessionToken call right after this one sees the new
		// value.
		editor.commit();
	}

	@Override
	public String getSessionToken() {
		SharedPreferences preferences = context.getSharedPreferences("preferences_ifood_ws", Context.MODE_PRIVATE);
		String sessionToken = preferences.getString("preference_session_token", null);
		// An empty string or the literal "null" counts as no session, so both return null. The
		// login token getter has no such check.
		if (sessionToken != null && (sessionToken.equals("") || sessionToken.equals("null"))) {
			return null;
		}
		return sessionToken;
	}

	@Override
	public void setLoginToken(String loginToken) {
		SharedPreferences preferences = context.getSharedPreferences(
				"preferences_ifood_ws", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("preference_login_token", loginToken);
		editor.commit();
	}

	@Override
	public String getLoginToken() {
		SharedPreferences preferences = context.getSharedPreferences(
                "preferences_ifood_ws", Context.MODE_PRIVATE);
		return preferences.getString("preference_login_token", null);
	}

	@Override
	public String getExternalToken() {
		SharedPreferences preferences = context.getSharedPreferences(
				"preferences_ifood_ws", Context.MODE_PRIVATE);
		// This is only read here and is never written in this class.
		return preferences.getString("preference_login_external_token", null);
	}

	private String getDisplayLanguage() {
		SharedPreferences preferences = context.getSharedPreferences(
				"preferences_ifood_ws", Context.MODE_PRIVATE);
		return preferences.getString("preference_display_language",
				Locale.getDefault().toString());
	}


	/**
	 * Get country code
	 *
	 * @return the overridden country code, or else the stored one.
	 */
	public String getCountry() {
		if (countryOverride != null) {
			return countryOverride;
		}
		return getStoredCountry();
	}

	/**
	 * Get the country code stored in the application preference file.
	 * @return The country code stored in the application preference file.
	 */
	private String getStoredCountry() {
		SharedPreferences preferences = context.getSharedPreferences(
				"preferences_ifood_ws", Context.MODE_PRIVATE);
		return preferences.getString("preference_country", null);
	}

}
