/*
 * A checked exception whose message is its error code; getErrorCode returns the same string.
 */
package obvatia.exceptions;

public class WebServicesException extends Exception {
  private final String errorCode;

  public WebServicesException(String errorCode) {
    super(errorCode);
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }
}
