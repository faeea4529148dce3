/*
 * Declares what the app server offers the clean-packing stations: a station's packing note
 * priority list, and reporting one packing note's status.
 */
package obvatia.bl.webservices.rest.inwatec;

import obvatia.dto.inwatec.DTOPackingNoteInwatecRequest;
import obvatia.dto.inwatec.DTOPriorityListRequest;
import obvatia.dto.inwatec.DTOPriorityListResponse;
import obvatia.exceptions.ServerArchipelException;

/**
 * The app server's interface for the Inwatec clean-packing stations.
 */
public interface IInwatecInterfaceMgr {
  /**
   * Answers packing note numbers in priority order for the station, plant and department named in
   * the request.
   */
  DTOPriorityListResponse getPackingPriorityList(DTOPriorityListRequest request) throws ServerArchipelException;

  String setPackingStatus(DTOPackingNoteInwatecRequest request) throws ServerArchipelException;
}
