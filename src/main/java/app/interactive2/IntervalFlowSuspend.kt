package app.interactive2

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlin.time.Duration.Companion.milliseconds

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

/**
 * The block of [intervalFlow] as a class, for Java callers that build the flow from it
 * (`new IntervalFlowSuspend(initialDelay, period, null)`); both times are in milliseconds.
 */
class IntervalFlowSuspend(
    private val initialDelayMillis: Long,
    private val periodMillis: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Unit>) {
        collector.emitAll(
            intervalFlow(initialDelayMillis.milliseconds, periodMillis.milliseconds)
        )
    }
}
