package obvatia.exceptions;

/**
 * The app server refuses a session to a locked-out user.
 */
public class SysUserLockedOutException extends Exception {
  public SysUserLockedOutException(String message) {
    super(message);
  }
}
