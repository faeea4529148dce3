/*
 * Asks for repairs on the item with this barcode at the inherited business unit and workstation.
 * The repair types go as a list of ids, which may hold several.
 */
package obvatia.dto.rere.request;

import java.util.List;

public class RERECreateResidentialRepairsRequestDTO extends REREBasicRequestDTO {
	private String itemBarcode;
	private List<Long> repairTypeIDs;

	public String getItemBarcode() {
		return itemBarcode;
	}

	public void setItemBarcode(String itemBarcode) {
		this.itemBarcode = itemBarcode;
	}

	public List<Long> getRepairTypeIDs() {
		return repairTypeIDs;
	}

	public void setRepairTypeIDs(List<Long> repairTypeIDs) {
		this.repairTypeIDs = repairTypeIDs;
	}
}
