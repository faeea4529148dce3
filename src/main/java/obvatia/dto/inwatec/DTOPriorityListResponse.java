/*
 * Answer of getPackingPriorityList; each number is one that a station can later report on through
 * DTOPackingNoteInwatecRequest.
 */
package obvatia.dto.inwatec;

import java.io.Serializable;
import java.util.List;

public class DTOPriorityListResponse implements Serializable {
  /**
   * Highest priority first.
   */
  private List<Long> packingNoteNumbers;

  public List<Long> getPackingNoteNumbers() {
    return packingNoteNumbers;
  }

  public void setPackingNoteNumbers(List<Long> packingNoteNumbers) {
    this.packingNoteNumbers = packingNoteNumbers;
  }
}
