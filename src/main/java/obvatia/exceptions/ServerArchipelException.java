package obvatia.exceptions;

/**
 * An error raised on the app server; the REST handlers answer it with 409.
 */
public class ServerArchipelException extends Exception {
  public ServerArchipelException(String message) {
    super(message);
  }
}
