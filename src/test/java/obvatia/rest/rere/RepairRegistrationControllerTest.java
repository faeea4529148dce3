/*
 * Runs the repair registration endpoints through MockMvc against the app server of AppServerTest.
 * The tests cover login and saved configuration, residential and item scans, repairs reaching the
 * residential charges monitor, and item flags and labels. They also show how app server sessions,
 * locked users and a stopped server come back as error codes. Calls within a test build on one
 * another, since the app server keeps its state between requests.
 */
package obvatia.rest.rere;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import appserver.AppServer;

import obvatia.rest.AppServerTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class RepairRegistrationControllerTest extends AppServerTest {
	/**
	 * Opening of every body, with business unit 1 and workstation 11 and no closing brace, so
	 * callers append fields that start with a comma.
	 */
	private static final String AT = "{\"businessUnitID\":1,\"workstationID\":11";

	private ResultActions call(String method, String fields) throws Exception {
		// Each method name becomes a POST path under /rere/v1/, and the body is closed here.
		return post("/rere/v1/" + method, AT + fields + "}");
	}

	@Test
	void loginConfigurationAndResidentialScan() throws Exception {
		call("login", "").andExpect(jsonPath("$.errorCode").value("OK"))
				.andExpect(jsonPath("$.currentBusinessUnit.id").value(1)).andExpect(jsonPath("$.currentWorkstation.id").value(11));
		// Saving workstation 12 is expected to change the workstation that the next login reports.
		post("/rere/v1/saveconfiguration", "{\"businessUnitID\":1,\"workstationID\":12}").andExpect(jsonPath("$.errorCode").value("OK"));
		call("login", "").andExpect(jsonPath("$.currentWorkstation.id").value(12));
		call("scanresidentialid", ",\"residentialID\":\"R-1\"").andExpect(jsonPath("$.errorCode").value("OK"));

		// Workstation 21 paired with business unit 1 is expected to be refused and to leave
		// workstation 12 configured.
		post("/rere/v1/saveconfiguration", "{\"businessUnitID\":1,\"workstationID\":21}")
				.andExpect(jsonPath("$.errorCode").value("ERR_WORKSTATION_NOT_IN_BUSINESS_UNIT"));

		// An error code ends the HTTP session.
		MockHttpSession session = new MockHttpSession();
		// A MockHttpSession of its own is passed, so that the session's state can be checked once
		// the error code has come back.
		mvc.perform(MockMvcRequestBuilders.post("/rere/v1/scanresidentialid").session(session).header("Authorization", "Basic cmVzdDpyZXN0")
				.contentType(MediaType.APPLICATION_JSON).content(AT + ",\"residentialID\":\"R-9\"}"))
				.andExpect(jsonPath("$.errorCode").value("ERR_UNKNOWN_RESIDENTIAL"));
		assertTrue(session.isInvalid());
	}

	@Test
	void repairsReachTheChargesMonitor() throws Exception {
		// Index 2 is the third repair type in the list, which is expected to be Zip.
		call("getallrepairtypes", "").andExpect(jsonPath("$.repairTypes[2].name").value("Zip"));
		call("createresidentialrepairs", ",\"itemBarcode\":\"I-3\",\"repairTypeIDs\":[2]").andExpect(jsonPath("$.errorCode").value("OK"));
		// One unknown repair type ID is expected to refuse the whole request.
		call("createresidentialrepairs", ",\"itemBarcode\":\"I-3\",\"repairTypeIDs\":[9]")
				.andExpect(jsonPath("$.errorCode").value("ERR_UNKNOWN_REPAIR_TYPE"));
		// Once a repair exists for item I-3, Care home Oak is expected as the first customer of
		// the charges monitor.
		call("getresidentialchargesmonitorcustomers", "").andExpect(jsonPath("$.customers[0].name").value("Care home Oak"));
		call("updaterepairforrcm", ",\"repairID\":1,\"charged\":true").andExpect(jsonPath("$.errorCode").value("OK"));
		// Strict matching allows no fields or repairs beyond these, and the repair must now show
		// charged as true.
		call("getresidentialchargesmonitorrepairs", ",\"customerID\":101").andExpect(content().json(
				"{\"errorCode\":\"OK\",\"repairs\":[{\"id\":1,\"itemBarcode\":\"I-3\",\"repairType\":\"Button\",\"charged\":true}]}", true));
	}

	@Test
	void itemFlagsAndLabel() throws Exception {
		call("getallflags", "").andExpect(jsonPath("$.flags[0].name").value("Urgent"));
		// Before any flags are set, item I-2 is expected with residential R-1 and an empty flag
		// list.
		call("processresidentialscan", ",\"itemBarcode\":\"I-2\"").andExpect(jsonPath("$.residentialID").value("R-1"))
				.andExpect(jsonPath("$.flags").isEmpty());
		call("printresidentialitemlabel", ",\"itemBarcode\":\"I-2\"").andExpect(jsonPath("$.errorCode").value("OK"));
		// Setting flag 1 is expected to show up as Urgent on the next scan of the same item.
		call("updateresidentialitemflags", ",\"itemBarcode\":\"I-2\",\"flagIDs\":[1]").andExpect(jsonPath("$.errorCode").value("OK"));
		call("processresidentialscan", ",\"itemBarcode\":\"I-2\"").andExpect(jsonPath("$.flags[0].name").value("Urgent"));
	}

	@Test
	void appServerSessions() throws Exception {
		// The open session count is taken first, so the check below shows that logout leaves the
		// count unchanged.
		int open = appServer.session.sessions.size();
		// Logout is expected to answer with an empty or null error code.
		call("logout", "").andExpect(jsonPath("$.errorCode").isEmpty());
		assertEquals(open, appServer.session.sessions.size());

		// Locking the rest user at the app server is expected to turn the next call into
		// ERR_LOGIN_002; the user is unlocked right after so that later calls can log in again.
		appServer.session.lockedUsers.add("rest");
		call("getallflags", "").andExpect(jsonPath("$.errorCode").value("ERR_LOGIN_002"));
		appServer.session.lockedUsers.remove("rest");

		// The port is kept because the running context's appserver.url still points to it, so the
		// replacement server must listen on the same port.
		int port = appServer.getPort();
		appServer.stop();
		try {
			// With the server stopped, a call is expected to answer ERR_SERV_UNV instead of
			// failing.
			call("getallflags", "").andExpect(jsonPath("$.errorCode").value("ERR_SERV_UNV"));
		} finally {
			// The server is replaced in finally, so the tests that follow, which share the static
			// field through AppServerTest, still find one.
			appServer = new AppServer(port);
		}
	}
}
