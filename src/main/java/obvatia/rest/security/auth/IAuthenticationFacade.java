package obvatia.rest.security.auth;

import org.springframework.security.core.Authentication;

/**
 * The signed-in user of the current request, with the password it signed in with.
 */
public interface IAuthenticationFacade {
  Authentication getAuthentication();
}
