/*
 * Checked exception that keeps its message and code in its own fields rather than in Throwable's.
 */
package br.com.miretec.ifoodsdk.core.exceptions;

/**
 * Data-layer error carrying a message that is never null and an optional code.
 */
public class GeneralDaoErrorException extends Exception {

  private final String message;
  private final String code;

  /**
   * Ends with an empty message and an empty code.
   */
  public GeneralDaoErrorException() {
    this(null);
  }

  public GeneralDaoErrorException(String message) {
    this(message, "");
  }

  /**
   * Only the message gets a default; a null code stays null.
   */
  public GeneralDaoErrorException(String message, String code) {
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
