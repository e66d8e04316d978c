/*
 * Runs a refresh action unless another throttled refresh ran less than 300 ms earlier. The
 * last-run mark is the static lastRefresh on RefreshThrottle, so every RefreshThrottleAction
 * shares one window whatever throttle instance it holds.
 */
package app.throttle;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import timing.ClockMark;
import timing.ElapsedSpan;
import timing.MonotonicClock;
import timing.SpanFactory;
import timing.SpanUnit;

public final class RefreshThrottleAction implements Function0<Unit> {
    public final RefreshThrottle throttle;
    public final Function0 refreshAction;

    public RefreshThrottleAction(RefreshThrottle throttle, Function0 refreshAction) {
        this.throttle = throttle;
        this.refreshAction = refreshAction;
    }

    @Override
    public final Unit invoke() {
        throttle.getClass();
        // A null mark means nothing has run yet, so the first call always goes through.
        final ClockMark lastRefresh = RefreshThrottle.lastRefresh;
        final ElapsedSpan elapsed;
        if (lastRefresh != null) {
            final long elapsedRaw = ClockMark.elapsedSince(lastRefresh.reading);
            elapsed = new ElapsedSpan(elapsedRaw);
        } else {
            elapsed = null;
        }
        if (elapsed != null) {
            final long elapsedValue = elapsed.rawValue;
            final ElapsedSpan.Companion companion = ElapsedSpan.Companion;
            // skip the action if the previous one ran less than 300 ms ago
            if (ElapsedSpan.compareTo(elapsedValue, SpanFactory.toSpan(300, SpanUnit.MILLISECONDS)) < 0) {
                return Unit.INSTANCE;
            }
        }
        // The mark is updated only after the action returns, so a throwing action leaves the
        // previous mark in place.
        this.refreshAction.invoke();
        final Unit instance = Unit.INSTANCE;
        // Monotonic nanoseconds are not affected by wall-clock changes, so the 300 ms window
        // cannot jump.
        final long now = MonotonicClock.elapsedNanos();
        RefreshThrottle.lastRefresh = new ClockMark(now);
        return Unit.INSTANCE;
    }
}
