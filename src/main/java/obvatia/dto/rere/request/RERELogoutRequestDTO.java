/*
 * Request of the controller's logout, with only the business unit and workstation.
 */
package obvatia.dto.rere.request;

public class RERELogoutRequestDTO extends REREBasicRequestDTO {
}
