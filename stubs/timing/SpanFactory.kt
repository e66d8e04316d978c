// Adapter: timing.SpanFactory stands, for Java callers, for kotlin.time.toDuration (Int.toDuration(unit)),
// the Duration as a long to Java.
package timing

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object SpanFactory {
    @JvmStatic
    @JvmName("toSpan")
    fun toSpan(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
}
