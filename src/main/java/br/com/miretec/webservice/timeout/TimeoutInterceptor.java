/*
 * OkHttp interceptor that turns per-request timeout headers into chain timeouts for that one call
 * only.
 */
package br.com.miretec.webservice.timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Applies the CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT request headers (milliseconds) to
 * the call and removes them before the request is sent.
 */
public class TimeoutInterceptor implements Interceptor
{
  private static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
  private static final String READ_TIMEOUT = "READ_TIMEOUT";
  private static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";

  @Override
  public Response intercept(final Chain chain) throws IOException
  {
    final Request request = chain.request();
    // withConnectTimeout and the others return a new chain, so each result is reassigned; an
    // absent header leaves the client's own timeout in place.
    Chain timedChain = chain;

    final String connectTimeout = request.header(CONNECT_TIMEOUT);
    if (connectTimeout != null)
    {
      // The header must hold a whole number of milliseconds: "5000" gives a 5-second connect
      // timeout, while non-numeric text throws NumberFormatException out of intercept.
      timedChain = timedChain.withConnectTimeout(Integer.parseInt(connectTimeout), TimeUnit.MILLISECONDS);
    }

    final String readTimeout = request.header(READ_TIMEOUT);
    if (readTimeout != null)
    {
      timedChain = timedChain.withReadTimeout(Integer.parseInt(readTimeout), TimeUnit.MILLISECONDS);
    }

    final String writeTimeout = request.header(WRITE_TIMEOUT);
    if (writeTimeout != null)
    {
      timedChain = timedChain.withWriteTimeout(Integer.parseInt(writeTimeout), TimeUnit.MILLISECONDS);
    }

    // proceed is called on timedChain so that the overrides apply; removing a header that is
    // absent changes nothing.
    return timedChain.proceed(request.newBuilder()
            .removeHeader(CONNECT_TIMEOUT)
            .removeHeader(READ_TIMEOUT)
            .removeHeader(WRITE_TIMEOUT)
            .build());
  }
}
