/*
 * Account business failure carrying an ErrorType and detail text, both passed unchanged to
 * TypedBusinessErrorException.
 */
package com.brarozo.login.exception;

import com.brarozo.core.exceptions.ErrorType;
import com.brarozo.core.exceptions.TypedBusinessErrorException;

public class AccountBusinessErrorException extends TypedBusinessErrorException {

  public AccountBusinessErrorException(final ErrorType type, final String detail) {
    super(type, detail);
  }
}
