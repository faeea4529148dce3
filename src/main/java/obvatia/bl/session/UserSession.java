package obvatia.bl.session;

import java.io.Serializable;

/**
 * A user's session on the app server.
 */
public class UserSession implements Serializable {
  private String sessionUUID;

  public String getSessionUUID() {
    return sessionUUID;
  }

  public void setSessionUUID(String sessionUUID) {
    this.sessionUUID = sessionUUID;
  }
}
