package obvatia.dto.rere.request;

import java.io.Serializable;

/**
 * Every Repair Registration request names the business unit and workstation it is made at.
 */
public class REREBasicRequestDTO implements Serializable {
	private long businessUnitID;
	private long workstationID;

	public long getBusinessUnitID() {
		return businessUnitID;
	}

	public void setBusinessUnitID(long businessUnitID) {
		this.businessUnitID = businessUnitID;
	}

	public long getWorkstationID() {
		return workstationID;
	}

	public void setWorkstationID(long workstationID) {
		this.workstationID = workstationID;
	}
}
