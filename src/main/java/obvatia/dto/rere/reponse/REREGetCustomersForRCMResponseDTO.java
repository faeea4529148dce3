/*
 * Answer to getResidentialChargesMonitorCustomers, which takes only the basic request: customers
 * as id/name pairs.
 */
package obvatia.dto.rere.reponse;

import java.util.List;

/**
 * The customers that have repairs.
 */
public class REREGetCustomersForRCMResponseDTO extends REREBasicResponseDTO {
	private List<REREIDNameDTO> customers;

	public List<REREIDNameDTO> getCustomers() {
		return customers;
	}

	public void setCustomers(List<REREIDNameDTO> customers) {
		this.customers = customers;
	}
}
