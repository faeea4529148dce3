/*
 * Writes each message at info level to the one SLF4J logger named obvatia.
 */
package obvatia.rest.util;

import org.slf4j.LoggerFactory;

public final class Logger {
  private static final org.slf4j.Logger LOG = LoggerFactory.getLogger("obvatia");

  private Logger() { }

  public static void log(String message) {
    LOG.info(message);
  }
}
