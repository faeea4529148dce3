package obvatia.bl.rest;

import java.io.Serializable;

/**
 * Base of the bodies that the REST gateway answers.
 */
public abstract class ABSRestReponseEntity implements Serializable {
}
