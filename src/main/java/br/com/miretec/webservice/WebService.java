/*
 * Builds one Retrofit client over an OkHttp interceptor chain and runs calls synchronously,
 * turning each reply into a JSONResponse or GenericResponse. init must run before the first
 * getInstance, because the constructor reads the stored context and config. addInterceptors only
 * reaches the client if called before that first getInstance, since the chain is built once.
 * execute wraps executeSimple with token handling: a session_token header is stored on every
 * reply, code 102 clears it and retries once, and code 202 on an authenticated path triggers up to
 * three re-authentications before the user is reported invalid.
 */
package br.com.miretec.webservice;

import android.content.Context;

import br.com.miretec.webservice.appinfo.AppInfoInterceptor;
import br.com.miretec.webservice.authentication.CredentialInterceptor;
import br.com.miretec.webservice.authentication.LoginTokenInterceptor;
import br.com.miretec.webservice.authentication.SavedTokens;
import br.com.miretec.webservice.authentication.SharedPrefsSavedTokens;
import br.com.miretec.webservice.debug.WebServiceDebugConfig;
import br.com.miretec.webservice.logger.ServerErrorLogInterceptor;
import br.com.miretec.webservice.requests.AuthenticatedRequests;
import br.com.miretec.webservice.response.GenericResponse;
import br.com.miretec.webservice.response.JSONResponse;
import br.com.miretec.webservice.timeout.TimeoutInterceptor;
import br.com.miretec.webservice.toolkit.JSONUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public final class WebService {
    public static WebServiceConfig webServiceConfig;
    public final SavedTokens savedTokens;
    private static final String HEADER_KEY_SESSION_TOKEN = "session_token";

    private static List<Interceptor> interceptors;
    private static WebService singletonInstance;
    /**
     * Read only in the constructor, to build the saved tokens.
     */
    private static WeakReference<Context> contextWeakReference;

    private final Retrofit retrofit;

    private WebService() {
        this.savedTokens = new SharedPrefsSavedTokens(
                contextWeakReference.get(),
                webServiceConfig.externalTokenMigrationProvider()
        );

        // Runs after savedTokens is assigned, since the credential and login token interceptors
        // capture that reference.
        this.retrofit = createRetrofit();
    }

    private Retrofit createRetrofit() {
        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // OkHttp runs application interceptors in the order added: credentials, app info, login
        // token, timeout, then caller-supplied ones, with server error logging last and nearest
        // the network.
        httpClientBuilder
                .addInterceptor(new CredentialInterceptor(
                        savedTokens,
                        webServiceConfig.accessKey(),
                        webServiceConfig.secretKey(),
                        webServiceConfig.fingerprintProvider())
                );

        httpClientBuilder
                .addInterceptor(new AppInfoInterceptor(
                        webServiceConfig.appInfoProvider(),
                        webServiceConfig.logger())
                );

        httpClientBuilder.addInterceptor(new LoginTokenInterceptor(savedTokens));

        httpClientBuilder.addInterceptor(new TimeoutInterceptor());

        // Null when addInterceptors was never called before the client was built.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                httpClientBuilder.addInterceptor(interceptor);
            }
        }

        httpClientBuilder.addInterceptor(new ServerErrorLogInterceptor(
                webServiceConfig.onLoggingInterceptorListener(),
                webServiceConfig.fingerprintProvider()
        ));

        OkHttpClient client = httpClientBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(webServiceConfig.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create());

        return builder.build();
    }

    /**
     * The client and saved tokens are built on the first call only. Later calls return the same
     * instance, though listeners are still read from the static config at call time.
     */
    public static synchronized WebService getInstance() {
        if (singletonInstance == null) {
            synchronized (WebService.class) {
                if (singletonInstance == null) {
                    singletonInstance = new WebService();
                }
            }
        }

        return singletonInstance;
    }

    /**
     * Only stores the values; nothing is built until getInstance.
     */
    public static void init(Context context, WebServiceConfig webServiceConfig) {
        WebService.contextWeakReference = new WeakReference<>(context);
        WebService.webServiceConfig = webServiceConfig;
    }

    /**
     * Appends, keeping duplicates, and never clears earlier additions.
     */
    public static synchronized void addInterceptors(List<Interceptor> newInterceptors) {
        if (interceptors == null) {
            interceptors = new ArrayList<>();
        }
        interceptors.addAll(newInterceptors);
    }

    public <T> T createRequests(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public <T> GenericResponse<T> executeGeneric(final Call<ResponseBody> call,
                                                 Class<T> returnType) {
        return executeSimpleGeneric(call, returnType);
    }

    /**
     * Any exception or non-2xx status gives GenericResponse(false, null), while a 2xx reply with
     * no body gives (true, null).
     */
    private <T> GenericResponse<T> executeSimpleGeneric(final Call<ResponseBody> call, final Class<T> returnType) {
        try {
            Response<ResponseBody> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                return handleSuccessfulGenericResponse(httpResponse, returnType);
            }
        } catch (Exception ignored) {

        }

        return new GenericResponse<>(false, null);
    }

    public JSONResponse execute(final Call<ResponseBody> call) {
        JSONResponse response = executeSimple(call);
        if (hasSessionTokenExpired(response)) {
            savedTokens.clearSessionToken();
            // A Retrofit call can be executed only once, so each retry runs a clone.
            response = executeSimple(call.clone());
        }

        // For example, if the first reply and three retries all return 202, reAuthenticate runs
        // three times and the loop stops with the last 202 reply. The path check always uses the
        // original request.
        int reAuthRetries = 3;
        while (AuthenticatedRequests.Companion.isAuthenticatedPath(call.request().url().encodedPath())
                && hasLoginTokenExpired(response)
                && reAuthRetries > 0) {
            reAuthRetries--;
            reAuthenticate();
            response = executeSimple(call.clone());
        }

        // A 202 on a path that is not authenticated skips the loop and reaches this branch at
        // once, invalidating the user without a retry.
        if (hasLoginTokenExpired(response)) {
            webServiceConfig.invalidUserListener().onUserInvalidated();

            savedTokens.clearLoginToken();
        } else {
            savedTokens.saveLoginTokenIfNeeded(response);
        }

        return response;
    }

    /**
     * The debug delay and forced error are applied before any network call. Only IOException is
     * mapped, to code 999; other exceptions reach the caller.
     */
    public JSONResponse executeSimple(final Call<ResponseBody> call) {
        try {
            if (WebServiceDebugConfig.Companion.getDelay() > 0) {
                try {
                    Thread.sleep(WebServiceDebugConfig.Companion.getDelay());
                } catch (InterruptedException ignored) {

                }
            }

            if (WebServiceDebugConfig.Companion.getAlwaysError()) {
                return new JSONResponse("100", "Ocorreu algum problema com sua conexão.");
            }

            Response<ResponseBody> httpResponse = call.execute();
            // Runs before the status check, so error replies can also update the session token.
            saveSessionTokenIfNeeded(httpResponse);

            if (httpResponse.isSuccessful()) {
                return handleSuccessfulResponse(httpResponse);
            } else {
                return handleErrorOnResponse(httpResponse);
            }
        } catch (IOException ex) {
            return new JSONResponse("999", "Ocorreu algum problema com sua conexão.");
        }
    }

    private void saveSessionTokenIfNeeded(Response<ResponseBody> httpResponse) {
        String sessionToken = httpResponse.headers().get(HEADER_KEY_SESSION_TOKEN);
        if (sessionToken != null) {
            savedTokens.saveSessionToken(sessionToken);
        }
    }

    private boolean hasSessionTokenExpired(JSONResponse jsonResponse) {
        return jsonResponse != null && "102".equals(jsonResponse.getCode());
    }

    private boolean hasLoginTokenExpired(JSONResponse jsonResponse) {
        return jsonResponse != null && "202".equals(jsonResponse.getCode());
    }

    private JSONResponse handleSuccessfulResponse(Response<ResponseBody> httpResponse) {
        ResponseBody body = httpResponse.body();
        // Null when the body is null; the expiry checks treat a null response as not expired.
        return body == null ? null : JSONUtils.getObject(body.byteStream(), JSONResponse.class);
    }

    private <T> GenericResponse<T> handleSuccessfulGenericResponse(Response<ResponseBody> httpResponse, Class<T> returnType) {
        ResponseBody body = httpResponse.body();
        return body == null ? new GenericResponse<T>(true, null) :
                new GenericResponse<T>(true, JSONUtils.getObject(body.byteStream(), returnType));
    }

    /**
     * The error body is tried first. If it is missing or parses to null, the HTTP status becomes
     * the code, so a 503 with an empty body yields code "503" and the fixed server message.
     */
    private JSONResponse handleErrorOnResponse(Response<ResponseBody> httpResponse) {
        JSONResponse jsonResponse = null;
        ResponseBody body = httpResponse.errorBody();

        if (body != null) {
            jsonResponse = JSONUtils.getObject(body.byteStream(), JSONResponse.class);
        }

        if (jsonResponse != null) {
            return jsonResponse;
        }

        int code = httpResponse.code();
        String message;

        // Statuses 300 to 399 and 500 to 504 get fixed messages; any other status, for example 404
        // or 505, uses the message of the status line.
        if (code >= 300 && code < 400) {
            message = "Não foi possível identificar a requisição.";
        } else if (code >= 500 && code <= 504) {
            message = "Há algo errado. Estamos trabalhando para solucionar o mais " +
                    "rápido possível. Tente novamente em alguns minutos.";
        } else {
            message = httpResponse.message();
        }

        jsonResponse = new JSONResponse(String.valueOf(code), message);
        return jsonResponse;
    }

    public String getSavedLoginToken() {
        // Returns "" only when savedTokens is null.
        return savedTokens != null ? savedTokens.getLoginToken() : "";
    }

    public void logout() {
        savedTokens.clearLoginToken();
    }

    /**
     * Goes through executeSimple, not execute, so the re-authentication request itself never
     * triggers the retry loop. It still passes through every interceptor of the shared client.
     */
    private void reAuthenticate() {
        final Call<ResponseBody> call = retrofit.create(ReAuthenticateRequest.class)
                .reAuthenticate(savedTokens.getLoginToken(), savedTokens.getExternalToken());
        final JSONResponse response = executeSimple(call);
        saveAccountIfNeeded(response);
        savedTokens.saveLoginTokenIfNeeded(response);
    }

    /**
     * The listener fires only on code "00" with an "account" key in the data; that value is cast
     * to a map without a check.
     */
    private void saveAccountIfNeeded(JSONResponse response) {
        if (response != null) {
            final Map<String, Object> responseData = response.getData();
            if ("00".equals(response.getCode()) && responseData != null && responseData.containsKey("account")) {
                webServiceConfig.accountListener().onAccountChange((Map<String, Object>) responseData.get("account"));
            }
        }
    }

    /**
     * The relative path is resolved against the configured base URL.
     */
    private interface ReAuthenticateRequest {

        @POST("customer/reauthenticate")
        @FormUrlEncoded
        Call<ResponseBody> reAuthenticate(
                @Field(value = "loginToken") String loginToken,
                @Field(value = "externalToken") String externalToken
        );
    }
}
