/*
 * Stand-in for the app server, a program of its own, not packed into the service, on data in
 * memory. It answers RestClientProxyAppServer: POST /{service}/{method} with the arguments as a
 * JSON array, answered with the result, or with 500 and the {"type", "message"} of the exception.
 */
package appserver;

import obvatia.bl.session.UserSession;
import obvatia.dto.AngularSessionInfoDTO;
import obvatia.exceptions.RecordChangedException;
import obvatia.exceptions.ServerArchipelException;
import obvatia.exceptions.SysUserLockedOutException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AppServer {
  private static final ObjectMapper JSON = new ObjectMapper();

  public final Session session = new Session();
  private final Map<String, Object> services = Map.of("Session", session,
      "IInwatecInterfaceMgr", new InwatecInterfaceMgr(), "IRepairRegistrationMgr", new RepairRegistrationMgr());
  private final HttpServer server;

  public AppServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public static void main(String[] args) throws IOException {
    AppServer appServer = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
    System.out.println("App server stand-in listening on port " + appServer.getPort());
  }

  public int getPort() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  /**
   * The user sessions of the app server.
   */
  public static class Session {
    /**
     * Users that get SysUserLockedOutException instead of a session.
     */
    public final Set<String> lockedUsers = new HashSet<>(Set.of("locked"));
    /**
     * Open sessions: UUID to user name.
     */
    public final Map<String, String> sessions = new HashMap<>();

    public UserSession loginAngularWebAppUser(AngularSessionInfoDTO sessionInfo, boolean refreshBuWs) throws SysUserLockedOutException {
      if (lockedUsers.contains(sessionInfo.getUsername())) {
        throw new SysUserLockedOutException("The user " + sessionInfo.getUsername() + " is locked out");
      }
      UserSession session = new UserSession();
      session.setSessionUUID(UUID.randomUUID().toString());
      sessions.put(session.getSessionUUID(), sessionInfo.getUsername());
      System.out.println("Session " + session.getSessionUUID() + " opened for " + sessionInfo.getUsername());
      return session;
    }

    public void logoutAngularWebAppUser(String sessionUUID) {
      if (sessions.remove(sessionUUID) != null) {
        System.out.println("Session " + sessionUUID + " closed");
      }
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().split("/");
    int status = 200;
    Object result;
    try {
      Object service = services.get(path[1]);
      Method method = Arrays.stream(service.getClass().getDeclaredMethods()).filter(m -> m.getName().equals(path[2])).findFirst().orElseThrow();
      JsonNode args = JSON.readTree(exchange.getRequestBody());
      Object[] values = new Object[method.getParameterCount()];
      for (int i = 0; i < values.length; i++) {
        values[i] = JSON.treeToValue(args.get(i), method.getParameterTypes()[i]);
      }
      result = method.invoke(service, values);
    }
    catch (InvocationTargetException e) {
      status = 500;
      result = error(e.getCause());
    }
    catch (Exception e) {
      status = 500;
      result = error(new ServerArchipelException("No such call: " + exchange.getRequestURI().getPath() + " (" + e + ")"));
    }
    byte[] body = JSON.writeValueAsBytes(result);
    exchange.getResponseHeaders().add("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }

  private static Map<String, String> error(Throwable e) {
    String message = e instanceof RecordChangedException ? ((RecordChangedException) e).getOriginalMessage() : e.getMessage();
    return Map.of("type", e.getClass().getName(), "message", String.valueOf(message));
  }
}
