package obvatia.rest.security;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.web.SecurityFilterChain;

/**
 * HTTP Basic on every endpoint, for the user of spring.security.user.*, without CSRF tokens: the
 * clients are machines and an app posting JSON.
 */
@Configuration
public class SecurityConfig {
  /**
   * The password stays in the Authentication: it opens the user's session on the app server.
   */
  @Autowired
  public void keepCredentials(AuthenticationManagerBuilder auth) {
    auth.eraseCredentials(false);
  }

  @Bean
  public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {
    return http.csrf().disable().authorizeRequests().anyRequest().authenticated().and().httpBasic().and().build();
  }
}
