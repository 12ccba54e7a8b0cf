/*
 * Adds credential and device-fingerprint headers to every request. The login token header is
 * always added. A saved session token is sent when there is one; otherwise the access and secret
 * keys fixed at construction are sent. Session, cloud and device ids from the FingerprintProvider
 * come last. Tokens are read from SavedTokens on each call, so saving or clearing a token changes
 * the very next request.
 */
package br.com.miretec.webservice.authentication;

import br.com.miretec.webservice.toolkit.FingerprintProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CredentialInterceptor implements Interceptor
{
  /**
   * Despite the PARAM prefix, all seven constants are used as header names, not query parameters.
   */
  private static final String PARAM_ACCESS_KEY = "access_key";
  private static final String PARAM_SECRET_KEY = "secret_key";
  private static final String PARAM_LOGIN_TOKEN = "login_token";
  private static final String PARAM_SESSION_TOKEN = "session_token";
  private static final String PARAM_SESSION_ID = "X-Ifood-Session-Id";
  private static final String PARAM_CLOUD_ID = "X-Ifood-Cloud-Id";
  private static final String PARAM_DEVICE_ID = "X-Ifood-Device-Id";

  private final SavedTokens savedTokens;
  private final String accessKey;
  private final String secretKey;
  private final FingerprintProvider fingerprintProvider;

  public CredentialInterceptor(
          final SavedTokens savedTokens,
          final String accessKey,
          final String secretKey,
          final FingerprintProvider fingerprintProvider)
  {
    this.savedTokens = savedTokens;
    this.accessKey = accessKey;
    this.secretKey = secretKey;
    this.fingerprintProvider = fingerprintProvider;
  }

  @Override
  public Response intercept(final Chain chain) throws IOException
  {
    final Request.Builder builder = chain.request().newBuilder();

    builder.addHeader(PARAM_LOGIN_TOKEN, savedTokens.getLoginToken());

    final String sessionToken = savedTokens.getSessionToken();

    // A session token takes precedence: when one is saved, the access and secret keys are not sent
    // at all.
    if (sessionToken != null)
    {
        builder.addHeader(PARAM_SESSION_TOKEN, sessionToken);
    }
    else
    {
        builder.addHeader(PARAM_ACCESS_KEY, accessKey);
        builder.addHeader(PARAM_SECRET_KEY, secretKey);
    }

    builder.addHeader(PARAM_SESSION_ID, fingerprintProvider.sessionId());
    builder.addHeader(PARAM_CLOUD_ID, fingerprintProvider.cloudId());
    builder.addHeader(PARAM_DEVICE_ID, fingerprintProvider.deviceId());

    return chain.proceed(builder.build());
  }
}
