/*
 * Reports login, signup, session and password events, turning each LoginType into a text label
 * through the same three-way switch that several methods repeat. Login success also identifies the
 * account to the user and property trackers, sends the email as a push tag, and sets the crash
 * reporter's user name and email, while clearPushUser sends a null tag. Unknown LoginType
 * constants are logged to Crashlytics as a non-fatal IllegalStateException and fall back to the
 * "Email" label instead of failing. Trackers come from AnalyticsHolder through create(), because
 * the constructor is private.
 */
package com.brarozo.core.analytics.business.login;

import com.crashlytics.android.Crashlytics;
import com.miretec.webservice.model.account.Account;
import com.brarozo.core.analytics.trackers.AnalyticsTracker;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;
import com.brarozo.core.providers.AnalyticsHolder;
import com.brarozo.core.push.PushTags;
import com.brarozo.login.session.LoginType;

import java.util.HashMap;
import java.util.Map;

public final class LoginTrackerImpl implements LoginTracker {
    private final GoogleTracker eventLogger;
    private final PushAnalyticsTracker userTracker;
    private final AnalyticsTracker propertyTracker;

    public static LoginTrackerImpl create() {
        final PushAnalyticsTracker userTracker = AnalyticsHolder.getUserTracker();
        final AnalyticsTracker property = AnalyticsHolder.getPreferences();
        final GoogleTracker eventLogger = AnalyticsHolder.getTracker();
        return new LoginTrackerImpl(userTracker, property, eventLogger);
    }

    private LoginTrackerImpl(PushAnalyticsTracker userTracker, AnalyticsTracker propertyTracker, GoogleTracker eventLogger) {
        this.userTracker = userTracker;
        this.propertyTracker = propertyTracker;
        this.eventLogger = eventLogger;
    }

    @Override
    public void trackLoginSuccess(final Account account, final LoginType type) {
        // Identification is invoked before the switch, so with a null type both identify calls
        // still run before the switch throws NullPointerException.
        userTracker.identifyUser(account);
        propertyTracker.identifyUser(account);

        final Map<String,Object> properties = new HashMap<>();

        String loginType = "";
        // For example, EMAIL sends ("Login", "Email", "Sucesso").
        switch (type) {
            case EMAIL:
                loginType = "Email";
                properties.put("Tipo", "Email");
                break;
            case FACEBOOK:
                loginType = "Facebook";
                properties.put("Tipo", "Facebook");
                break;
            case PHONE:
                loginType = "AccountKit";
                properties.put("Tipo", "Telefone");
                break;
            default:
                // Any constant not listed is reported as a non-fatal error and then treated as
                // Email, so the success event still goes out.
                Crashlytics.logException(new IllegalStateException("Invalid loginType: " + type));
                loginType = "Email";
                break;
        }

        eventLogger.trackEvent("Login", loginType, "Sucesso");

        // account must be non-null, since its email and name are read here and below without
        // checks.
        PushTags.sendEmailTag(account.getEmail());

        Crashlytics.getInstance().core.setUserName(account.getName());
        Crashlytics.getInstance().core.setUserEmail(account.getEmail());
    }

    @Override
    public void trackLoginFailure(LoginType loginType) {
        final String type;
        switch (loginType) {
            case EMAIL:
                type = "Email";
                break;
            case FACEBOOK:
                type = "Facebook";
                break;
            case PHONE:
                type = "AccountKit";
                break;
            default:
                Crashlytics.logException(new IllegalStateException("Invalid loginType: " + loginType));
                type = "Email";
                break;
        }

        eventLogger.trackEvent("Login", type, "Falha");
    }

    @Override
    public void trackLoginCancel(LoginType loginType) {
        final String type;
        switch (loginType) {
            case EMAIL:
                type = "Email";
                break;
            case FACEBOOK:
                type = "Facebook";
                break;
            case PHONE:
                type = "AccountKit";
                break;
            default:
                Crashlytics.logException(new IllegalStateException("Invalid loginType: " + loginType));
                type = "Email";
                break;
        }

        eventLogger.trackEvent("Login", type, "Cancelar");
    }

    @Override
    public void trackAccountKitCancel() {
        // Fixed label that does not depend on any LoginType.
        eventLogger.trackEvent("Login", "AccountKit", "CancelarEmail");
    }

    @Override
    public void clearPushUser() {
        // Passes null where login success passes the account's email.
        PushTags.sendEmailTag(null);
    }

    @Override
    public void trackSignupSuccess(LoginType loginType) {
        final Map<String,Object> properties = new HashMap<>();
        // Every type ends in the same ("Login", "Cadastro", "Sucesso") event, and only an unknown
        // constant adds a Crashlytics report.
        switch (loginType) {
            case EMAIL:
                properties.put("Tipo", "Email");
                break;
            case FACEBOOK:
                properties.put("Tipo", "Facebook");
                break;
            case PHONE:
                properties.put("Tipo", "Telefone");
                break;
            default:
                Crashlytics.logException(new IllegalStateException("Invalid loginType: " + loginType));
                break;
        }

        eventLogger.trackEvent("Login", "Cadastro", "Sucesso");
    }

    @Override
    public void trackSignupFailure() {
        eventLogger.trackEvent("Login", "Cadastro", "Falha");
    }

    @Override
    public void trackSessionExpired(LoginType loginType) {
        final String type;
        // Unlike the other methods, this one accepts a null type and labels it "undefined" instead
        // of throwing at the switch.
        if (loginType == null) {
            type = "undefined";
        } else {
            switch (loginType) {
                case EMAIL:
                    type = "Email";
                    break;
                case FACEBOOK:
                    type = "Facebook";
                    break;
                case PHONE:
                    type = "AccountKit";
                    break;
                default:
                    Crashlytics.logException(new IllegalStateException("Invalid loginType: " + loginType));
                    type = "Email";
                    break;
            }
        }
        // Two-part event with no label, for example ("LoginExpirado", "Email").
        eventLogger.trackEvent("LoginExpirado", type);
    }

    @Override
    public void trackNoop() {

    }

    @Override
    public void trackPasswordChangeSuccess() {
        eventLogger.trackEvent("Alterar senha", "Sucesso");
    }

    @Override
    public void trackPasswordChangeError(String message) {
        // The message is sent unchanged as the label, so each distinct error text shows up as its
        // own label.
        eventLogger.trackEvent("Alterar senha", "Erro", message);
    }

    @Override
    public void trackForgotPasswordSuccess() {
        eventLogger.trackEvent("Esqueci Minha Senha", "Sucesso");
    }

    @Override
    public void trackForgotPasswordError(String message) {
        eventLogger.trackEvent("Esqueci Minha Senha", "Erro", message);
    }
}
