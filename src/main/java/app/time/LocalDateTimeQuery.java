/*
 * Temporal query producing a LocalDateTime; LocalDateTime.from throws DateTimeException unless the
 * accessor holds both a date and a time.
 */
package app.time;

import java.time.LocalDateTime;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class LocalDateTimeQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        return LocalDateTime.from(temporalAccessor);
    }
}
