/*
 * Base for MockMvc tests on the full Spring Boot context, backed by a local AppServer kept in a
 * static field and shared by every test class in the JVM. Its port is fed into the appserver.url
 * property, and post sends JSON with a fixed Basic Authorization header.
 */
package obvatia.rest;

import appserver.AppServer;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

@SpringBootTest
@AutoConfigureMockMvc
public abstract class AppServerTest {
  protected static AppServer appServer;

  @Autowired
  protected MockMvc mvc;

  @DynamicPropertySource
  static void appServerUrl(DynamicPropertyRegistry registry) throws IOException {
    // The null check keeps a second Spring context from starting another server on top of the one
    // already running.
    if (appServer == null) {
      appServer = new AppServer(0);
    }
    // The supplier reads the static field each time the property is resolved, so a server replaced
    // later on the same port is still reached.
    registry.add("appserver.url", () -> "http://localhost:" + appServer.getPort());
  }

  protected ResultActions post(String path, String json) throws Exception {
    return mvc.perform(MockMvcRequestBuilders.post(path).header("Authorization", "Basic cmVzdDpyZXN0")
        .contentType(MediaType.APPLICATION_JSON).content(json));
  }
}
