/*
 * Answer to getAllRepairTypes: the repair types as id/name pairs, beside the inherited errorCode.
 */
package obvatia.dto.rere.reponse;

import java.util.List;

public class REREGetAllRepairTypesResponseDTO extends REREBasicResponseDTO {
	private List<REREIDNameDTO> repairTypes;

	public List<REREIDNameDTO> getRepairTypes() {
		return repairTypes;
	}

	public void setRepairTypes(List<REREIDNameDTO> repairTypes) {
		this.repairTypes = repairTypes;
	}
}
