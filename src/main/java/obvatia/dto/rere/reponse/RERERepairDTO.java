/*
 * One repair row in the Residential Charges Monitor: its id, the item barcode, the repair type by
 * name rather than id, and whether it is charged. The request of updateRepairForRCM names a repair
 * by id and sets the same charged flag.
 */
package obvatia.dto.rere.reponse;

import java.io.Serializable;

/**
 * A repair made on a residential item, as the Residential Charges Monitor shows it.
 */
public class RERERepairDTO implements Serializable {
	private long id;
	private String itemBarcode;
	private String repairType;
	private boolean charged;

	public long getID() {
		return id;
	}

	public void setID(long id) {
		this.id = id;
	}

	public String getItemBarcode() {
		return itemBarcode;
	}

	public void setItemBarcode(String itemBarcode) {
		this.itemBarcode = itemBarcode;
	}

	public String getRepairType() {
		return repairType;
	}

	public void setRepairType(String repairType) {
		this.repairType = repairType;
	}

	public boolean isCharged() {
		return charged;
	}

	public void setCharged(boolean charged) {
		this.charged = charged;
	}
}
