package obvatia.dto.rere.request;

/**
 * Marks a repair as charged to its customer or not.
 */
public class REREUpdateRepairForRCMRequestDTO extends REREBasicRequestDTO {
	private long repairID;
	private boolean charged;

	public long getRepairID() {
		return repairID;
	}

	public void setRepairID(long repairID) {
		this.repairID = repairID;
	}

	public boolean isCharged() {
		return charged;
	}

	public void setCharged(boolean charged) {
		this.charged = charged;
	}
}
