/*
 * Adds an Authorization header to every outgoing OkHttp request. It copies the request, sets the
 * value to "Bearer " followed by the token the supplied provider returns, and passes the rebuilt
 * request down the chain.
 */
package br.com.miretec.webservice.rapiddo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RapiddoTokenInterceptor implements Interceptor {

    private static final String AUTHORIZATION = "Authorization";

    private RapiddoTokenProvider provider;

    /**
     * Package-private, so it is created inside this package, where RapiddoWebService registers it
     * with the token provider from its config.
     */
    RapiddoTokenInterceptor(final RapiddoTokenProvider provider) {
        this.provider = provider;
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder requestBuilder = request.newBuilder();
        // The provider is asked on every request, so a changed token applies from the next call
        // on.
        setHeader(requestBuilder, AUTHORIZATION, "Bearer " + provider.provide());
        return chain.proceed(requestBuilder.build());
    }

    private void setHeader(final Request.Builder builder,
                           final String headerName,
                           final String headerOrNull) {
        if (headerOrNull == null) {
            return;
        }

        // OkHttp's addHeader appends rather than replaces, so an Authorization header already on
        // the request stays next to this one.
        builder.addHeader(headerName, headerOrNull);
    }
}
