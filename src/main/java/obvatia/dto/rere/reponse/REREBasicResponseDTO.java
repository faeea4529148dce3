package obvatia.dto.rere.reponse;

import java.io.Serializable;

/**
 * "OK", or the code of the error that the call met.
 */
public class REREBasicResponseDTO implements Serializable {
	private String errorCode;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
