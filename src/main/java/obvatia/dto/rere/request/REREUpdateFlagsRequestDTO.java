/*
 * Request of updateResidentialItemFlags: the item by its barcode, and the ids of the flags that
 * replace its current set, at the inherited business unit and workstation.
 */
package obvatia.dto.rere.request;

import java.util.List;

/**
 * The item's flags become exactly these.
 */
public class REREUpdateFlagsRequestDTO extends REREBasicRequestDTO {
	private String itemBarcode;
	private List<Long> flagIDs;

	public String getItemBarcode() {
		return itemBarcode;
	}

	public void setItemBarcode(String itemBarcode) {
		this.itemBarcode = itemBarcode;
	}

	public List<Long> getFlagIDs() {
		return flagIDs;
	}

	public void setFlagIDs(List<Long> flagIDs) {
		this.flagIDs = flagIDs;
	}
}
