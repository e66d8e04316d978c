package app.rx.schedulers;

import java.util.concurrent.TimeUnit;
import java.util.Objects;


/**
 * Represents a value along with a source timestamp and the time unit used for the timestamp value.
 *
 */
public final class Timed<T> {
    public final TimeUnit unit;
    public final long time;
    public final T value;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only unit is checked. value may be null and time may be any long.
        Objects.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;
        if (obj instanceof Timed) {
            Timed timed = (Timed) obj;
            // All three fields must match, with value and unit compared through Objects.equals.
            if (Objects.equals(this.value, timed.value) && this.time == timed.time
                    && Objects.equals(this.unit, timed.unit)) {
                equals = true;
                return equals;
            }
        }
        equals = false;
        return equals;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A null value contributes 0 to the hash.
        if (this.value != null) {
            i = this.value.hashCode();
        }
        i = (i * 31) + ((int) ((this.time >>> 31) ^ this.time));
        // unit is dereferenced directly and relies on the constructor check.
        return (i * 31) + this.unit.hashCode();
    }

    @Override
    public String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + ']';
    }
}
