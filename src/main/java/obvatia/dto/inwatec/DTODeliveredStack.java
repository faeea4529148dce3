/*
 * Names one stack that a packing station reports as delivered.
 */
package obvatia.dto.inwatec;

import java.io.Serializable;

public class DTODeliveredStack implements Serializable {
  private String stackID;

  public String getStackID() {
    return stackID;
  }

  public void setStackID(String stackID) {
    this.stackID = stackID;
  }
}
