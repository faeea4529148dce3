package obvatia.dto.rere.request;

/**
 * The business unit and workstation to save as the configuration.
 */
public class REREConfigurationRequestDTO extends REREBasicRequestDTO {
}
