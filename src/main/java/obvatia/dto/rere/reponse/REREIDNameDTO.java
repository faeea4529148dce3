package obvatia.dto.rere.reponse;

import java.io.Serializable;

/**
 * A business unit, workstation, repair type, flag or customer.
 */
public class REREIDNameDTO implements Serializable {
	private long id;
	private String name;

	public long getID() {
		return id;
	}

	public void setID(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
