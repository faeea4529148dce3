/*
 * Answer to getResidentialChargesMonitorRepairs: the repairs of the requested customer, each with
 * its charged state.
 */
package obvatia.dto.rere.reponse;

import java.util.List;

public class REREGetResidentialChargesMonitorRepairsResponseDTO extends REREBasicResponseDTO {
	private List<RERERepairDTO> repairs;

	public List<RERERepairDTO> getRepairs() {
		return repairs;
	}

	public void setRepairs(List<RERERepairDTO> repairs) {
		this.repairs = repairs;
	}
}
