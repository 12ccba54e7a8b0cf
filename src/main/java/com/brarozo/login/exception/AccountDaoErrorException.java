/*
 * Account data-access failure, built with or without a message that goes straight to
 * TypedDaoErrorException.
 */
package com.brarozo.login.exception;

import com.brarozo.core.exceptions.TypedDaoErrorException;

public class AccountDaoErrorException extends TypedDaoErrorException {
  public AccountDaoErrorException() {
    super();
  }

  public AccountDaoErrorException(final String message) {
    super(message);
  }
}
