/*
 * Maps request bodies that cannot be read to HTTP 400 and logs the parse message; the void return
 * with @ResponseStatus means Spring writes the status with no response content.
 */
package obvatia.rest.exception;

import obvatia.rest.util.Logger;

import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;

@ControllerAdvice
public class RestRequestConfigurationExceptionHandler {
  @ExceptionHandler
  @ResponseStatus(HttpStatus.BAD_REQUEST)
  public void handle(HttpMessageNotReadableException e) {
    Logger.log("The request was not correct: " + e.getMessage());
  }
}
