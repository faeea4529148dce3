/*
 * Request of getResidentialChargesMonitorRepairs: the customer whose repairs to list, 0 when
 * absent.
 */
package obvatia.dto.rere.request;

public class REREGetResidentialChargesMonitorRepairsRequestDTO extends REREBasicRequestDTO {
	private long customerID;

	public long getCustomerID() {
		return customerID;
	}

	public void setCustomerID(long customerID) {
		this.customerID = customerID;
	}
}
