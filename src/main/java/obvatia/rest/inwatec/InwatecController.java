/*
 * Exposes two POST endpoints under /inw/v1 that forward to the IInwatecInterfaceMgr obtained
 * through the proxy on Utils. The priority-list call passes the request straight to the manager
 * and returns its DTO as JSON. The status call validates the body first and then wraps either the
 * validation error or the manager's message through utils.fromRestResponse. A
 * ServerArchipelException thrown by the manager is not caught here, so it reaches the controller
 * advice, which answers with 409.
 */
package obvatia.rest.inwatec;

import obvatia.bl.webservices.rest.RestApiStatusCode;
import obvatia.bl.webservices.rest.inwatec.IInwatecInterfaceMgr;
import obvatia.dto.inwatec.DTOPriorityListRequest;
import obvatia.dto.inwatec.DTOPriorityListResponse;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.model.AbsResponseEntity;
import obvatia.rest.util.Utils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.SwaggerDefinition;
import io.swagger.annotations.Tag;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/inw/v1")
@Api(tags = {"Inwatec Interface"})
@SwaggerDefinition (
  tags = { @Tag(name = "Inwatec Clean Packing", description = "Web services") }
)
public class InwatecController {
  @Autowired
  private Utils utils;

  @ApiOperation(value = "Retrieve packing priority list")
  @PostMapping(value = "/getpackingprioritylist", produces = MediaType.APPLICATION_JSON_VALUE)
  public DTOPriorityListResponse getPackingPriorityList(@RequestBody DTOPriorityListRequest request) throws ServerArchipelException {
    return utils.getProxy().getRestApiMgr(IInwatecInterfaceMgr.class).getPackingPriorityList(request);
  }

  @ApiOperation(value = "Set packing status")
  @PostMapping(value = "/setpackingstatus", consumes = MediaType.APPLICATION_JSON_VALUE)
  public AbsResponseEntity<Object> setPackingNoteStatus(@RequestBody SetPackingNoteStatusRequestBody body) throws ServerArchipelException {

    // A non-null result holds the first failed check, and its code and message are returned
    // without calling the manager.
    DTOInwatecValidationResponse validationResponse = body.validate();
    if (validationResponse != null) {
      return utils.fromRestResponse(validationResponse.getCode(), validationResponse.getErrorMessage());
    }

    // Conversion parses the note number and the status, which validate has already confirmed as
    // numeric, so this call must stay after the check.
    String message = utils.getProxy().getRestApiMgr(IInwatecInterfaceMgr.class)
        .setPackingStatus(body.convertToDtoPackingNoteInwatecRequest());

    return utils.fromRestResponse(RestApiStatusCode.OK, message);
  }
}
