/*
 * Names the station, plant and packing department whose priority list getPackingPriorityList
 * should answer. All three are strings and stay null when the request leaves them out.
 */
package obvatia.dto.inwatec;

import java.io.Serializable;

public class DTOPriorityListRequest implements Serializable {
  private String stationNumber;
  private String plantCode;
  private String packingDepartmentCode;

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
}
