/*
 * Answer to the controller's logout, holding only the inherited errorCode.
 */
package obvatia.dto.rere.reponse;

public class RERELogoutResponseDTO extends REREBasicResponseDTO {
}
