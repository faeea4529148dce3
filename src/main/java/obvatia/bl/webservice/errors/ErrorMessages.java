package obvatia.bl.webservice.errors;

import java.util.ResourceBundle;

/**
 * The gateway's error messages, by error code, from the bundle ErrorMessages.
 */
public class ErrorMessages {
  private static final ErrorMessages INSTANCE = new ErrorMessages();

  private final ResourceBundle messages = ResourceBundle.getBundle("ErrorMessages");

  public static ErrorMessages getInstance() {
    return INSTANCE;
  }

  /**
   * A code without a message in the bundle is answered with the code itself.
   */
  public String getMessage(String code) {
    return messages.containsKey(code) ? messages.getString(code) : code;
  }
}
