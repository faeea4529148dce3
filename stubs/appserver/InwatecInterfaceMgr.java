/*
 * Stand-in for the app server's Inwatec interface, on packing notes kept in memory.
 */
package appserver;

import obvatia.bl.webservices.rest.inwatec.IInwatecInterfaceMgr;
import obvatia.dto.inwatec.DTODeliveredStack;
import obvatia.dto.inwatec.DTOPackingNoteInwatecRequest;
import obvatia.dto.inwatec.DTOPriorityListRequest;
import obvatia.dto.inwatec.DTOPriorityListResponse;
import obvatia.exceptions.RecordChangedException;
import obvatia.exceptions.ServerArchipelException;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class InwatecInterfaceMgr implements IInwatecInterfaceMgr {
  private static final int COMPLETED = 2;

  private static class PackingNote {
    final long   number;
    final String plantCode;
    final String packingDepartmentCode;
    final int    priority;
    int          status;
    Double       grossWeight;
    List<DTODeliveredStack> deliveredStacks;

    PackingNote(long number, String plantCode, String packingDepartmentCode, int priority, int status) {
      this.number = number;
      this.plantCode = plantCode;
      this.packingDepartmentCode = packingDepartmentCode;
      this.priority = priority;
      this.status = status;
    }
  }

  private final Map<Long, PackingNote> notes = new HashMap<>();

  public InwatecInterfaceMgr() {
    for (PackingNote note : List.of(new PackingNote(1001, "P1", "D1", 5, 0), new PackingNote(1002, "P1", "D1", 9, 0),
        new PackingNote(1003, "P1", "D1", 7, 1), new PackingNote(1004, "P1", "D1", 8, COMPLETED), new PackingNote(2001, "P1", "D2", 9, 0))) {
      notes.put(note.number, note);
    }
  }

  /**
   * The notes of the plant and packing department that are not completed, highest priority first.
   */
  @Override
  public DTOPriorityListResponse getPackingPriorityList(DTOPriorityListRequest request) throws ServerArchipelException {
    if (request.getPlantCode() == null || request.getPlantCode().isEmpty()
        || request.getPackingDepartmentCode() == null || request.getPackingDepartmentCode().isEmpty()) {
      throw new ServerArchipelException("The plant code and the packing department code are required");
    }
    DTOPriorityListResponse response = new DTOPriorityListResponse();
    response.setPackingNoteNumbers(notes.values().stream()
        .filter(note -> note.status != COMPLETED && note.plantCode.equals(request.getPlantCode())
            && note.packingDepartmentCode.equals(request.getPackingDepartmentCode()))
        .sorted(Comparator.comparingInt((PackingNote note) -> note.priority).reversed())
        .map(note -> note.number).collect(Collectors.toList()));
    return response;
  }

  @Override
  public String setPackingStatus(DTOPackingNoteInwatecRequest request) throws ServerArchipelException {
    PackingNote note = notes.get(request.getPackingNoteNumber());
    if (note == null) {
      throw new ServerArchipelException("Packing note " + request.getPackingNoteNumber() + " is unknown");
    }
    if (note.status == COMPLETED) {
      throw new RecordChangedException("Packing note " + note.number + " is already completed");
    }
    note.status = request.getPackingStatus();
    note.grossWeight = request.getGrossWeight();
    note.deliveredStacks = request.getDeliveredStacks();
    return "Packing note " + note.number + " has status " + note.status;
  }
}
