/*
 * Carries one packing station's status report for a single packing note, and is the argument of
 * setPackingStatus. It names the note, the station, plant and department, the new status, the
 * transport item, the weight and the stacks delivered.
 */
package obvatia.dto.inwatec;

import java.io.Serializable;
import java.util.List;

public class DTOPackingNoteInwatecRequest implements Serializable {
  /**
   * The same kind of number that the priority list answers as Long; a missing value reads as 0.
   */
  private long                    packingNoteNumber;
  private String                  stationNumber;
  private String                  plantCode;
  private String                  packingDepartmentCode;
  /**
   * A plain int, so a request that carries no status reads as 0 and cannot be told apart from an
   * explicit 0.
   */
  private int                     packingStatus;
  private String                  transportItemID;
  /**
   * Null when the station sent no weight.
   */
  private Double                  grossWeight;
  /**
   * Null when never set; nothing here replaces it with an empty list.
   */
  private List<DTODeliveredStack> deliveredStacks;

  public long getPackingNoteNumber() {
    return packingNoteNumber;
  }

  public void setPackingNoteNumber(long packingNoteNumber) {
    this.packingNoteNumber = packingNoteNumber;
  }

  public String getStationNumber() {
    return stationNumber;
  }

  public void setStationNumber(String stationNumber) {
    this.stationNumber = stationNumber;
  }

  public String getPlantCode() {
    return plantCode;
  }

  public void setPlantCode(String plantCode) {
    this.plantCode = plantCode;
  }

  public String getPackingDepartmentCode() {
    return packingDepartmentCode;
  }

  public void setPackingDepartmentCode(String packingDepartmentCode) {
    this.packingDepartmentCode = packingDepartmentCode;
  }

  public int getPackingStatus() {
    return packingStatus;
  }

  public void setPackingStatus(int packingStatus) {
    this.packingStatus = packingStatus;
  }

  public String getTransportItemID() {
    return transportItemID;
  }

  public void setTransportItemID(String transportItemID) {
    this.transportItemID = transportItemID;
  }

  public Double getGrossWeight() {
    return grossWeight;
  }

  public void setGrossWeight(Double grossWeight) {
    this.grossWeight = grossWeight;
  }

  public List<DTODeliveredStack> getDeliveredStacks() {
    return deliveredStacks;
  }

  public void setDeliveredStacks(List<DTODeliveredStack> deliveredStacks) {
    this.deliveredStacks = deliveredStacks;
  }
}
