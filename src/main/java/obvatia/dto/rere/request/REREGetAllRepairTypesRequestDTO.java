/*
 * Request of getAllRepairTypes, with only the inherited business unit and workstation.
 */
package obvatia.dto.rere.request;

public class REREGetAllRepairTypesRequestDTO extends REREBasicRequestDTO {
}
