// Adapter: timing.SpanUnit stands, for Java callers, for the constants of kotlin.time.DurationUnit.
package timing

import kotlin.time.DurationUnit

object SpanUnit {
    @JvmField val MILLISECONDS: DurationUnit = DurationUnit.MILLISECONDS
}
