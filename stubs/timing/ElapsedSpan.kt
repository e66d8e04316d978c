// Adapter: timing.ElapsedSpan stands, for Java callers, for kotlin.time.Duration: boxed with its raw
// value (rawValue), and compareTo on two raw values.
package timing

import kotlin.time.Duration

class ElapsedSpan(@JvmField val rawValue: Long) {
    companion object {
        @JvmStatic
        @JvmName("compareTo")
        fun compareTo(a: Duration, b: Duration): Int = a.compareTo(b)
    }
}
