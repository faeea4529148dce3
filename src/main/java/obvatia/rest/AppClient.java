/*
 * Holds the app server's base URL, injected by Spring, and publishes the bean through a static
 * field; getInstance answers null until Spring has built the bean.
 */
package obvatia.rest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Where the app server is, from the setting appserver.url.
 */
@Component
public class AppClient {
  private static AppClient instance;

  private final String appServerUrl;

  public AppClient(@Value("${appserver.url}") String appServerUrl) {
    this.appServerUrl = appServerUrl;
    instance = this;
  }

  public static AppClient getInstance() {
    return instance;
  }

  public String getAppServerUrl() {
    return appServerUrl;
  }
}
