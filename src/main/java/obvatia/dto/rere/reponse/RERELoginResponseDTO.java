/*
 * Answer to login: besides the errorCode, it gives the business unit and the workstation the
 * session is on. Each comes as an id/name pair, so the caller gets names for the ids it sent.
 */
package obvatia.dto.rere.reponse;

public class RERELoginResponseDTO extends REREBasicResponseDTO {
	private REREIDNameDTO currentBusinessUnit;
	private REREIDNameDTO currentWorkstation;

	public REREIDNameDTO getCurrentBusinessUnit() {
		return currentBusinessUnit;
	}

	public void setCurrentBusinessUnit(REREIDNameDTO currentBusinessUnit) {
		this.currentBusinessUnit = currentBusinessUnit;
	}

	public REREIDNameDTO getCurrentWorkstation() {
		return currentWorkstation;
	}

	public void setCurrentWorkstation(REREIDNameDTO currentWorkstation) {
		this.currentWorkstation = currentWorkstation;
	}
}
