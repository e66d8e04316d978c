package app.analytics;

import android.os.SystemClock;

public final class ElapsedTimer {
    public int elapsedSeconds;
    public Long startTime;

    public final void start() {
        // Calling start() again restarts timing and drops the earlier start.
        this.startTime = Long.valueOf(SystemClock.elapsedRealtime());
    }

    // Stores whole seconds since start(), or 0 if the timer was not running.
    public final void stop() {
        Long l = this.startTime;
        if (l != null) {
            // Integer division truncates, so 2999 ms gives 2 seconds.
            this.elapsedSeconds = (int) ((SystemClock.elapsedRealtime() - l.longValue()) / 1000);
            // Clearing the start makes a second stop() record 0.
            this.startTime = null;
        } else {
            this.elapsedSeconds = 0;
        }
    }

    // Clears the timer: no start and no elapsed time, as before the first start().
    public final void reset() {
        this.startTime = null;
        this.elapsedSeconds = 0;
    }
}
