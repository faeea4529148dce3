/*
 * Pairs a status code with an error message to describe the result of validating a station's
 * request body; RestApiStatusCode also carries the HTTP status, 200 or 400.
 */
package obvatia.rest.inwatec;

import obvatia.bl.webservices.rest.RestApiStatusCode;

/**
 * The first validation rule that a request body fails.
 */
public class DTOInwatecValidationResponse {
  private final RestApiStatusCode code;
  private final String            errorMessage;

  public DTOInwatecValidationResponse(RestApiStatusCode code, String errorMessage) {
    this.code = code;
    this.errorMessage = errorMessage;
  }

  public RestApiStatusCode getCode() {
    return code;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
