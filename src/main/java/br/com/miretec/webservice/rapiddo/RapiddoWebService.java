/*
 * Holds one process-wide instance that builds a Retrofit client and runs calls against it, turning
 * the outcome into a JSONResponse or a typed object. init must run before the first getInstance,
 * because the constructor and the savedTokens initialiser read the static context and config.
 * addInterceptors must also come first, since added interceptors are copied into the OkHttp client
 * only once, when the instance is built. Each request goes through the app-info interceptor, then
 * the token interceptor, then any added interceptors, in that order.
 */
package br.com.miretec.webservice.rapiddo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import br.com.miretec.webservice.authentication.SavedTokens;
import br.com.miretec.webservice.authentication.SharedPrefsSavedTokens;
import br.com.miretec.webservice.debug.WebServiceDebugConfig;
import br.com.miretec.webservice.rapiddo.request.RapiddoAppInfoInterceptor;
import br.com.miretec.webservice.rapiddo.response.JSONMap;
import br.com.miretec.webservice.rapiddo.response.RapiddoErrorResponse;
import br.com.miretec.webservice.response.JSONResponse;
import br.com.miretec.webservice.toolkit.JSONUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RapiddoWebService {

    /**
     * A weak reference, so the stored context can be collected. Building the instance needs get()
     * to still return it.
     */
    private static WeakReference<Context> contextWeakReference;
    /**
     * Null until addInterceptors is first called. Only the constructor reads it.
     */
    private static List<Interceptor> interceptors;
    private static RapiddoWebService singletonInstance;
    /**
     * Set by init and read while the instance is built, including by the savedTokens initialiser
     * below.
     */
    public static RapiddoWebServiceConfig webServiceConfig;
    private final Retrofit retrofit;

    public final String deviceId;

    /**
     * Field initialisers run before the constructor body, so this also depends on init having
     * stored a context and config.
     */
    public final SavedTokens savedTokens = new SharedPrefsSavedTokens(
        contextWeakReference.get(),
        webServiceConfig.externalTokenMigrationProvider()
    );


    @SuppressLint("HardwareIds")
    private RapiddoWebService() {

        // ANDROID_ID is read once per process and kept for the life of the instance.
        deviceId = Settings.Secure.getString(contextWeakReference.get().getContentResolver(),
            Settings.Secure.ANDROID_ID);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        httpClientBuilder.addInterceptor(new RapiddoAppInfoInterceptor(
            webServiceConfig.appInfoProvider(),
            webServiceConfig.logger()
        ));

        httpClientBuilder.addInterceptor(new RapiddoTokenInterceptor(
            webServiceConfig.rapiddoTokenProvider()
        ));

        // Null when addInterceptors was never called. Added interceptors run after the two
        // built-in ones.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                httpClientBuilder.addInterceptor(interceptor);
            }
        }

        final OkHttpClient okHttpClient = httpClientBuilder.build();


                retrofit = new Retrofit.Builder()
            .baseUrl("https://sdk-api.example/v1/client/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    }

    /**
     * The first call builds the instance. Later calls return that same object, so a later init or
     * addInterceptors call changes nothing in it.
     */
    public static synchronized RapiddoWebService getInstance() {
        if (singletonInstance == null) {
            synchronized (RapiddoWebService.class) {
                if (singletonInstance == null) {
                    singletonInstance = new RapiddoWebService();
                }
            }
        }
        return singletonInstance;
    }

    /**
     * Only stores the values. Nothing is built until getInstance is first called.
     */
    public static void init(Context context, RapiddoWebServiceConfig config) {
        contextWeakReference = new WeakReference<>(context);
        webServiceConfig = config;
    }

    /**
     * Repeated calls add to the list and keep what was there before. Passing null makes
     * ArrayList.addAll throw NullPointerException.
     */
    public static synchronized void addInterceptors(List<Interceptor> interceptorsArray) {

        if (interceptors == null) {
            interceptors = new ArrayList<>();
        }

        interceptors.addAll(interceptorsArray);
    }

    /**
     * Returns a Retrofit proxy for the given interface, backed by the shared client and its
     * interceptors.
     */
    public <T> T createRequests(Class<T> api) {
        return retrofit.create(api);
    }

    public <T> T executeGeneric(final Call<ResponseBody> request, final Class<T> classe) {
        return executeSimpleGeneric(request, classe);
    }

    /**
     * Returns null for a non-2xx status, a missing body, or any exception, so the caller cannot
     * tell these cases apart.
     */
    private <T> T executeSimpleGeneric(final Call<ResponseBody> request,
                                       final Class<T> clazz) {
            try {
                final Response<ResponseBody> response = request.execute();
                if (response.isSuccessful()) {
                    return handleSuccessfulGenericResponse(response, clazz);
                }
            } catch (Exception ignored) {
            }

        return null;
    }

    public JSONResponse executeSimple(final Call<ResponseBody> request) {
        try {
            // Debug hooks: simulated latency and forced failure
            if (WebServiceDebugConfig.Companion.getDelay() > 0) {
                // An interrupted sleep is cut short and the request still runs.
                try {
                    Thread.sleep(WebServiceDebugConfig.Companion.getDelay());
                } catch (InterruptedException ignored) {
                }
            }

            // The forced failure returns code "100" without touching the network.
            if (WebServiceDebugConfig.Companion.getAlwaysError()) {
                return new JSONResponse("100", "Ocorreu algum problema com sua conexão.");
            }

            // A synchronous Retrofit call, so it blocks the calling thread until the response
            // arrives.
            final Response<ResponseBody> response = request.execute();
            if (response.isSuccessful()) {
                return handleSuccessfulResponse(response);
            }

            return handleErrorOnResponse(response);
        } catch (IOException e) {
            // Only IOException becomes code "999". Runtime exceptions, such as ones thrown while
            // parsing, reach the caller.
            return new JSONResponse("999", "Ocorreu algum problema com sua conexão.");
        }
    }

    /**
     * Runs only for a 2xx status. The whole body is parsed into a JSONMap and tagged with code
     * "00". A null body gives null instead of a JSONResponse.
     */
    private JSONResponse handleSuccessfulResponse(final Response<ResponseBody> response) {
        final ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return null;
        }

        final JSONResponse newResponse = new JSONResponse();
        newResponse.setData(JSONUtils.getObject(responseBody.byteStream(), JSONMap.class));
        newResponse.setCode("00");
        return newResponse;
    }

    private <T> T handleSuccessfulGenericResponse(final Response<ResponseBody> response, final Class<T> clazz) {
        final ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return null;
        }

        return JSONUtils.getObject(responseBody.byteStream(), clazz);
    }

    /**
     * Builds the error result in this order: the body read as a JSONResponse, then the error body
     * read as a RapiddoErrorResponse with its numeric code turned into text, then a message picked
     * from the HTTP status. The first one that gives a result wins.
     */
    private JSONResponse handleErrorOnResponse(final Response<ResponseBody> response) {
        JSONResponse errorResponse = null;
        final ResponseBody responseBody = response.body();
        if (responseBody != null) {
            errorResponse = JSONUtils.getObject(responseBody.byteStream(), JSONResponse.class);
        }

        if (errorResponse == null) {
            final ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                final RapiddoErrorResponse error = JSONUtils.getObject(errorBody.byteStream(), RapiddoErrorResponse.class);
                if (error != null) {
                    errorResponse = new JSONResponse(String.valueOf(error.getCode()), error.getMessage());
                }
            }
        }

        if (errorResponse != null) {
            return errorResponse;
        }

        // The status number becomes the code text, so a 404 gives code "404".
        int statusCode = response.code();
        final String code = String.valueOf(statusCode);
        final String message;
        // Status 301 maps to the fixed 3xx text, and 500 to 504 to the server-side text. Any other
        // status, such as 404 or 505, uses the message of the status line.
        if (statusCode >= 300 && statusCode < 400) {
            message = "Não foi possível identificar a requisição.";
        } else if (statusCode >= 500 && statusCode <= 504) {
            message = "Há algo errado. Estamos trabalhando para solucionar o mais rápido possível. Tente novamente em alguns minutos.";
        } else {
            message = response.message();
        }

        errorResponse = new JSONResponse(code, message);
        return errorResponse;
    }

}
