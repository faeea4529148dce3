/*
 * Holds the JSON body of the set-packing-status call, checks it and maps it to the DTO the manager
 * accepts. validate must return null before convertToDtoPackingNoteInwatecRequest is called,
 * because conversion parses strings that only validate checks. Validation messages come from the
 * InwatecInterface_Res resource bundle.
 */
package obvatia.rest.inwatec;

import obvatia.bl.webservices.rest.RestApiStatusCode;
import obvatia.dto.inwatec.DTODeliveredStack;
import obvatia.dto.inwatec.DTOPackingNoteInwatecRequest;
import obvatia.util.ABSResourceBundle;

import java.io.Serializable;
import java.util.List;

public class SetPackingNoteStatusRequestBody implements Serializable {
  /**
   * Marked transient, so the bundle is left out of Java serialization of this body; each new
   * instance looks it up when it is constructed.
   */
  private transient ABSResourceBundle res = ABSResourceBundle.getBundle("InwatecInterface_Res");

  /**
   * Numeric values are kept as strings here; validate reports malformed numbers with a bundle
   * message, and only conversion parses them.
   */
  private String            stationNumber;
  private String            plantCode;
  private String            packingDepartmentCode;
  private String            packingNoteNumber;
  private String            packingStatus;
  private String            grossWeight;
  private String            transportItemID;
  private List<DTODeliveredStack> deliveredStacks;

  public SetPackingNoteStatusRequestBody() { }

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

  public String getPackingNoteNumber() {
    return packingNoteNumber;
  }

  public void setPackingNoteNumber(String packingNoteNumber) {
    this.packingNoteNumber = packingNoteNumber;
  }

  public String getPackingStatus() {
    return packingStatus;
  }

  public void setPackingStatus(String packingStatus) {
    this.packingStatus = packingStatus;
  }

  public String getGrossWeight() {
    return grossWeight;
  }

  public void setGrossWeight(String grossWeight) {
    this.grossWeight = grossWeight;
  }

  public String getTransportItemID() {
    return transportItemID;
  }

  public void setTransportItemID(String transportItemID) {
    this.transportItemID = transportItemID;
  }

  public List<DTODeliveredStack> getDeliveredStacks() {
    return deliveredStacks;
  }

  public void setDeliveredStacks(List<DTODeliveredStack> deliveredStacks) {
    this.deliveredStacks = deliveredStacks;
  }

  /**
   * Returns the first failure in a fixed order: station, plant, department, note number, then
   * status, then the numeric and completion checks; null means the body is valid. An empty string
   * counts as missing, but whitespace such as " " does not. The status must be exactly "1", "2" or
   * "3", so "01" or a missing status falls to the invalid-status branch.
   */
  public DTOInwatecValidationResponse validate() {
    if (stationNumber == null || stationNumber.isEmpty()) {
      // workstation code
      return new DTOInwatecValidationResponse(RestApiStatusCode.BAD_REQUEST, res.getString("msgErrorWorkstationCode"));
    }
    else if (plantCode == null || plantCode.isEmpty()) {
      // plant ID
      return new DTOInwatecValidationResponse(RestApiStatusCode.BAD_REQUEST, res.getString("msgErrorPlantCode"));
    }
    else if (packingDepartmentCode == null || packingDepartmentCode.isEmpty()) {
      // packing department
      return new DTOInwatecValidationResponse(RestApiStatusCode.BAD_REQUEST, res.getString("msgErrorEmptyPackingDepartment"));
    }
    else if (packingNoteNumber == null || packingNoteNumber.isEmpty()) {
      // packing note identifier
      return new DTOInwatecValidationResponse(RestApiStatusCode.BAD_REQUEST, res.getString("msgErrorEmptyPackingNoteNumber"));
    }
    else if ("1".equals(packingStatus) || "2".equals(packingStatus) || "3".equals(packingStatus)) {
      // packing note number must be numeric
      try {
        // Only reached with a valid status; for example, note number "12A" fails here, while
        // "00123" passes and later becomes 123.
        Long.parseLong(packingNoteNumber);
      }
      catch (NumberFormatException e) {
        return new DTOInwatecValidationResponse(RestApiStatusCode.BAD_REQUEST, res.getString("msgErrorInvalidDataPNNumber"));
      }

      // gross weight
      if (grossWeight != null && !grossWeight.isEmpty()) {
        // Gross weight is optional, but when present it must parse as a double: "12.5" passes and
        // "12,5" fails.
        try {
          Double.parseDouble(grossWeight);
        }
        catch (NumberFormatException e) {
          return new DTOInwatecValidationResponse(RestApiStatusCode.BAD_REQUEST, res.getString("msgErrorInvalidDataGrossWeight"));
        }
      }

      // if status 'completed' received then gross weight or delivered stack is required
      if ("2".equals(packingStatus) && (grossWeight == null || grossWeight.isEmpty()) && (deliveredStacks == null || deliveredStacks.isEmpty())) {
        // Reached for status "2" with no gross weight and a null or empty stack list; either a
        // weight or at least one stack meets the rule.
        return new DTOInwatecValidationResponse(RestApiStatusCode.BAD_REQUEST, res.getString("msgErrorGWorDSNotFilledWhenStatusCompleted"));
      }

    }
    else {
      // invalid packing status
      return new DTOInwatecValidationResponse(RestApiStatusCode.BAD_REQUEST, res.getString("msgErrorPackingStatus"));
    }

    // transportItemID is never checked, and the stacks matter only for status "2" when no weight
    // is given.
    return null;
  }

  /**
   * Throws NumberFormatException if called on a body that has not passed validate, because the
   * note number and the status are parsed without guards.
   */
  public DTOPackingNoteInwatecRequest convertToDtoPackingNoteInwatecRequest() {
    DTOPackingNoteInwatecRequest dtoPackingNoteInwatecRequest = new DTOPackingNoteInwatecRequest();
    dtoPackingNoteInwatecRequest.setPackingNoteNumber(Long.parseLong(packingNoteNumber));
    dtoPackingNoteInwatecRequest.setStationNumber(stationNumber);
    dtoPackingNoteInwatecRequest.setPlantCode(plantCode);
    dtoPackingNoteInwatecRequest.setPackingDepartmentCode(packingDepartmentCode);
    dtoPackingNoteInwatecRequest.setPackingStatus(Integer.parseInt(packingStatus));
    dtoPackingNoteInwatecRequest.setTransportItemID(transportItemID);
    // Gross weight is set only when present, so an absent weight leaves whatever default the DTO
    // holds.
    if (grossWeight != null && !grossWeight.isEmpty())
      dtoPackingNoteInwatecRequest.setGrossWeight(Double.parseDouble(grossWeight));
    dtoPackingNoteInwatecRequest.setDeliveredStacks(deliveredStacks);

    return dtoPackingNoteInwatecRequest;
  }
}
