/*
 * Stand-in for the app server's Repair Registration microservice, on data kept in memory.
 */
package appserver;

import obvatia.bl.webservices.rest.rere.IRepairRegistrationMgr;
import obvatia.dto.rere.reponse.*;
import obvatia.dto.rere.request.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class RepairRegistrationMgr implements IRepairRegistrationMgr {
  private record Workstation(String name, long businessUnitID) { }

  private record Item(String residentialID, List<Long> flagIDs) { }

  private final Map<Long, String>        businessUnits = Map.of(1L, "Laundry North", 2L, "Laundry South");
  private final Map<Long, Workstation>   workstations  = Map.of(11L, new Workstation("North repair desk 1", 1),
      12L, new Workstation("North repair desk 2", 1), 21L, new Workstation("South repair desk", 2));
  private final Map<Long, String>        repairTypes   = new TreeMap<>(Map.of(1L, "Seam", 2L, "Button", 3L, "Zip"));
  private final Map<Long, String>        flags         = new TreeMap<>(Map.of(1L, "Urgent", 2L, "Stained"));
  private final Map<Long, String>        customers     = Map.of(100L, "Care home Linden", 101L, "Care home Oak");
  /**
   * Residential ID to its customer's ID.
   */
  private final Map<String, Long>        residentials  = Map.of("R-1", 100L, "R-2", 101L);
  private final Map<String, Item>        items         = Map.of("I-1", new Item("R-1", new ArrayList<>()),
      "I-2", new Item("R-1", new ArrayList<>()), "I-3", new Item("R-2", new ArrayList<>()));
  private final Map<Long, RERERepairDTO> repairs       = new LinkedHashMap<>();
  private long configuredBusinessUnitID = 1;
  private long configuredWorkstationID  = 11;

  /**
   * Answers the saved configuration's business unit and workstation.
   */
  @Override
  public RERELoginResponseDTO login(RERELoginRequestDTO request) {
    RERELoginResponseDTO response = new RERELoginResponseDTO();
    response.setCurrentBusinessUnit(idName(configuredBusinessUnitID, businessUnits.get(configuredBusinessUnitID)));
    response.setCurrentWorkstation(idName(configuredWorkstationID, workstations.get(configuredWorkstationID).name()));
    return answer(response, "OK");
  }

  @Override
  public REREConfigurationResponseDTO saveConfiguration(REREConfigurationRequestDTO request) {
    Workstation workstation = workstations.get(request.getWorkstationID());
    if (workstation == null || workstation.businessUnitID() != request.getBusinessUnitID()) {
      return answer(new REREConfigurationResponseDTO(), "ERR_WORKSTATION_NOT_IN_BUSINESS_UNIT");
    }
    configuredBusinessUnitID = request.getBusinessUnitID();
    configuredWorkstationID = request.getWorkstationID();
    return answer(new REREConfigurationResponseDTO(), "OK");
  }

  @Override
  public REREScanIDResponseDTO scanResidentialID(REREScanIDRequestDTO request) {
    return answer(new REREScanIDResponseDTO(), residentials.containsKey(request.getResidentialID()) ? "OK" : "ERR_UNKNOWN_RESIDENTIAL");
  }

  @Override
  public REREGetAllRepairTypesResponseDTO getAllRepairTypes(REREGetAllRepairTypesRequestDTO request) {
    REREGetAllRepairTypesResponseDTO response = new REREGetAllRepairTypesResponseDTO();
    response.setRepairTypes(idNames(repairTypes, repairTypes.keySet()));
    return answer(response, "OK");
  }

  @Override
  public REREGetAllFlagsResponseDTO getAllFlags(REREGetAllFlagsRequestDTO request) {
    REREGetAllFlagsResponseDTO response = new REREGetAllFlagsResponseDTO();
    response.setFlags(idNames(flags, flags.keySet()));
    return answer(response, "OK");
  }

  @Override
  public REREBasicResponseDTO createResidentialRepairs(RERECreateResidentialRepairsRequestDTO request) {
    if (!items.containsKey(request.getItemBarcode())) {
      return basic("ERR_UNKNOWN_ITEM");
    }
    if (!repairTypes.keySet().containsAll(request.getRepairTypeIDs())) {
      return basic("ERR_UNKNOWN_REPAIR_TYPE");
    }
    for (long repairTypeID : request.getRepairTypeIDs()) {
      RERERepairDTO repair = new RERERepairDTO();
      repair.setID(repairs.size() + 1);
      repair.setItemBarcode(request.getItemBarcode());
      repair.setRepairType(repairTypes.get(repairTypeID));
      repairs.put(repair.getID(), repair);
    }
    return basic("OK");
  }

  @Override
  public REREProcessResidentialScanResponseDTO processResidentialScan(REREProcessResidentialScanRequestDTO request) {
    Item item = items.get(request.getItemBarcode());
    REREProcessResidentialScanResponseDTO response = new REREProcessResidentialScanResponseDTO();
    if (item == null) {
      return answer(response, "ERR_UNKNOWN_ITEM");
    }
    response.setResidentialID(item.residentialID());
    response.setFlags(idNames(flags, item.flagIDs()));
    return answer(response, "OK");
  }

  /**
   * Stands in for the label printer: the label's text is logged.
   */
  @Override
  public REREBasicResponseDTO printResidentialItemLabel(REREPrintResidentialItemLabelRequestDTO request) {
    Item item = items.get(request.getItemBarcode());
    if (item == null) {
      return basic("ERR_UNKNOWN_ITEM");
    }
    System.out.println("Label at workstation " + request.getWorkstationID() + ": item " + request.getItemBarcode()
        + ", residential " + item.residentialID() + ", " + customers.get(residentials.get(item.residentialID())));
    return basic("OK");
  }

  @Override
  public REREBasicResponseDTO updateResidentialItemFlags(REREUpdateFlagsRequestDTO request) {
    Item item = items.get(request.getItemBarcode());
    if (item == null) {
      return basic("ERR_UNKNOWN_ITEM");
    }
    if (!flags.keySet().containsAll(request.getFlagIDs())) {
      return basic("ERR_UNKNOWN_FLAG");
    }
    item.flagIDs().clear();
    item.flagIDs().addAll(request.getFlagIDs());
    return basic("OK");
  }

  /**
   * The customers that have repairs.
   */
  @Override
  public REREGetCustomersForRCMResponseDTO getResidentialChargesMonitorCustomers(REREBasicRequestDTO request) {
    REREGetCustomersForRCMResponseDTO response = new REREGetCustomersForRCMResponseDTO();
    response.setCustomers(idNames(customers, repairs.values().stream().map(this::customerID).distinct().collect(Collectors.toList())));
    return answer(response, "OK");
  }

  @Override
  public REREGetResidentialChargesMonitorRepairsResponseDTO getResidentialChargesMonitorRepairs(
      REREGetResidentialChargesMonitorRepairsRequestDTO request) {
    REREGetResidentialChargesMonitorRepairsResponseDTO response = new REREGetResidentialChargesMonitorRepairsResponseDTO();
    if (!customers.containsKey(request.getCustomerID())) {
      return answer(response, "ERR_UNKNOWN_CUSTOMER");
    }
    response.setRepairs(repairs.values().stream().filter(repair -> customerID(repair) == request.getCustomerID()).collect(Collectors.toList()));
    return answer(response, "OK");
  }

  @Override
  public REREBasicResponseDTO updateRepairForRCM(REREUpdateRepairForRCMRequestDTO request) {
    RERERepairDTO repair = repairs.get(request.getRepairID());
    if (repair == null) {
      return basic("ERR_UNKNOWN_REPAIR");
    }
    repair.setCharged(request.isCharged());
    return basic("OK");
  }

  private long customerID(RERERepairDTO repair) {
    return residentials.get(items.get(repair.getItemBarcode()).residentialID());
  }

  private static REREBasicResponseDTO basic(String errorCode) {
    return answer(new REREBasicResponseDTO(), errorCode);
  }

  private static <T extends REREBasicResponseDTO> T answer(T response, String errorCode) {
    response.setErrorCode(errorCode);
    return response;
  }

  private static REREIDNameDTO idName(long id, String name) {
    REREIDNameDTO dto = new REREIDNameDTO();
    dto.setID(id);
    dto.setName(name);
    return dto;
  }

  /**
   * The named entries of the map, in the order of the IDs given.
   */
  private static List<REREIDNameDTO> idNames(Map<Long, String> names, Iterable<Long> ids) {
    List<REREIDNameDTO> list = new ArrayList<>();
    ids.forEach(id -> list.add(idName(id, names.get(id))));
    return list;
  }
}
