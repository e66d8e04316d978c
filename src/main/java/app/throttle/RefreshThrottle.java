/*
 * Shared throttle holder: one static instance and one static mark of the last refresh, shared by
 * every caller.
 */
package app.throttle;

import timing.ClockMark;

public final class RefreshThrottle {
    public static final RefreshThrottle instance;
    public static ClockMark lastRefresh;

    static {
        instance = new RefreshThrottle();
    }
}
