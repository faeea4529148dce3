/*
 * Wraps a java.util.ResourceBundle found by base name and reads its strings by key; the only way
 * to get an instance is getBundle.
 */
package obvatia.util;

import java.util.ResourceBundle;

/**
 * A message bundle from src/main/resources, read by key.
 */
public class ABSResourceBundle {
  private final ResourceBundle bundle;

  private ABSResourceBundle(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  public static ABSResourceBundle getBundle(String name) {
    return new ABSResourceBundle(ResourceBundle.getBundle(name));
  }

  public String getString(String key) {
    // An unknown key throws MissingResourceException, as ResourceBundle itself does.
    return bundle.getString(key);
  }
}
