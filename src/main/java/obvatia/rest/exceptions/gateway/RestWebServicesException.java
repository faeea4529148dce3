package obvatia.rest.exceptions.gateway;

/**
 * A gateway error: its code names the message in ErrorMessages, its HTTP status is the answer's.
 */
public class RestWebServicesException extends RuntimeException {
  private final String errorCode;
  private final int httpStatus;

  public RestWebServicesException(String errorCode, int httpStatus) {
    super(errorCode);
    this.errorCode = errorCode;
    this.httpStatus = httpStatus;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public int getHttpStatus() {
    return httpStatus;
  }
}
