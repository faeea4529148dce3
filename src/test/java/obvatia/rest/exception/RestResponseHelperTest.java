/*
 * Tests RestResponseHelper and RestResponseExceptionHandler directly, without a Spring context.
 * Each test builds an error answer from an exception and compares it, flattened into one string,
 * with the expected status, code, message and URI.
 */
package obvatia.rest.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import obvatia.rest.dtos.gateway.RestErrorResponse;
import obvatia.rest.exceptions.gateway.RestWebServicesException;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.authentication.ProviderNotFoundException;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.request.ServletWebRequest;

class RestResponseHelperTest {
  /**
   * Joins the response status, error code, message, body HTTP status and URI with spaces, so that
   * one assertEquals checks all five.
   */
  private static String answer(Exception ex) {
    ResponseEntity<?> answer = new RestResponseHelper().getRestErrorResponse(ex);
    RestErrorResponse body = (RestErrorResponse) answer.getBody();
    return answer.getStatusCodeValue() + " " + body.getErrorCode() + " " + body.getErrorMessage() + " " + body.getHttpStatus() + " " + body.getUri();
  }

  @Test
  void errorAnswersOfAGatewayRequest() {
    // The expected URI is the path of this mock request, bound to the thread through
    // RequestContextHolder; resetting it in finally keeps it from leaking into other tests on the
    // same thread.
    RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest("POST", "/gw/v1/orders")));
    try {
      // A plain IllegalStateException is expected as 500 with GE001 and a generic message that
      // leaves out its own text.
      assertEquals("500 GE001 An unexpected error occurred. 500 /gw/v1/orders", answer(new IllegalStateException("broken")));
      // A RestWebServicesException is expected to answer with its own status 404 and its code
      // GW404, which serves as both error code and message.
      assertEquals("404 GW404 GW404 404 /gw/v1/orders", answer(new RestWebServicesException("GW404", 404)));
    }
    finally {
      RequestContextHolder.resetRequestAttributes();
    }
  }

  @Test
  void providerNotFoundAnswers401() {
    // A ProviderNotFoundException is expected as 401 with the exception's message as the whole
    // body.
    ResponseEntity<Object> answer = new RestResponseExceptionHandler()
        .handleConflict(new ProviderNotFoundException("No provider"), new ServletWebRequest(new MockHttpServletRequest()));
    assertEquals("401 No provider", answer.getStatusCodeValue() + " " + answer.getBody());
  }
}
