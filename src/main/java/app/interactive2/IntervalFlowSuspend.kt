package app.interactive2

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * Creates a Flow that emits a value periodically after an initial delay
 * @param initialDelay Delay before first emission
 * @param period Time between subsequent emissions
 * @return Flow that emits values periodically
 */
fun intervalFlow(
    initialDelay: Duration,
    period: Duration,
) = flow {
    // The flow is cold, so each collector gets its own timer, starting when it begins collecting.
    delay(initialDelay)
    emit(Unit) // Emit first value after initial delay

    // The flow never completes, so the collector must cancel it. A slow collector stretches the
    // gap, because each delay starts only after emit returns.
    while (true) {
        delay(period)
        emit(Unit)
    }
}
