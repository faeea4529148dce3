package obvatia.rest.rere;

import obvatia.bl.session.UserSession;
import obvatia.dto.AngularSessionInfoDTO;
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
import obvatia.exceptions.SysUserLockedOutException;
import obvatia.exceptions.WebServicesException;
import obvatia.proxy.AngularAppCode;
import obvatia.proxy.RestClientProxyAppServer;
import obvatia.rest.AppClient;
import obvatia.rest.security.auth.IAuthenticationFacade;
import obvatia.rest.util.Utils;
import obvatia.util.ExceptionHandler;

import javax.servlet.http.HttpServletRequest;

/**
 * This class is responsible for doing operations between REST Controller -
 * Repair Registration and needed proxies to access Repair Registration
 * Microservice.
 */
public class RepairRegistrationFacade {

	/**
	 * Supplies the proxy through which every call reaches the Repair Registration microservice.
	 */
	private Utils utils;
	/**
	 * Gives the current user's name and credentials, reused to open the app-server session.
	 */
	private IAuthenticationFacade authenticationFacade;
	/**
	 * Its HTTP session is invalidated by login, saveConfiguration and scanResidentialID on error,
	 * and by logout always. The data methods never touch it.
	 */
	private HttpServletRequest httpRequest;

	/**
	 * Constructor of this class.
	 * 
	 * @see Utils
	 */
	public RepairRegistrationFacade(Utils utils, IAuthenticationFacade authenticationFacade,
			HttpServletRequest httpRequest) {
		this.utils = utils;
		this.authenticationFacade = authenticationFacade;
		this.httpRequest = httpRequest;
	}

	/**
	 * Logins Repair Registration user
	 */
	public RERELoginResponseDTO login(RERELoginRequestDTO rereLoginRequestDTO) {

		// This initial DTO carries the error code when the proxy call throws, because the
		// assignment below never completes in that case.
		RERELoginResponseDTO response = new RERELoginResponseDTO();
		UserSession session = null;
		try {

			// Log in to Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().login(rereLoginRequestDTO);

			// If login is ok - error code OK
			// establish session and return response
			if (response != null && response.getErrorCode().equals("OK")) {
				// Uses the business unit and workstation returned by the microservice, not request
				// values, with refreshBuWs false.
				session = tryEstablishSession(response.getCurrentBusinessUnit().getID(),
						response.getCurrentWorkstation().getID());
			}

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {
			// IF ERROR OCCURRED - LOG OUT REST API USER FROM ANGULAR SESSION FOR
			// REST JWT Token!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				// Runs on a null response or on a non-null code other than "OK". A null error code
				// counts as success and leaves the HTTP session valid.
				httpRequest.getSession().invalidate();
				cleanUpSession(session);
			}
		}

		// May be null when the microservice returned null; the HTTP session has then already been
		// invalidated.
		return response;

	}

	/**
	 * Saves Repair Registration configuration - BU/Workstations
	 */
	public REREConfigurationResponseDTO saveConfiguration(REREConfigurationRequestDTO configurationRequestDTO) {

		REREConfigurationResponseDTO response = new REREConfigurationResponseDTO();
		UserSession session = null;
		try {

			// Save configuration to Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().saveConfiguration(configurationRequestDTO);

			// If call is ok - error code OK
			// establish session and return response
			if (response != null && response.getErrorCode().equals("OK")) {
				// Unlike login, the IDs come from the request and refreshBuWs is passed as true.
				session = tryEstablishSession(configurationRequestDTO.getBusinessUnitID(),
						configurationRequestDTO.getWorkstationID(), true);
			}

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {
			// IF ERROR OCCURRED - LOG OUT REST API USER FROM ANGULAR SESSION FOR
			// REST JWT Token!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				httpRequest.getSession().invalidate();
				cleanUpSession(session);
			}
		}

		return response;

	}

	/**
	 * Scans Residential ID
	 */
	public REREScanIDResponseDTO scanResidentialID(REREScanIDRequestDTO scanIDRequestDTO) {

		REREScanIDResponseDTO response = new REREScanIDResponseDTO();
		UserSession session = null;
		try {

			// Scan ID via Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().scanResidentialID(scanIDRequestDTO);

			// If call is ok - error code OK
			// establish session and return response
			if (response != null && response.getErrorCode().equals("OK")) {
				// Same pattern as saveConfiguration: the IDs come from the request and refreshBuWs
				// is true.
				session = tryEstablishSession(scanIDRequestDTO.getBusinessUnitID(), scanIDRequestDTO.getWorkstationID(),
						true);
			}

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {
			// IF ERROR OCCURRED - LOG OUT REST API USER FROM ANGULAR SESSION FOR
			// REST JWT Token!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				httpRequest.getSession().invalidate();
				cleanUpSession(session);
			}
		}

		return response;

	}

	/**
	 * Logs out Repair Registration user
	 */
	public RERELogoutResponseDTO logout(RERELogoutRequestDTO logoutRequestDTO) {

		RERELogoutResponseDTO response = new RERELogoutResponseDTO();
		UserSession session = null;
		try {

			// The session is opened only to get a session UUID for cleanUpSession; nothing is sent
			// to the Repair Registration microservice.
			session = tryEstablishSession(logoutRequestDTO.getBusinessUnitID(), logoutRequestDTO.getWorkstationID());

		} catch (Exception e) {
			// On failure the error is only logged and the response goes back without an error
			// code. The finally block still runs before the return, with session still null.
			ExceptionHandler.handleWithLogOnly(e, "Couldn't log out Repair Registration user!");
			return response;
		} finally {
			// LOG OUT REST API USER FROM ANGULAR SESSION AND LOG OUT REST JWT Token!
			httpRequest.getSession().invalidate();
			// Runs on every path, so the HTTP session is always invalidated by logout.
			cleanUpSession(session);
		}

		return response;

	}

	/**
	 * Establishes Repair Registration user session
	 */
	private UserSession tryEstablishSession(long businessUnitID, long workstationID, boolean refreshBuWs)
			throws Exception {
		AngularSessionInfoDTO sessionInfo = new AngularSessionInfoDTO();
		// Precondition: an authentication is present with non-null credentials. Otherwise the
		// callers report the resulting exception as GENERIC_ERROR.
		sessionInfo.setUsername(authenticationFacade.getAuthentication().getName());
		sessionInfo.setPassword(authenticationFacade.getAuthentication().getCredentials().toString());
		sessionInfo.setBusinessUnitID(businessUnitID);
		sessionInfo.setWorkstationID(workstationID);
		sessionInfo.setAppCode(AngularAppCode.RERE);
		// A new proxy is built on each call; nothing here is kept between requests.
		RestClientProxyAppServer proxy = new RestClientProxyAppServer(AppClient.getInstance(), true, null);
		UserSession session = proxy.loginAngularWebAppUser(sessionInfo, refreshBuWs);
		// A null session is turned into ERR_SERV_UNV, which the public methods copy into the
		// response through their WebServicesException catch.
		if (session == null) {
			throw new WebServicesException("ERR_SERV_UNV");
		}
		return session;
	}

	/**
	 * Establishes Repair Registration user session
	 */
	private UserSession tryEstablishSession(long businessUnitID, long workstationID) throws Exception {
		// Used by logout and the data methods, which always pass refreshBuWs as false.
		return tryEstablishSession(businessUnitID, workstationID, false);
	}

	/**
	 * Parses exception - exception type will be mapped to error code
	 */
	protected static String parseException(Exception ex) {
		// This is the default for every exception not matched below.
		String errorCode = "GENERIC_ERROR";
		// instanceof also matches subclasses of SysUserLockedOutException.
		if (ex instanceof SysUserLockedOutException) {
			errorCode = "ERR_LOGIN_002";
		}
		return errorCode;
	}

	/**
	 * LOGOUT Rest API user and DELETE JWT Token session taken by spring
	 * authentication
	 */
	private void cleanUpSession(UserSession session) {
		// Does nothing when no session was established, for example when tryEstablishSession
		// threw.
		if (session != null) {
			try {
				RestClientProxyAppServer proxy = new RestClientProxyAppServer(AppClient.getInstance(), true, null);
				proxy.logoutAngularWebAppUser(session.getSessionUUID());
			} catch (Exception ex) {
				// The mapped code is discarded, so a failed logout never changes the caller's
				// response.
				parseException(ex);
			}
		}
	}

	/**
	 * Gets all Repair Registration types
	 */
	public REREGetAllRepairTypesResponseDTO getAllRepairTypes(
			REREGetAllRepairTypesRequestDTO getAllRepairTypesRequestDTO) {

		REREGetAllRepairTypesResponseDTO response = new REREGetAllRepairTypesResponseDTO();
		UserSession session = null;
		// The session is opened before the microservice call. If that fails, the call is skipped
		// and the error code lands in the default response above.
		try {

			// ESTABLISH ANGULAR WEB APP SESSION BEFORE CALLING DOWN THE LINE
			session = tryEstablishSession(getAllRepairTypesRequestDTO.getBusinessUnitID(),
					getAllRepairTypesRequestDTO.getWorkstationID());

			// Get all Repair Registration types from Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().getAllRepairTypes(getAllRepairTypesRequestDTO);

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {

			// IF ERROR OCCURRED - LOG OUT ANGULAR USER AFTER CALLING DOWN THE LINE!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				// Only the app-server session is logged out here and the HTTP session stays valid.
				// On success the session is left open.
				cleanUpSession(session);
			}
		}

		return response;

	}

	/**
	 * Gets all Repair Registration flags
	 */
	public REREGetAllFlagsResponseDTO getAllFlags(REREGetAllFlagsRequestDTO getAllFlagsRequestDTO) {

		// Same session-first pattern as getAllRepairTypes.
		REREGetAllFlagsResponseDTO response = new REREGetAllFlagsResponseDTO();
		UserSession session = null;
		try {

			// ESTABLISH ANGULAR WEB APP SESSION BEFORE CALLING DOWN THE LINE
			session = tryEstablishSession(getAllFlagsRequestDTO.getBusinessUnitID(),
					getAllFlagsRequestDTO.getWorkstationID());

			// Get all Repair Registration flags from Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().getAllFlags(getAllFlagsRequestDTO);

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {

			// IF ERROR OCCURRED - LOG OUT ANGULAR USER AFTER CALLING DOWN THE LINE!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				cleanUpSession(session);
			}
		}

		return response;

	}

	/**
	 * Create Residential Repairs
	 */
	public REREBasicResponseDTO createResidentialRepairs(RERECreateResidentialRepairsRequestDTO requestDTO) {

		// Same session-first pattern as getAllRepairTypes.
		REREBasicResponseDTO response = new REREBasicResponseDTO();
		UserSession session = null;
		try {

			// ESTABLISH ANGULAR WEB APP SESSION BEFORE CALLING DOWN THE LINE
			session = tryEstablishSession(requestDTO.getBusinessUnitID(), requestDTO.getWorkstationID());

			// Create Residential Repairs in Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().createResidentialRepairs(requestDTO);

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {

			// IF ERROR OCCURRED - LOG OUT ANGULAR USER AFTER CALLING DOWN THE LINE!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				cleanUpSession(session);
			}
		}

		return response;

	}

	/**
	 * Process Residential Scan
	 */
	public REREProcessResidentialScanResponseDTO processResidentialScan(
			REREProcessResidentialScanRequestDTO requestDTO) {

		REREProcessResidentialScanResponseDTO response = new REREProcessResidentialScanResponseDTO();
		UserSession session = null;
		try {

			// ESTABLISH ANGULAR WEB APP SESSION BEFORE CALLING DOWN THE LINE
			session = tryEstablishSession(requestDTO.getBusinessUnitID(), requestDTO.getWorkstationID());

			// Process Residential Scan in Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().processResidentialScan(requestDTO);

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {

			// IF ERROR OCCURRED - LOG OUT ANGULAR USER AFTER CALLING DOWN THE LINE!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				cleanUpSession(session);
			}
		}

		return response;

	}

	/**
	 * Print Residential Item Label
	 */
	public REREBasicResponseDTO printResidentialItemLabel(REREPrintResidentialItemLabelRequestDTO requestDTO) {

		REREBasicResponseDTO response = new REREBasicResponseDTO();
		UserSession session = null;
		try {

			// ESTABLISH ANGULAR WEB APP SESSION BEFORE CALLING DOWN THE LINE
			session = tryEstablishSession(requestDTO.getBusinessUnitID(), requestDTO.getWorkstationID());

			// Print Residential Item Label via Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().printResidentialItemLabel(requestDTO);

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {

			// IF ERROR OCCURRED - LOG OUT ANGULAR USER AFTER CALLING DOWN THE LINE!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				cleanUpSession(session);
			}
		}

		return response;

	}

	/**
	 * Update Residential Item Flags
	 */
	public REREBasicResponseDTO updateResidentialItemFlags(REREUpdateFlagsRequestDTO requestDTO) {

		REREBasicResponseDTO response = new REREBasicResponseDTO();
		UserSession session = null;
		try {

			// ESTABLISH ANGULAR WEB APP SESSION BEFORE CALLING DOWN THE LINE
			session = tryEstablishSession(requestDTO.getBusinessUnitID(), requestDTO.getWorkstationID());

			// Update Residential Item Flags in Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().updateResidentialItemFlags(requestDTO);

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {

			// IF ERROR OCCURRED - LOG OUT ANGULAR USER AFTER CALLING DOWN THE LINE!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				cleanUpSession(session);
			}
		}

		return response;

	}

	/**
	 * Get for Residential Charges Monitor All Customers
	 */
	public REREGetCustomersForRCMResponseDTO getResidentialChargesMonitorCustomers(REREBasicRequestDTO requestDTO) {

		// Same session-first pattern; the request only needs the business unit and workstation
		// IDs.
		REREGetCustomersForRCMResponseDTO response = new REREGetCustomersForRCMResponseDTO();
		UserSession session = null;
		try {

			// ESTABLISH ANGULAR WEB APP SESSION BEFORE CALLING DOWN THE LINE
			session = tryEstablishSession(requestDTO.getBusinessUnitID(), requestDTO.getWorkstationID());

			// Get Residential Charges Monitor customers from Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().getResidentialChargesMonitorCustomers(requestDTO);

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {

			// IF ERROR OCCURRED - LOG OUT ANGULAR USER AFTER CALLING DOWN THE LINE!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				cleanUpSession(session);
			}
		}

		return response;

	}
	
	
	/**
	 * Get for Residential Charges Monitor All Repairs for one Customer
	 */
	public REREGetResidentialChargesMonitorRepairsResponseDTO getResidentialChargesMonitorRepairs(REREGetResidentialChargesMonitorRepairsRequestDTO requestDTO) {

		REREGetResidentialChargesMonitorRepairsResponseDTO response = new REREGetResidentialChargesMonitorRepairsResponseDTO();
		UserSession session = null;
		try {

			// ESTABLISH ANGULAR WEB APP SESSION BEFORE CALLING DOWN THE LINE
			session = tryEstablishSession(requestDTO.getBusinessUnitID(), requestDTO.getWorkstationID());

			// Get Residential Charges Monitor repairs from Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().getResidentialChargesMonitorRepairs(requestDTO);

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {

			// IF ERROR OCCURRED - LOG OUT ANGULAR USER AFTER CALLING DOWN THE LINE!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				cleanUpSession(session);
			}
		}

		return response;

	}
	
	/**
	 * Update for Residential Charges Monitor  a Repair
	 */
	public REREBasicResponseDTO updateRepairForRCM(REREUpdateRepairForRCMRequestDTO requestDTO) {

		REREBasicResponseDTO response = new REREBasicResponseDTO();
		UserSession session = null;
		try {

			// ESTABLISH ANGULAR WEB APP SESSION BEFORE CALLING DOWN THE LINE
			session = tryEstablishSession(requestDTO.getBusinessUnitID(), requestDTO.getWorkstationID());

			// Update repair in Repair Registration microservice
			response = utils.getProxy().getRepairRegistrationMgr().updateRepairForRCM(requestDTO);

		} catch (WebServicesException webServEx) {
			response.setErrorCode(webServEx.getErrorCode());
		} catch (Exception e) {
			response.setErrorCode(parseException(e));
		} finally {

			// IF ERROR OCCURRED - LOG OUT ANGULAR USER AFTER CALLING DOWN THE LINE!
			if (response == null || (response.getErrorCode() != null && !response.getErrorCode().equals("OK"))) {
				cleanUpSession(session);
			}
		}

		return response;

	}

}
