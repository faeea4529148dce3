/*
 * Answer to getAllFlags: the flags as id/name pairs, beside the errorCode.
 */
package obvatia.dto.rere.reponse;

import java.util.List;

public class REREGetAllFlagsResponseDTO extends REREBasicResponseDTO {
	private List<REREIDNameDTO> flags;

	public List<REREIDNameDTO> getFlags() {
		return flags;
	}

	public void setFlags(List<REREIDNameDTO> flags) {
		this.flags = flags;
	}
}
