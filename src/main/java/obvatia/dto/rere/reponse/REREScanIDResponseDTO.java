/*
 * Answer to scanResidentialID, holding only the inherited errorCode.
 */
package obvatia.dto.rere.reponse;

public class REREScanIDResponseDTO extends REREBasicResponseDTO {
}
