/*
 * Answer to saveConfiguration, holding only the inherited errorCode.
 */
package obvatia.dto.rere.reponse;

public class REREConfigurationResponseDTO extends REREBasicResponseDTO {
}
