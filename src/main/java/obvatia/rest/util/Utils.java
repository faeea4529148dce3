package obvatia.rest.util;

import obvatia.bl.webservices.rest.RestApiStatusCode;
import obvatia.proxy.RestClientProxyAppServer;
import obvatia.rest.AppClient;
import obvatia.rest.model.AbsResponseEntity;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

@Component
public class Utils {
  private final AppClient appClient;

  public Utils(AppClient appClient) {
    this.appClient = appClient;
  }

  /**
   * The proxy through which every call reaches the app server.
   */
  public RestClientProxyAppServer getProxy() {
    return new RestClientProxyAppServer(appClient, true, null);
  }

  /**
   * Answers the message with the HTTP status of the code.
   */
  public AbsResponseEntity<Object> fromRestResponse(RestApiStatusCode code, String message) {
    return new AbsResponseEntity<>(message, HttpStatus.valueOf(code.getHttpStatus()));
  }
}
