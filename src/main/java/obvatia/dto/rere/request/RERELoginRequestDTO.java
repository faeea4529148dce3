/*
 * Request of login, with only the inherited business unit and workstation ids.
 */
package obvatia.dto.rere.request;

public class RERELoginRequestDTO extends REREBasicRequestDTO {
}
