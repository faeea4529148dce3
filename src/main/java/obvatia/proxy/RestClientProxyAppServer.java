package obvatia.proxy;

import obvatia.bl.session.UserSession;
import obvatia.bl.webservices.rest.rere.IRepairRegistrationMgr;
import obvatia.dto.AngularSessionInfoDTO;
import obvatia.rest.AppClient;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * REST client of the app server. A call is a POST of its arguments, as a JSON array, to
 * {app server}/{service}/{method}; the app server answers 200 with the result as JSON, or another
 * status with {"type", "message"} of the exception it raised, which is thrown here again.
 */
public class RestClientProxyAppServer {
  private static final ObjectMapper JSON = new ObjectMapper();
  private static final HttpClient   HTTP = HttpClient.newHttpClient();

  private final AppClient appClient;

  /**
   * The flag and the session are not used by this client: every call carries what it needs.
   */
  public RestClientProxyAppServer(AppClient appClient, boolean restApi, UserSession session) {
    this.appClient = appClient;
  }

  /**
   * A client for any manager interface of the app server: each method call is sent to it.
   */
  @SuppressWarnings("unchecked")
  public <T> T getRestApiMgr(Class<T> mgr) {
    return (T) Proxy.newProxyInstance(mgr.getClassLoader(), new Class<?>[] { mgr },
        (proxy, method, args) -> call(mgr.getSimpleName(), method.getName(), args, method.getGenericReturnType()));
  }

  public IRepairRegistrationMgr getRepairRegistrationMgr() {
    return getRestApiMgr(IRepairRegistrationMgr.class);
  }

  /**
   * Opens the user's session on the app server; null when the app server gives no answer.
   */
  public UserSession loginAngularWebAppUser(AngularSessionInfoDTO sessionInfo, boolean refreshBuWs) throws Exception {
    try {
      return (UserSession) call("Session", "loginAngularWebAppUser", new Object[] { sessionInfo, refreshBuWs }, UserSession.class);
    }
    catch (UncheckedIOException e) {
      return null;
    }
  }

  public void logoutAngularWebAppUser(String sessionUUID) throws Exception {
    call("Session", "logoutAngularWebAppUser", new Object[] { sessionUUID }, Void.class);
  }

  private Object call(String service, String method, Object[] args, Type resultType) throws Exception {
    String url = appClient.getAppServerUrl() + "/" + service + "/" + method;
    HttpResponse<String> answer;
    try {
      answer = HTTP.send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
          .POST(HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(args))).build(), HttpResponse.BodyHandlers.ofString());
    }
    catch (IOException e) {
      throw new UncheckedIOException("The app server gives no answer at " + url, e);
    }
    if (answer.statusCode() == 200) {
      return JSON.readValue(answer.body(), JSON.constructType(resultType));
    }
    JsonNode error = JSON.readTree(answer.body());
    throw Class.forName(error.get("type").asText()).asSubclass(Exception.class)
        .getConstructor(String.class).newInstance(error.get("message").asText());
  }
}
