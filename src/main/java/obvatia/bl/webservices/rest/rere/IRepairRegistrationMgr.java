/*
 * Declares the Repair Registration operations that the gateway asks of the app server, each taking
 * one request DTO and answering one response DTO. When obtained through
 * RestClientProxyAppServer.getRepairRegistrationMgr, each call becomes a POST to {app
 * server}/IRepairRegistrationMgr/{method}, with the request wrapped in a one-element JSON array,
 * and a 200 answer is decoded into the declared return type. These methods declare no checked
 * exceptions, so a checked exception rebuilt from the app server's answer reaches the caller
 * wrapped in UndeclaredThrowableException.
 */
package obvatia.bl.webservices.rest.rere;

import obvatia.dto.rere.reponse.REREBasicResponseDTO;
import obvatia.dto.rere.reponse.REREConfigurationResponseDTO;
import obvatia.dto.rere.reponse.REREGetAllFlagsResponseDTO;
import obvatia.dto.rere.reponse.REREGetAllRepairTypesResponseDTO;
import obvatia.dto.rere.reponse.REREGetCustomersForRCMResponseDTO;
import obvatia.dto.rere.reponse.REREGetResidentialChargesMonitorRepairsResponseDTO;
import obvatia.dto.rere.reponse.RERELoginResponseDTO;
import obvatia.dto.rere.reponse.REREProcessResidentialScanResponseDTO;
import obvatia.dto.rere.reponse.REREScanIDResponseDTO;
import obvatia.dto.rere.request.REREBasicRequestDTO;
import obvatia.dto.rere.request.REREConfigurationRequestDTO;
import obvatia.dto.rere.request.RERECreateResidentialRepairsRequestDTO;
import obvatia.dto.rere.request.REREGetAllFlagsRequestDTO;
import obvatia.dto.rere.request.REREGetAllRepairTypesRequestDTO;
import obvatia.dto.rere.request.REREGetResidentialChargesMonitorRepairsRequestDTO;
import obvatia.dto.rere.request.RERELoginRequestDTO;
import obvatia.dto.rere.request.REREPrintResidentialItemLabelRequestDTO;
import obvatia.dto.rere.request.REREProcessResidentialScanRequestDTO;
import obvatia.dto.rere.request.REREScanIDRequestDTO;
import obvatia.dto.rere.request.REREUpdateFlagsRequestDTO;
import obvatia.dto.rere.request.REREUpdateRepairForRCMRequestDTO;

/**
 * The app server's Repair Registration microservice. Each call answers errorCode "OK" or the code
 * of the error it met.
 */
public interface IRepairRegistrationMgr {
	/**
	 * For example, a request with business unit 1 and workstation 2 posts
	 * [{"businessUnitID":1,"workstationID":2}] to {app server}/IRepairRegistrationMgr/login.
	 */
	RERELoginResponseDTO login(RERELoginRequestDTO request);

	REREConfigurationResponseDTO saveConfiguration(REREConfigurationRequestDTO request);

	REREScanIDResponseDTO scanResidentialID(REREScanIDRequestDTO request);

	REREGetAllRepairTypesResponseDTO getAllRepairTypes(REREGetAllRepairTypesRequestDTO request);

	REREGetAllFlagsResponseDTO getAllFlags(REREGetAllFlagsRequestDTO request);

	REREBasicResponseDTO createResidentialRepairs(RERECreateResidentialRepairsRequestDTO request);

	REREProcessResidentialScanResponseDTO processResidentialScan(REREProcessResidentialScanRequestDTO request);

	REREBasicResponseDTO printResidentialItemLabel(REREPrintResidentialItemLabelRequestDTO request);

	/**
	 * The flag ids sent replace the item's current flags.
	 */
	REREBasicResponseDTO updateResidentialItemFlags(REREUpdateFlagsRequestDTO request);

	REREGetCustomersForRCMResponseDTO getResidentialChargesMonitorCustomers(REREBasicRequestDTO request);

	REREGetResidentialChargesMonitorRepairsResponseDTO getResidentialChargesMonitorRepairs(
			REREGetResidentialChargesMonitorRepairsRequestDTO request);

	REREBasicResponseDTO updateRepairForRCM(REREUpdateRepairForRCMRequestDTO request);
}
