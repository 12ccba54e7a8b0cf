/*
 * Attaches the saved login token to requests whose encoded path AuthenticatedRequests marks as
 * authenticated; any other request passes through untouched. Where the token goes depends first on
 * the path, then on the method. Underscore paths get a login_token query parameter for any method.
 * Otherwise a GET gets a loginToken query parameter, and a POST with a body gets loginToken
 * appended to its form body. Any other method, or a POST with no body, proceeds with no token.
 */
package br.com.miretec.webservice.authentication;

import okio.Buffer;

import br.com.miretec.webservice.requests.AuthenticatedRequests;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoginTokenInterceptor implements Interceptor
{
  private static final String METHOD_GET ="GET";
  private static final String METHOD_POST = "POST";
  private static final String PARAM_LOGIN_TOKEN = "loginToken";
  private static final String PARAM_LOGIN_TOKEN_UNDERSCORE = "login_token";

  private final SavedTokens sharedPrefsSavedTokens;

  public LoginTokenInterceptor(final SavedTokens sharedPrefsSavedTokens)
  {
    this.sharedPrefsSavedTokens = sharedPrefsSavedTokens;
  }

  @Override
  public Response intercept(final Chain chain) throws IOException
  {
    final Request request = chain.request();
    final HttpUrl url = request.url();

    if (!AuthenticatedRequests.Companion.isAuthenticatedPath(url.encodedPath()))
    {
      return chain.proceed(request);
    }

    final Request.Builder builder = request.newBuilder();

    // This check runs before the method checks, so an underscore path gets the query parameter
    // even on a POST.
    if (AuthenticatedRequests.Companion.useUnderscoreLoginToken(url.encodedPath()))
    {
      final HttpUrl.Builder urlBuilder = url.newBuilder();
      urlBuilder.addQueryParameter(PARAM_LOGIN_TOKEN_UNDERSCORE, sharedPrefsSavedTokens.getLoginToken());
      builder.url(urlBuilder.build());
    }
    else if (request.method().equals(METHOD_GET))
    {
      final HttpUrl.Builder urlBuilder = url.newBuilder();
      urlBuilder.addQueryParameter(PARAM_LOGIN_TOKEN, sharedPrefsSavedTokens.getLoginToken());
      builder.url(urlBuilder.build());
    }
    else if (request.method().equals(METHOD_POST))
    {
      final RequestBody body = request.body();

      if (body != null)
      {
        // post() swaps in the extended body while keeping the method as POST.
        builder.post(requestBodyWithLoginToken(body, PARAM_LOGIN_TOKEN, sharedPrefsSavedTokens.getLoginToken()));
      }
    }

    return chain.proceed(builder.build());
  }

  /**
   * Copies the whole body into a buffer and adds "&name=value" to the end, e.g. "a=1" becomes
   * "a=1&loginToken=T".
   */
  private RequestBody requestBodyWithLoginToken(
          final RequestBody requestBody,
          final String paramName,
          final String paramValue) throws IOException
  {
    final Buffer buffer = new Buffer();
    // The whole original body is copied into memory so that the token pair can be appended after
    // it. An empty body yields "&loginToken=T".
    requestBody.writeTo(buffer);

    // The token is form-encoded so that characters such as & or = inside it cannot split it into
    // extra parameters.
    buffer.writeString("&" + paramName + "=" + URLEncoder.encode(paramValue, "UTF-8"), Charset.defaultCharset());

    // The original content type is kept, so a form body is still sent as a form.
    return RequestBody.create(requestBody.contentType(), buffer.readUtf8());
  }
}
