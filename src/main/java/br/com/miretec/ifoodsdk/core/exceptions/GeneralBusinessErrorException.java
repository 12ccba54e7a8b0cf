/*
 * Checked business error that carries a message and an optional code.
 */
package br.com.miretec.ifoodsdk.core.exceptions;

public class GeneralBusinessErrorException extends Exception {

  /**
   * Shadows Throwable's message, which stays unset because no super constructor receives it.
   */
  private final String message;
  private final String code;

  public GeneralBusinessErrorException() {
    this(null);
  }

  public GeneralBusinessErrorException(String message) {
    this(message, "");
  }

  public GeneralBusinessErrorException(String message, String code) {
    // A null message becomes an empty string. The code is stored as given, so the three-argument
    // form may leave it null.
    this.message = message == null ? "" : message;
    this.code = code;
  }

  @Override
  public String getMessage() {
    return message;
  }

  public String getCode() {
    return code;
  }
}
