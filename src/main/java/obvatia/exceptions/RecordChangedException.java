package obvatia.exceptions;

/**
 * The record was changed on the app server; the original message tells which record and how.
 */
public class RecordChangedException extends ServerArchipelException {
  private final String originalMessage;

  public RecordChangedException(String originalMessage) {
    super("The record was changed");
    this.originalMessage = originalMessage;
  }

  public String getOriginalMessage() {
    return originalMessage;
  }
}
