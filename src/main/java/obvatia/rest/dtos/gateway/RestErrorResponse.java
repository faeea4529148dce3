/*
 * The body of a gateway error answer: the exception's code, the message that ErrorMessages gives
 * for it (the code itself when the bundle has no entry), the HTTP status, and the request URI.
 */
package obvatia.rest.dtos.gateway;

import obvatia.bl.rest.ABSRestReponseEntity;
import obvatia.bl.webservice.errors.ErrorMessages;
import obvatia.rest.exceptions.gateway.RestWebServicesException;

import org.springframework.http.HttpStatus;

public class RestErrorResponse extends ABSRestReponseEntity {
  private final String errorCode;
  private final String errorMessage;
  private final int httpStatus;
  private final String uri;

  public RestErrorResponse(RestWebServicesException ex, String requestURI, HttpStatus status) {
    errorCode = ex.getErrorCode();
    errorMessage = ErrorMessages.getInstance().getMessage(errorCode);
    // Comes from the status argument; the exception's own getHttpStatus is not read here.
    httpStatus = status.value();
    uri = requestURI;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public int getHttpStatus() {
    return httpStatus;
  }

  public String getUri() {
    return uri;
  }
}
