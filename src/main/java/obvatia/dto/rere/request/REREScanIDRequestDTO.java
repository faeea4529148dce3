/*
 * Request of scanResidentialID: the scanned residential ID, kept as a string.
 */
package obvatia.dto.rere.request;

public class REREScanIDRequestDTO extends REREBasicRequestDTO {
	private String residentialID;

	public String getResidentialID() {
		return residentialID;
	}

	public void setResidentialID(String residentialID) {
		this.residentialID = residentialID;
	}
}
