/*
 * Drives the Inwatec endpoints through MockMvc against the app server of AppServerTest. The tests
 * check that status changes show up in the packing priority list, and that bad input, unknown or
 * completed notes and missing authorization each get their own HTTP status. A last test checks
 * that the API docs name both operations.
 */
package obvatia.rest.inwatec;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import obvatia.rest.AppServerTest;

import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import org.junit.jupiter.api.Test;

class InwatecControllerTest extends AppServerTest {
  private static final String LIST = "/inw/v1/getpackingprioritylist";
  private static final String STATUS = "/inw/v1/setpackingstatus";
  /**
   * A request body left without its closing brace, so each call can append more fields or just the
   * brace.
   */
  private static final String STATION = "{\"stationNumber\":\"S1\",\"plantCode\":\"P1\",\"packingDepartmentCode\":\"D1\"";

  @Test
  void statusChangesReachThePriorityList() throws Exception {
    // Strict matching makes the array order count, so the notes must come in exactly this order.
    post(LIST, STATION + "}").andExpect(content().json("{\"packingNoteNumbers\":[1002,1003,1001]}", true));
    post(STATUS, STATION + ",\"packingNoteNumber\":\"1001\",\"packingStatus\":\"1\"}")
        .andExpect(status().isOk()).andExpect(content().string("Packing note 1001 has status 1"));
    // This status-2 request carries a gross weight, because status 2 with neither a gross weight
    // nor any delivered stacks is refused as a bad request.
    post(STATUS, STATION + ",\"packingNoteNumber\":\"1001\",\"packingStatus\":\"2\",\"grossWeight\":\"12.5\"}")
        .andExpect(status().isOk()).andExpect(content().string("Packing note 1001 has status 2"));
    // After status 2, note 1001 is expected to drop out of the list, so status 2 counts as
    // completed.
    post(LIST, STATION + "}").andExpect(content().json("{\"packingNoteNumbers\":[1002,1003]}", true));
    // Once a note is completed, any further status change is expected as 409 Conflict.
    post(STATUS, STATION + ",\"packingNoteNumber\":\"1001\",\"packingStatus\":\"3\"}")
        .andExpect(status().isConflict()).andExpect(content().string("Packing note 1001 is already completed"));
  }

  @Test
  void refusedRequests() throws Exception {
    // An empty station number is expected as 400 with a plain-text message.
    post(STATUS, "{\"stationNumber\":\"\",\"packingNoteNumber\":\"1002\",\"packingStatus\":\"1\"}")
        .andExpect(status().isBadRequest()).andExpect(content().string("The station number is missing."));
    // Status 4 lies outside 1 to 3, so a 400 is expected.
    post(STATUS, STATION + ",\"packingNoteNumber\":\"1002\",\"packingStatus\":\"4\"}")
        .andExpect(status().isBadRequest()).andExpect(content().string("The packing status must be 1, 2 or 3."));
    post(STATUS, STATION + ",\"packingNoteNumber\":\"1002\",\"packingStatus\":\"2\",\"deliveredStacks\":[]}")
        .andExpect(status().isBadRequest()).andExpect(content().string(containsString("gross weight or delivered stacks")));
    // An unknown packing note is expected as 409 Conflict, not 404.
    post(STATUS, STATION + ",\"packingNoteNumber\":\"9999\",\"packingStatus\":\"1\"}")
        .andExpect(status().isConflict()).andExpect(content().string("Packing note 9999 is unknown"));
    // A list request with only the plant code is expected as 409, unlike the 400 answers that
    // status requests get for missing fields.
    post(LIST, "{\"plantCode\":\"P1\"}").andExpect(status().isConflict());
    // Malformed JSON is expected as 400 with an empty body.
    post(STATUS, "{\"stationNumber\":").andExpect(status().isBadRequest()).andExpect(content().string(""));
    // This call is sent without the Authorization header, so 401 is expected.
    mvc.perform(MockMvcRequestBuilders.post(LIST).contentType("application/json").content("{}")).andExpect(status().isUnauthorized());
  }

  @Test
  void apiDocsListTheOperations() throws Exception {
    // The generated API docs need the same Basic header and are expected to name both operations
    // by their summaries.
    mvc.perform(get("/v2/api-docs").header("Authorization", "Basic cmVzdDpyZXN0"))
        .andExpect(content().string(containsString("Retrieve packing priority list")))
        .andExpect(content().string(containsString("Set packing status")));
  }
}
