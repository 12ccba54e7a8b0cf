package br.com.miretec.webservice.authentication;

public interface InvalidUserListener
{
  /**
   * Called when the current user is no longer valid.
   */
  void onUserInvalidated();
}
