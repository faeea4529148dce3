/*
 * Exposes the Repair Registration operations as JSON POST endpoints under /rere/v1, each reached
 * only after the HTTP Basic check that SecurityConfig puts on every request. Spring turns each
 * body into its request DTO. The handler builds a fresh RepairRegistrationFacade from the three
 * injected beans and passes the DTO to the facade method of the same name; Spring then writes the
 * facade's result back as JSON. Each call gets its own facade, and the controller itself holds
 * only singletons and the request proxy.
 */
package obvatia.rest.rere;

import obvatia.dto.rere.reponse.REREBasicResponseDTO;
import obvatia.dto.rere.reponse.REREConfigurationResponseDTO;
import obvatia.dto.rere.reponse.REREGetAllFlagsResponseDTO;
import obvatia.dto.rere.reponse.REREGetAllRepairTypesResponseDTO;
import obvatia.dto.rere.reponse.REREGetCustomersForRCMResponseDTO;
import obvatia.dto.rere.reponse.REREGetResidentialChargesMonitorRepairsResponseDTO;
import obvatia.dto.rere.reponse.RERELoginResponseDTO;
import obvatia.dto.rere.reponse.RERELogoutResponseDTO;
import obvatia.dto.rere.reponse.REREProcessResidentialScanResponseDTO;
import obvatia.dto.rere.reponse.REREScanIDResponseDTO;
import obvatia.dto.rere.request.REREBasicRequestDTO;
import obvatia.dto.rere.request.REREConfigurationRequestDTO;
import obvatia.dto.rere.request.RERECreateResidentialRepairsRequestDTO;
import obvatia.dto.rere.request.REREGetAllFlagsRequestDTO;
import obvatia.dto.rere.request.REREGetAllRepairTypesRequestDTO;
import obvatia.dto.rere.request.REREGetResidentialChargesMonitorRepairsRequestDTO;
import obvatia.dto.rere.request.RERELoginRequestDTO;
import obvatia.dto.rere.request.RERELogoutRequestDTO;
import obvatia.dto.rere.request.REREPrintResidentialItemLabelRequestDTO;
import obvatia.dto.rere.request.REREProcessResidentialScanRequestDTO;
import obvatia.dto.rere.request.REREScanIDRequestDTO;
import obvatia.dto.rere.request.REREUpdateFlagsRequestDTO;
import obvatia.dto.rere.request.REREUpdateRepairForRCMRequestDTO;
import obvatia.rest.security.auth.IAuthenticationFacade;
import obvatia.rest.util.Utils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Endpoints under /rere/v1 for the Repair Registration web app. Each request builds a
 * RepairRegistrationFacade and is answered by it.
 */
@RestController
@RequestMapping("/rere/v1")
@Api(tags = {"Repair Registration"})
public class RepairRegistrationController {
	@Autowired
	private Utils utils;
	@Autowired
	private IAuthenticationFacade authenticationFacade;
	// Spring injects a proxy bound to the request being served on the current thread, so this
	// singleton field still reaches the right request when a facade is built.
	@Autowired
	private HttpServletRequest httpRequest;

	// Built anew on every call and never stored, so no facade instance is shared between requests.
	private RepairRegistrationFacade facade() {
		return new RepairRegistrationFacade(utils, authenticationFacade, httpRequest);
	}

	// Ids missing from the JSON body arrive as 0, because the DTO fields are primitive longs.
	@ApiOperation(value = "Log in the Repair Registration user")
	@PostMapping("/login")
	public RERELoginResponseDTO login(@RequestBody RERELoginRequestDTO request) {
		return facade().login(request);
	}

	// The body names the business unit and workstation to save; the answer carries only errorCode.
	@ApiOperation(value = "Save the business unit and workstation")
	@PostMapping("/saveconfiguration")
	public REREConfigurationResponseDTO saveConfiguration(@RequestBody REREConfigurationRequestDTO request) {
		return facade().saveConfiguration(request);
	}

	// The residential ID comes as a string; the answer carries only errorCode.
	@ApiOperation(value = "Scan a residential ID")
	@PostMapping("/scanresidentialid")
	public REREScanIDResponseDTO scanResidentialID(@RequestBody REREScanIDRequestDTO request) {
		return facade().scanResidentialID(request);
	}

	// The body holds just the business unit and workstation; the answer carries only errorCode.
	@ApiOperation(value = "Log out the Repair Registration user")
	@PostMapping("/logout")
	public RERELogoutResponseDTO logout(@RequestBody RERELogoutRequestDTO request) {
		return facade().logout(request);
	}

	// Answers the repair types as id/name pairs.
	@ApiOperation(value = "Retrieve all repair types")
	@PostMapping("/getallrepairtypes")
	public REREGetAllRepairTypesResponseDTO getAllRepairTypes(@RequestBody REREGetAllRepairTypesRequestDTO request) {
		return facade().getAllRepairTypes(request);
	}

	// Answers the flags as id/name pairs.
	@ApiOperation(value = "Retrieve all flags")
	@PostMapping("/getallflags")
	public REREGetAllFlagsResponseDTO getAllFlags(@RequestBody REREGetAllFlagsRequestDTO request) {
		return facade().getAllFlags(request);
	}

	// Takes an item barcode and a list of repair type ids; the answer carries only errorCode.
	@ApiOperation(value = "Create repairs on a residential item")
	@PostMapping("/createresidentialrepairs")
	public REREBasicResponseDTO createResidentialRepairs(@RequestBody RERECreateResidentialRepairsRequestDTO request) {
		return facade().createResidentialRepairs(request);
	}

	// Takes a scanned item barcode; answers the residential ID and that item's flags.
	@ApiOperation(value = "Process a residential item scan")
	@PostMapping("/processresidentialscan")
	public REREProcessResidentialScanResponseDTO processResidentialScan(@RequestBody REREProcessResidentialScanRequestDTO request) {
		return facade().processResidentialScan(request);
	}

	// Takes the barcode of the item whose label to print; the answer carries only errorCode.
	@ApiOperation(value = "Print a residential item label")
	@PostMapping("/printresidentialitemlabel")
	public REREBasicResponseDTO printResidentialItemLabel(@RequestBody REREPrintResidentialItemLabelRequestDTO request) {
		return facade().printResidentialItemLabel(request);
	}

	// The flag ids sent replace the item's flags; the answer carries only errorCode.
	@ApiOperation(value = "Update a residential item's flags")
	@PostMapping("/updateresidentialitemflags")
	public REREBasicResponseDTO updateResidentialItemFlags(@RequestBody REREUpdateFlagsRequestDTO request) {
		return facade().updateResidentialItemFlags(request);
	}

	// Takes the basic request type itself, since only the business unit and workstation are
	// needed.
	@ApiOperation(value = "Retrieve the Residential Charges Monitor customers")
	@PostMapping("/getresidentialchargesmonitorcustomers")
	public REREGetCustomersForRCMResponseDTO getResidentialChargesMonitorCustomers(@RequestBody REREBasicRequestDTO request) {
		return facade().getResidentialChargesMonitorCustomers(request);
	}

	// Takes a customerID; answers that customer's repairs with their charged state.
	@ApiOperation(value = "Retrieve a customer's repairs for the Residential Charges Monitor")
	@PostMapping("/getresidentialchargesmonitorrepairs")
	public REREGetResidentialChargesMonitorRepairsResponseDTO getResidentialChargesMonitorRepairs(@RequestBody REREGetResidentialChargesMonitorRepairsRequestDTO request) {
		return facade().getResidentialChargesMonitorRepairs(request);
	}

	// Takes a repairID and the charged value to set; the answer carries only errorCode.
	@ApiOperation(value = "Update a repair for the Residential Charges Monitor")
	@PostMapping("/updaterepairforrcm")
	public REREBasicResponseDTO updateRepairForRCM(@RequestBody REREUpdateRepairForRCMRequestDTO request) {
		return facade().updateRepairForRCM(request);
	}
}
