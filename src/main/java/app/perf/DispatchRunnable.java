/*
 * Packs one of two deferred calls into a single Runnable. The constructor used sets kind, and run
 * casts target, argument and extras back to the types that constructor took. Kind 0 forwards to
 * SessionManager.b, and kind 1 first checks the monitor's guard against the dispatcher.
 */
package app.perf;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.firebase.perf.session.SessionManager;

import app.measurement.EventDispatch;
import app.measurement.ServiceMonitor;

/** Runs one of two deferred calls, selected by {@code kind}. */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final Parcelable extras;

    public DispatchRunnable(SessionManager monitor, Context context, SessionInfo listener) {
        kind = 0;
        this.target = monitor;
        argument = context;
        extras = listener;
    }

    public DispatchRunnable(ServiceMonitor monitor, EventDispatch.Dispatcher dispatcher, Bundle program, String deadline) {
        kind = 1;
        this.target = monitor;
        argument = dispatcher;
        extras = program;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SessionManager.b((SessionManager) target, (Context) argument, (SessionInfo) extras);
                break;
            case 1:
                ServiceMonitor monitor = (ServiceMonitor) target;
                EventDispatch.Dispatcher dispatcher = (EventDispatch.Dispatcher) argument;
                // For kind 1, run returns here when matches is false for this dispatcher. The
                // casts above assume the second constructor built this object.
                if (!monitor.guard.matches(dispatcher, 5_0001)) {
                    break;
                }
                throw null;
        }
    }
}
