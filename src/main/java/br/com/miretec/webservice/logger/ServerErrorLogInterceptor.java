/*
 * Runs the request and reads the full response text. When logging is enabled, it logs requests
 * that got a non-200 HTTP status or a server code other than 00, 102 or 202. The log data holds
 * the session id, both codes, the method and the URL. The message pairs the request's query or
 * body with the response text. Login token values are masked in both the URL and the request text.
 * Reading the body consumes it, so the response is returned with a new body built from the text
 * that was read.
 */
package br.com.miretec.webservice.logger;

import okio.Buffer;

import br.com.miretec.webservice.response.JSONResponse;
import br.com.miretec.webservice.toolkit.FingerprintProvider;
import br.com.miretec.webservice.toolkit.JSONUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ServerErrorLogInterceptor implements Interceptor
{
  /**
   * Group 1 keeps the start or ?/&, the name and "=". The value up to the next & or # becomes ***,
   * so "p?a=1&loginToken=abc&b=2" becomes "p?a=1&loginToken=***&b=2".
   */
  private static final Pattern LOGIN_TOKEN_PARAM =
          Pattern.compile("((?:^|[?&])(?:loginToken|login_token)=)[^&#]*");

  private final LoggingInterceptorListener loggingInterceptorListener;
  private final FingerprintProvider fingerprintProvider;

  public ServerErrorLogInterceptor(
          final LoggingInterceptorListener loggingInterceptorListener,
          final FingerprintProvider fingerprintProvider)
  {
    this.loggingInterceptorListener = loggingInterceptorListener;
    this.fingerprintProvider = fingerprintProvider;
  }

  @Override
  public Response intercept(final Chain chain) throws IOException
  {
    final Request request = chain.request();
    final Response response = chain.proceed(request);
    final int responseHttpCode = response.code();
    final ResponseBody responseBody = response.body();
    // The body is read here even when logging is disabled, because string() consumes it and the
    // response must be rebuilt from this text at the end.
    final String responseText = responseBody != null ? responseBody.string() : null;

    if (loggingInterceptorListener.isLoggingInterceptorEnabled())
    {
      final RequestBody requestBody = request.body();
      String logMessage;
      final HashMap<String, String> logData;
      final JSONResponse jsonResponse = JSONUtils.getObject(responseText, JSONResponse.class);
      // Stays null when the response text yields no JSONResponse.
      String responseServerCode = null;
      boolean isServerError = false;

      if (jsonResponse != null)
      {
        responseServerCode = jsonResponse.getCode();
      }

      // Any server code other than these is logged as an error
      if(!"00".equals(responseServerCode) && !"102".equals(responseServerCode) && !"202".equals(responseServerCode))
      {
        isServerError = true;
      }

      if (responseHttpCode != 200 || isServerError)
      {
        final String method = request.method().toUpperCase();
        final String sessionID = fingerprintProvider.sessionId();

        logData = new HashMap<>();
        logData.put(LogAttribute.SESSION_ID.param(), sessionID);
        logData.put(LogAttribute.RESPONSE_HTTP_CODE.param(), String.valueOf(responseHttpCode));
        logData.put(LogAttribute.RESPONSE_SERVER_CODE.param(), responseServerCode);
        logData.put(LogAttribute.REQUEST_METHOD.param(), method);
        // For GET this entry is overwritten below with the URL minus its query, because the query
        // is logged as the request text instead.
        logData.put(LogAttribute.REQUEST_URL.param(), maskLoginToken(request.url().toString()));

        final HttpUrl url = request.url();
        final String urlString = url.toString();

        try
        {
          String requestBodyString;

          if ("GET".equalsIgnoreCase(method))
          {
            requestBodyString = url.query();
            final String urlWithoutQuery = requestBodyString == null ? urlString : urlString.replace("?" + requestBodyString, "");
            logData.put(LogAttribute.REQUEST_URL.param(), maskLoginToken(urlWithoutQuery));
          }
          else
          {
            final StringBuilder requestBodyBuilder = new StringBuilder();

            if (requestBody != null)
            {
              final Buffer buffer = new Buffer();
              // The request body is written into a buffer, which lets its text be logged.
              requestBody.writeTo(buffer);
              requestBodyBuilder.append(buffer.readUtf8());
            }

            requestBodyString = requestBodyBuilder.toString();
          }
          logMessage = "request: " + maskLoginToken(requestBodyString) + "\n--\nresponse: " + responseText;

          br.com.miretec.logger.Logger.INSTANCE.log("SERVICE", logMessage, logData);
        }
        catch (final Exception e)
        {
          logMessage = e.getMessage();
          logMessage = "error: " + logMessage;
          br.com.miretec.logger.Logger.INSTANCE.log("SERVICE", logMessage, logData);
        }
      }
    }

    // The rebuilt body keeps the original content type and carries the text that was already read.
    if (responseBody != null)
    {
      return response.newBuilder().body(
              ResponseBody.create(responseBody.contentType(), responseText)).build();
    }
    else
    {
      return response.newBuilder().build();
    }
  }

  /**
   * Returns null for null input, which covers a GET with no query.
   */
  private static String maskLoginToken(final String text)
  {
    if (text == null)
    {
      return null;
    }
    return LOGIN_TOKEN_PARAM.matcher(text).replaceAll("$1***");
  }

  /**
   * Maps each logged attribute to the key it is stored under in the log data map.
   */
  private enum LogAttribute
  {
    SESSION_ID("iFoodSessionId"),
    RESPONSE_HTTP_CODE("responseHttpCode"),
    RESPONSE_SERVER_CODE("responseServerCode"),
    REQUEST_METHOD("method"),
    REQUEST_URL("request");

    private String param;

    LogAttribute(String param)
    {
      this.param = param;
    }

    public String param()
    {
      return param;
    }
  }
}
