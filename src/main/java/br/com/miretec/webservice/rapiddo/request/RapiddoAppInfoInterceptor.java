/*
 * Adds Platform, app_version and Application headers to every OkHttp request. The first two come
 * from the AppInfoProvider on each call, and the third from appId. A null value skips its header
 * and sends an InvalidHeaderException to the logger, while the request still proceeds.
 */
package br.com.miretec.webservice.rapiddo.request;

import br.com.miretec.webservice.appinfo.AppInfoProvider;
import br.com.miretec.webservice.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RapiddoAppInfoInterceptor implements Interceptor {

    private static final String PLATFORM = "Platform";
    private static final String APP_VERSION = "app_version";
    private static final String APP_ID = "Application";

    private final AppInfoProvider appInfoProvider;
    private final Logger logger;

    public RapiddoAppInfoInterceptor(final AppInfoProvider appInfoProvider, final Logger logger) {
        this.appInfoProvider = appInfoProvider;
        this.logger = logger;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder requestBuilder = request.newBuilder();

        setHeaderOrLogIfNull(requestBuilder, PLATFORM, appInfoProvider.platform());
        setHeaderOrLogIfNull(requestBuilder, APP_VERSION, appInfoProvider.appVersion());
        // appId returns a fixed non-null string, so this header is always added and never logged
        // as missing.
        setHeaderOrLogIfNull(requestBuilder, APP_ID, appId());

        return chain.proceed(requestBuilder.build());
    }

    /**
     * The exception is only logged, never thrown, so a missing value does not fail the request.
     */
    private void setHeaderOrLogIfNull(final Request.Builder builder,
                                      final String headerName,
                                      final String headerOrNull) {
        if (headerOrNull == null) {
            logger.logException(new InvalidHeaderException(headerName));
            return;
        }

        builder.addHeader(headerName, headerOrNull);
    }

    private String appId() {
        return "<rapiddo-app-id>";
    }

    /**
     * Private and never thrown. It exists only to be logged, and its message names the missing
     * header, for example "Invalid header app_version".
     */
    private static class InvalidHeaderException extends Exception {
        private final String name;

        InvalidHeaderException(final String name) {
            this.name = name;
        }

        @Override
        public String getMessage() {
            return "Invalid header " + name;
        }
    }

}
