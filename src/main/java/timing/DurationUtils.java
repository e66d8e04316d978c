/*
 * Helpers for duration arithmetic on raw long encodings. infinityOf picks the infinity that
 * matches a value's sign. minus subtracts two amounts in a given unit. If the plain subtraction
 * overflows a long, minus either splits the operands at milliseconds or returns an infinity.
 */
package timing;

public final class DurationUtils {
    public static final long infinityOf(long value) {
        // Zero counts as non-negative and maps to POSITIVE_INFINITY.
        if (value < 0) {
            Duration.Companion companion = Duration.companion;
            return Duration.NEGATIVE_INFINITY;
        }
        else {
            Duration.Companion companion = Duration.companion;
            return Duration.POSITIVE_INFINITY;
        }
    }


    public static final long minus(long value, long other, DurationUnit unit) {
        long result = value - other;
        // Sign-bit test for overflow of the subtraction
        boolean valueOverflow = ((value ^ result) & (value ^ other)) < 0;
        if (!valueOverflow) {
            return DurationFactory.of(result, unit);
        }

        DurationUnit targetUnit = DurationUnit.MILLISECONDS;
        // Only units finer than milliseconds are split. Each operand is divided into whole
        // milliseconds and a remainder in unit, so both differences fit without overflow, and the
        // two parts are added back as durations. For a unit of milliseconds or coarser, the result
        // is an infinity with the sign of value.
        if (unit.compareTo(targetUnit) < 0) {
            // This is the divisor that separates each operand into whole milliseconds and a
            // leftover in the original unit.
            long otherInMillis = UnitConverter.convert(1L, targetUnit, unit);
            long wholeMillis = value / otherInMillis - other / otherInMillis;
            long leftoverMillis = value % otherInMillis - other % otherInMillis;

            Duration.Companion companion = Duration.companion;
            long wholeDiff = DurationFactory.of(wholeMillis, targetUnit);
            long leftoverDiff = DurationFactory.of(leftoverMillis, unit);
            return Duration.plus(wholeDiff, leftoverDiff);
        } else {
            return Duration.fromLong(infinityOf(value));
        }
    }
}
