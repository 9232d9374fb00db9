/*
 * Wraps a LocalDate and formats it as day.month.year with zero-padded day and month, e.g.
 * 13.10.1979.
 */
package atlascard.pc.shared;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class DateTime {
    LocalDate _date;

    public DateTime(LocalDate date) {
        _date = date;
    }

    public String toShortDateString() {
        return _date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }
}
