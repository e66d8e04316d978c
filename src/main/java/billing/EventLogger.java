/*
 * Schedules q6_2 log entries on a transport that its owner assigns, and skips all work once
 * initFailed is set.
 */
package billing;

import com.google.android.gms.internal.play_billing.e0_2;
import com.google.android.gms.internal.play_billing.q6_2;

import callbacks.ScheduleCallback;
import runtime.EventTransportImpl;
import transport.EventPriority;
import transport.EventTransport;
import transport.LogEvent;

public final class EventLogger {
    public boolean initFailed;
    public EventTransport transport;

    public final void log(q6_2 entry) {
        if (this.initFailed) {
            e0_2.h("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            EventTransport transport = this.transport;
            // Each entry is wrapped with DEFAULT priority and scheduled with a new
            // ScheduleCallback. Any Throwable from this step is caught and reported here, so it
            // does not reach the caller.
            LogEvent event = new LogEvent<>(null, entry, EventPriority.DEFAULT, null);
            ((EventTransportImpl) transport).schedule(event, new ScheduleCallback());
        } catch (Throwable unused) {
            e0_2.h("BillingLogger", "logging failed.");
        }
    }
}
