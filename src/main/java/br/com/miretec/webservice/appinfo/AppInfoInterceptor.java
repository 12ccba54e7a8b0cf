/*
 * Adds eleven app and device headers to every outgoing request before passing it down the OkHttp
 * chain. Each value is read from the AppInfoProvider afresh for every request. A null value does
 * not fail the request: that header is left off and the missing name is reported to the Logger.
 */
package br.com.miretec.webservice.appinfo;

import br.com.miretec.webservice.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppInfoInterceptor implements Interceptor
{
  private static final String COUNTRY           = "Country";
  private static final String ACCEPT_LANGUAGE   = "Accept-Language";
  private static final String BROWSER           = "browser";
  private static final String MEDIUM            = "medium";
  private static final String PLATFORM          = "platform";
  private static final String APP_NAME          = "app_name";
  private static final String APP_PACKAGE_NAME  = "app_package_name";
  private static final String APP_BUILD         = "app_build";
  private static final String APP_VERSION       = "app_version";
  private static final String OS_VERSION        = "os_version";
  private static final String OS_NAME           = "os_name";

  private final AppInfoProvider appInfoProvider;
  private final Logger logger;

  public AppInfoInterceptor(AppInfoProvider appInfoProvider, Logger logger)
  {
    this.appInfoProvider = appInfoProvider;
    this.logger = logger;
  }

  @Override
  public Response intercept(Chain chain) throws IOException
  {
    // Requests are immutable in OkHttp, so headers go onto a builder copied from the incoming
    // request.
    final Request.Builder builder = chain.request().newBuilder();

    setHeaderOrLogIfNull(builder, COUNTRY, appInfoProvider.country());
    setHeaderOrLogIfNull(builder, ACCEPT_LANGUAGE, appInfoProvider.acceptLanguage());
    setHeaderOrLogIfNull(builder, BROWSER, appInfoProvider.browser());
    setHeaderOrLogIfNull(builder, MEDIUM, appInfoProvider.medium());
    setHeaderOrLogIfNull(builder, PLATFORM, appInfoProvider.platform());
    setHeaderOrLogIfNull(builder, APP_NAME, appInfoProvider.appName());
    setHeaderOrLogIfNull(builder, APP_PACKAGE_NAME, appInfoProvider.packageName());
    setHeaderOrLogIfNull(builder, APP_BUILD, appInfoProvider.appBuild());
    setHeaderOrLogIfNull(builder, APP_VERSION, appInfoProvider.appVersion());
    setHeaderOrLogIfNull(builder, OS_VERSION, appInfoProvider.osVersion());
    setHeaderOrLogIfNull(builder, OS_NAME, appInfoProvider.osName());

    // Only the rebuilt request, with the added headers, is sent on; the original request is not.
    return chain.proceed(builder.build());
  }

  /**
   * addHeader appends rather than replaces, so a header that is already on the request is sent
   * twice. The null check keeps a null value from ever reaching addHeader.
   */
  private void setHeaderOrLogIfNull(
      final Request.Builder builder,
      final String name,
      final String value)
  {
    if (null != value)
    {
      builder.addHeader(name, value);
    }
    else
    {
      // The exception is only created to be logged and is never thrown, so the request still
      // proceeds without this header.
      logger.logException(new InvalidHeaderException(name));
    }
  }

  /**
   * Carries the missing header's name into the log, so a null appBuild() shows up as "Invalid
   * header app_build".
   */
  private static class InvalidHeaderException extends Exception
  {
    private final String name;

    InvalidHeaderException(final String name)
    {
      this.name = name;
    }

    @Override
    public String getMessage()
    {
      return "Invalid header " + name;
    }
  }
}
