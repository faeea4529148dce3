/*
 * Builds error responses for REST endpoints by turning any exception into a
 * RestWebServicesException, whose error code and HTTP status are wrapped with the current request
 * URI into a RestErrorResponse.
 */
package obvatia.rest.exception;

import obvatia.bl.rest.ABSRestReponseEntity;
import obvatia.bl.webservice.errors.ErrorMessages;
import obvatia.rest.dtos.gateway.RestErrorResponse;
import obvatia.rest.exceptions.gateway.RestWebServicesException;
import obvatia.rest.util.Logger;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
public class RestResponseHelper {

  public ResponseEntity<ABSRestReponseEntity> getRestErrorResponse(Exception ex) {
    RestWebServicesException rex;
    // Other exception types lose their own details: they become error code GE001 with status 500,
    // and only that code's message text is logged.
    if (!(ex instanceof RestWebServicesException)) {
      rex = new RestWebServicesException("GE001", HttpStatus.INTERNAL_SERVER_ERROR.value());
      Logger.log(ErrorMessages.getInstance().getMessage(rex.getErrorCode()));
    }
    else {
      rex = (RestWebServicesException) ex;
    }
    return getResponseEntity(rex);
  }

  private ResponseEntity<ABSRestReponseEntity> getResponseEntity(RestWebServicesException rex) {
    // Reads the request from the thread-bound request attributes, so this must run on a
    // request-handling thread; elsewhere currentRequestAttributes throws IllegalStateException.
    HttpServletRequest servletRequest = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
    RestErrorResponse response = new RestErrorResponse(rex, servletRequest.getRequestURI(), HttpStatus.valueOf(rex.getHttpStatus()));
    return new ResponseEntity<>(response, HttpStatus.valueOf(rex.getHttpStatus()));
  }
}
