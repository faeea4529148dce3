/*
 * Request of getAllFlags, with only the inherited business unit and workstation.
 */
package obvatia.dto.rere.request;

public class REREGetAllFlagsRequestDTO extends REREBasicRequestDTO {
}
