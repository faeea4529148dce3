package obvatia.bl.webservices.rest;

/**
 * Outcome of a REST API call, with the HTTP status that answers it.
 */
public enum RestApiStatusCode {
  OK(200),
  BAD_REQUEST(400);

  private final int httpStatus;

  RestApiStatusCode(int httpStatus) {
    this.httpStatus = httpStatus;
  }

  public int getHttpStatus() {
    return httpStatus;
  }
}
