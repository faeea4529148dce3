/*
 * Hands out the Authentication held in Spring Security's SecurityContextHolder as an injectable
 * bean behind IAuthenticationFacade, so callers need not reach the static holder.
 */
package obvatia.rest.security.auth;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
public class AuthenticationFacade implements IAuthenticationFacade {
  @Override
  public Authentication getAuthentication() {
    return SecurityContextHolder.getContext().getAuthentication();
  }
}
