/*
 * Request of printResidentialItemLabel: the barcode of the item whose label to print.
 */
package obvatia.dto.rere.request;

public class REREPrintResidentialItemLabelRequestDTO extends REREBasicRequestDTO {
	private String itemBarcode;

	public String getItemBarcode() {
		return itemBarcode;
	}

	public void setItemBarcode(String itemBarcode) {
		this.itemBarcode = itemBarcode;
	}
}
