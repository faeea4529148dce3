/*
 * Holds what loginAngularWebAppUser posts as the first element of its JSON array, so every
 * property with a getter goes into the request body, the password included.
 */
package obvatia.dto;

import obvatia.proxy.AngularAppCode;

import java.io.Serializable;

/**
 * What the app server needs to open an Angular web app user's session.
 */
public class AngularSessionInfoDTO implements Serializable {
  private String         username;
  private String         password;
  /**
   * A long, so an id that was never set reads as 0 rather than null; workstationID behaves the
   * same way.
   */
  private long           businessUnitID;
  private long           workstationID;
  /**
   * Null until set; RERE is the only value.
   */
  private AngularAppCode appCode;

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public long getBusinessUnitID() {
    return businessUnitID;
  }

  public void setBusinessUnitID(long businessUnitID) {
    this.businessUnitID = businessUnitID;
  }

  public long getWorkstationID() {
    return workstationID;
  }

  public void setWorkstationID(long workstationID) {
    this.workstationID = workstationID;
  }

  public AngularAppCode getAppCode() {
    return appCode;
  }

  public void setAppCode(AngularAppCode appCode) {
    this.appCode = appCode;
  }
}
