package obvatia.rest.model;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * A REST answer: its body and HTTP status.
 */
public class AbsResponseEntity<T> extends ResponseEntity<T> {
  public AbsResponseEntity(T body, HttpStatus status) {
    super(body, status);
  }
}
