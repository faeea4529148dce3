/*
 * Answer to processResidentialScan for one scanned barcode: the residential ID as a string, and
 * the item's flags as id/name pairs, the same shape getAllFlags uses.
 */
package obvatia.dto.rere.reponse;

import java.util.List;

/**
 * The scanned item's residential and flags.
 */
public class REREProcessResidentialScanResponseDTO extends REREBasicResponseDTO {
	private String residentialID;
	private List<REREIDNameDTO> flags;

	public String getResidentialID() {
		return residentialID;
	}

	public void setResidentialID(String residentialID) {
		this.residentialID = residentialID;
	}

	public List<REREIDNameDTO> getFlags() {
		return flags;
	}

	public void setFlags(List<REREIDNameDTO> flags) {
		this.flags = flags;
	}
}
