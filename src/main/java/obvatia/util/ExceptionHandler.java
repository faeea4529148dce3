package obvatia.util;

import obvatia.rest.util.Logger;

public final class ExceptionHandler {
  private ExceptionHandler() { }

  /**
   * Logs the message and the exception; nothing is thrown on.
   */
  public static void handleWithLogOnly(Exception e, String message) {
    Logger.log(message + " " + e);
  }
}
