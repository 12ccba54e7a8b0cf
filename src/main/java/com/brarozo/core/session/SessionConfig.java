/*
 * Supplies the web API client with its URL, access and secret keys, an auth token that depends on
 * how the user logged in, and device details. The constructor gathers device info once.
 * createOrderRequest stamps each order with platform, app name and version before the base class
 * builds the request. The login type is read from SharedPreferences, and logout clears the account
 * and announces it on a local event bus.
 */
package com.brarozo.core.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import br.com.miretec.ifoodsdk.core.localevents.LocalEventBus;
import br.com.miretec.ifoodsdk.core.localevents.LocalIntentEventBus;
import br.com.miretec.logger.R;

import com.facebook.AccessToken;
import com.facebook.accountkit.AccountKit;
import com.facebook.login.LoginManager;
import com.miretec.webservice.api.ApiRequest;
import com.miretec.webservice.api.ContextClient;
import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.order.Order;
import com.brarozo.core.config.ApiUrlProvider;
import com.brarozo.core.cypher.NativeCypher;
import com.brarozo.login.session.LoginType;

import java.lang.reflect.Field;
import java.util.Locale;

public final class SessionConfig extends ContextClient {

    private final SharedPreferences preferences;

    private final NativeCypher cypher;

    private LocalEventBus eventBus;

    private final ApiUrlProvider apiUrlProvider;

    public static SessionConfig create(final Context context,
                                       final ApiUrlProvider apiUrlProvider,
                                       final SharedPreferences preferences) {
        return new SessionConfig(context, apiUrlProvider, preferences);
    }

    private SessionConfig(final Context context, final ApiUrlProvider apiUrlProvider, final SharedPreferences preferences) {
        // The base client gets the application Context, so keeping it does not hold on to an
        // Activity passed in here.
        super(context.getApplicationContext());
        this.apiUrlProvider = apiUrlProvider;
        this.preferences = preferences;
        this.eventBus = LocalIntentEventBus.newInstance(context);
        this.cypher = new NativeCypher();

        this.collectDeviceInfo(context);

    }

    private void collectDeviceInfo(Context context) {

        StringBuilder builder = new StringBuilder();
        //append android version
        builder.append("Android ").append(Build.VERSION.RELEASE);

        // Looks for the Build.VERSION_CODES constant equal to the running SDK level and appends
        // its name, e.g. " : P : sdk=28" on SDK 28.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                // The object argument is ignored for a static field; a non-int field throws
                // IllegalArgumentException and keeps -1, which matches no SDK level.
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (NullPointerException ignored) {
            }

            if (fieldValue == Build.VERSION.SDK_INT) {
                builder.append(" : ").append(fieldName).append(" : ");
                builder.append("sdk=").append(fieldValue);
            }
        }

        // If the app's own package is not found, the app version is left unset.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionStr = String.valueOf(pInfo.versionCode);

            // Keeps at most five leading digits, e.g. version code 1234567 becomes "12345".
            if (versionStr.length() > 5) {
                versionStr = versionStr.substring(0, 5);
            }

            setAppVersion(versionStr);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        setPlatformName("Android");
        setOsVersion(builder.toString());
        setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL);
        setLanguage(Locale.getDefault().getLanguage());


    }

    @Override
    public ApiRequest createOrderRequest(final Order order) {
        // Orders are marked with the Android platform, the app name and the version gathered in
        // the constructor.
        String appName = this.getContext().getString(R.string.app_name);
        order.setBrowser("Android");
        order.setSource("Android " + appName);
        order.setVersion(getAppVersion());
        return super.createOrderRequest(order);
    }

    @Override
    public String getApiUrl() {
        return this.apiUrlProvider.getApiUrl();
    }

    @Override
    public String getAccessKey() {
        return cypher.getAccessKey();
    }

    @Override
    public String getSecretKey() {
        return cypher.getSecretKey();
    }

    @Override
    public String getAuthToken() {
        // Facebook and phone logins return their SDK token, or null when it is absent; email, any
        // other type or no stored type fall back to the device ANDROID_ID.
        LoginType loginType = this.getLoginType();
        if (loginType != null) {
            if (loginType == LoginType.FACEBOOK) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken != null && accessToken.getToken() != null) {
                    return accessToken.getToken();
                } else {
                    return  null;
                }

            } else if (loginType == LoginType.PHONE) {
                com.facebook.accountkit.AccessToken accessToken = AccountKit.getCurrentAccessToken();
                if (accessToken != null && accessToken.getToken() != null) {
                    return accessToken.getToken();
                } else {
                    return  null;
                }
            }
        }

        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private LoginType getLoginType() {

        // Three fixed stored strings map to email, Facebook and phone; any other stored value is
        // resolved by LoginType.fromName.
        String loginType = this.preferences.getString("loginType", null);
        if (loginType == null) {
            return null;
        } else  if (loginType.equals("LOGIN")) {
            return LoginType.EMAIL;
        } else if (loginType.equals("LOGIN_FACEBOOK")){
            return LoginType.FACEBOOK;
        } else if (loginType.equals("LOGIN_ACCOUNTKIT_PHONE")) {
            return LoginType.PHONE;
        }

        return LoginType.fromName(loginType);

    }

    @Override
    public void logout() {
        // Resets the account and login token, ends the Facebook login session, then publishes
        // INVALIDATE_USER so other components can react.
        setAccount(new Account());
        setLoginToken(null);
        LoginManager.getInstance().logOut();
        this.eventBus.publishEvent("com.brarozo.action.INVALIDATE_USER");
    }
}
