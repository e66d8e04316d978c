// Adapter: timing.ClockMark stands, for Java callers, for kotlin.time.TimeSource.Monotonic.ValueTimeMark
// (a reading of the project's timing.MonotonicClock); elapsedSince(reading) is its elapsedNow(), a kotlin.time.Duration
// (a long to Java).
package timing

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

class ClockMark(@JvmField val reading: Long) {
    companion object {
        @JvmStatic
        @JvmName("elapsedSince")
        fun elapsedSince(reading: Long): Duration = (MonotonicClock.elapsedNanos() - reading).nanoseconds
    }
}
