package obvatia.proxy;

/**
 * The Angular web app for which a session is opened on the app server.
 */
public enum AngularAppCode {
  RERE
}
