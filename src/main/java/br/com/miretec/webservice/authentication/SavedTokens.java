/*
 * Storage for login, session and external tokens; both credential interceptors read login and
 * session tokens per request.
 */
package br.com.miretec.webservice.authentication;

import br.com.miretec.webservice.response.JSONResponse;

public interface SavedTokens
{
  String getLoginToken();
  String getSessionToken();
  String getExternalToken();

  void saveSessionToken(String sessionToken);
  void saveExternalToken(String signature);
  void saveLoginTokenIfNeeded(JSONResponse response);

  void clearLoginToken();
  void clearSessionToken();
}
