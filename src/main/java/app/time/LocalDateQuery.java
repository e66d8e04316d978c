/*
 * Temporal query that extracts a LocalDate from any accessor; LocalDate.from throws
 * DateTimeException when the accessor carries no date.
 */
package app.time;

import java.time.LocalDate;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class LocalDateQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        return LocalDate.from(temporalAccessor);
    }
}
