/*
 * Turns a ServerArchipelException or any RuntimeException that escapes a controller into an HTTP
 * error response through the Spring base class's handleExceptionInternal, choosing the status and
 * body by the exception's concrete type.
 */
package obvatia.rest.exception;

import obvatia.exceptions.RecordChangedException;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.ProviderNotFoundException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@ControllerAdvice
public class RestResponseExceptionHandler extends ResponseEntityExceptionHandler {
  @ExceptionHandler(value = { ServerArchipelException.class, RuntimeException.class })
  protected ResponseEntity<Object> handleConflict(Exception ex, WebRequest request) {
    // ProviderNotFoundException is itself a RuntimeException, so it has to be tested before the
    // fallback; provider failures get 401, while every other handled exception gets 409.
    if (ex instanceof ProviderNotFoundException) {
      return handleExceptionInternal(ex, ex.getMessage(), new HttpHeaders(), HttpStatus.UNAUTHORIZED, request);
    }
    else if (ex instanceof RecordChangedException) {
      // For this type the body is getOriginalMessage rather than getMessage, still with 409.
      return handleExceptionInternal(ex, ((RecordChangedException) ex).getOriginalMessage(), new HttpHeaders(), HttpStatus.CONFLICT, request);
    }
    else {
      return handleExceptionInternal(ex, ex.getMessage(), new HttpHeaders(), HttpStatus.CONFLICT, request);
    }
  }
}
