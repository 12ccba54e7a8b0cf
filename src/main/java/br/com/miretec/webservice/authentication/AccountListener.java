/*
 * Callback that receives a raw Map of account data on change.
 */
package br.com.miretec.webservice.authentication;

import java.util.Map;

public interface AccountListener
{
  void onAccountChange(Map accountData);
}
