/*
 * Builds billing log entries and hands them to an EventLogger, and separately acts as a task
 * continuation that forwards a Bundle over a MessengerRpc. The constructor used decides the role.
 * The Context constructor puts an EventLogger in logSink and a base d6_2 in payload. The
 * MessengerRpc constructor stores the client in payload and the request Bundle in logSink. Each
 * method casts these fields to the types its role expects. Each logging method starts a q6_2 from
 * q6_2.r(), merges a d6_2 through e, attaches one item, and passes the built entry to
 * EventLogger.log, catching any Throwable instead of rethrowing it.
 */
package billing;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.c6_2;
import com.google.android.gms.internal.play_billing.d6_2;
import com.google.android.gms.internal.play_billing.e0_2;
import com.google.android.gms.internal.play_billing.j6_2;
import com.google.android.gms.internal.play_billing.l5_2;
import com.google.android.gms.internal.play_billing.m5_2;
import com.google.android.gms.internal.play_billing.o6_2;
import com.google.android.gms.internal.play_billing.p6_2;
import com.google.android.gms.internal.play_billing.q5_2;
import com.google.android.gms.internal.play_billing.q6_2;
import com.google.android.gms.internal.play_billing.u6_2;
import com.google.android.gms.internal.play_billing.w5_2;
import com.google.android.gms.internal.play_billing.x6_2;

import converters.ProtoTransformer;
import destination.LogDestination;
import messaging.MessengerRpc;
import messaging.RpcContinuation;
import messaging.RpcExecutor;
import runtime.EventRuntime;
import tasks.PendingTask;
import tasks.TaskContinuation;
import transport.PayloadEncoding;

public final class BillingEventLogger implements PurchaseUpdateActions, TaskContinuation {
    public final Object logSink;
    public Object payload;

    // Continuation role: payload holds the RPC client, logSink the request data.
    public BillingEventLogger(MessengerRpc rpc, Bundle data) {
        this.payload = rpc;
        this.logSink = data;
    }

    /**
     * Sets up the logging role. Runtime initialization and the transport lookup for
     * PLAY_BILLING_LIBRARY with proto encoding both run inside the try. If either throws, the
     * EventLogger is marked initFailed, so its later log calls return early instead of using an
     * unset transport.
     */
    public BillingEventLogger(Context context, d6_2 payload) {
        EventLogger eventLogger = new EventLogger();
        try {
            EventRuntime.initialize(context);
            eventLogger.transport = EventRuntime.getInstance().newFactory(LogDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new ProtoTransformer());
        } catch (Throwable unused) {
            eventLogger.initFailed = true;
        }
        this.logSink = eventLogger;
        this.payload = payload;
    }

    /**
     * Logs the event with the stored payload unchanged.
     */
    public final void logEvent(m5_2 event) {
        try {
            logWithEvent(event, (d6_2) this.payload);
        } catch (Throwable th) {
            e0_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Derives a copy of the payload with F applied to statusCode and stores it back in payload, so
     * every later entry from this instance also carries that status code. The duration goes only
     * into a further copy used for this one entry. With durationMs 0 the stored copy is logged as
     * is. With durationMs 250, a copy with H applied to 250 is logged while payload keeps no
     * duration.
     */
    public final void logEventWithCodeAndTime(m5_2 event, int statusCode, long durationMs) {
        try {
            c6_2 builder = (c6_2) ((d6_2) this.payload).l();
            builder.d();
            d6_2.F((d6_2) builder.b, statusCode);
            d6_2 _statusCode = (d6_2) builder.b();
            this.payload = _statusCode;
            if (durationMs != 0) {
                builder = (c6_2) _statusCode.l();
                builder.d();
                d6_2.H((d6_2) builder.b, durationMs);
                _statusCode = (d6_2) builder.b();
            }
            logWithEvent(event, _statusCode);
        } catch (Throwable th) {
            e0_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Rebuilds the event so that its x() part has r applied to hasRenewalToken, then logs it.
     * Unlike the status-code variants, this method never writes to payload, and a nonzero
     * durationMs shapes only the copy used for this entry.
     */
    public final void logEventWithTimeAndFlag(m5_2 event, long durationMs, boolean hasRenewalToken) {
        try {
            l5_2 eventBuilder = (l5_2) event.l();
            j6_2 tokenBuilder = (j6_2) event.x().l();
            tokenBuilder.d();
            o6_2.r((o6_2) tokenBuilder.b, hasRenewalToken);
            eventBuilder.d();
            m5_2.q((m5_2) eventBuilder.b, (o6_2) tokenBuilder.b());
            m5_2 eventWithToken = (m5_2) eventBuilder.b();
            d6_2 payloadWithTime;
            if (durationMs == 0) {
                payloadWithTime = (d6_2) this.payload;
            } else {
                c6_2 _builder2 = (c6_2) ((d6_2) this.payload).l();
                _builder2.d();
                d6_2.H((d6_2) _builder2.b, durationMs);
                payloadWithTime = (d6_2) _builder2.b();
            }
            logWithEvent(eventWithToken, payloadWithTime);
        } catch (Throwable th) {
            e0_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Combines both variants. The status code is written back into payload first, so it persists.
     * The flag goes only into this entry's event copy, and a nonzero duration goes only into this
     * entry's payload copy.
     */
    public final void logEventWithCodeTimeAndFlag(m5_2 event, int statusCode, long durationMs, boolean hasRenewalToken) {
        try {
            c6_2 statusBuilder = (c6_2) ((d6_2) this.payload).l();
            statusBuilder.d();
            d6_2.F((d6_2) statusBuilder.b, statusCode);
            this.payload = (d6_2) statusBuilder.b();
            l5_2 eventBuilder = (l5_2) event.l();
            j6_2 tokenBuilder = (j6_2) event.x().l();
            tokenBuilder.d();
            o6_2.r((o6_2) tokenBuilder.b, hasRenewalToken);
            eventBuilder.d();
            m5_2.q((m5_2) eventBuilder.b, (o6_2) tokenBuilder.b());
            m5_2 eventWithToken = (m5_2) eventBuilder.b();
            d6_2 payloadWithTime;
            if (durationMs == 0) {
                payloadWithTime = (d6_2) this.payload;
            } else {
                c6_2 timeBuilder = (c6_2) ((d6_2) this.payload).l();
                timeBuilder.d();
                d6_2.H((d6_2) timeBuilder.b, durationMs);
                payloadWithTime = (d6_2) timeBuilder.b();
            }
            logWithEvent(eventWithToken, payloadWithTime);
        } catch (Throwable th) {
            e0_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * In the continuation role, a failed task, a null result or a result Bundle without the
     * google.messenger key is returned unchanged. Only when that key is present is the stored
     * Bundle sent through the RPC client, with RpcContinuation chained on RpcExecutor after the
     * send succeeds.
     */
    @Override
    public final Object then(PendingTask task) {
        MessengerRpc rpc = (MessengerRpc) this.payload;
        Bundle bundle2 = (Bundle) this.logSink;
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle bundle = (Bundle) task.getResult();
        return (bundle == null || !bundle.containsKey("google.messenger")) ? task : rpc.send(bundle2).onSuccessTask(RpcExecutor.INSTANCE, RpcContinuation.INSTANCE);
    }

    /**
     * Attaches a w5_2 through u to the stored payload. There is no null check on type, unlike
     * logWithEvent, and any throw from building or logging is caught below.
     */
    public final void logWithType(w5_2 type) {
        try {
            p6_2 builder = q6_2.r();
            builder.e((d6_2) this.payload);
            builder.d();
            q6_2.u((q6_2) builder.b, type);
            q6_2 logEntry = (q6_2) builder.b();
            ((EventLogger) this.logSink).log(logEntry);
        } catch (Throwable th) {
            e0_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Has the same shape as logWithType, attaching the setting through y to the stored payload.
     */
    public final void logWithSetting(u6_2 setting) {
        try {
            EventLogger logger = (EventLogger) this.logSink;
            p6_2 builder = q6_2.r();
            builder.e((d6_2) this.payload);
            builder.d();
            q6_2.y((q6_2) builder.b, setting);
            logger.log((q6_2) builder.b());
        } catch (Throwable th) {
            e0_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A null flags value logs nothing and returns before any builder work.
     */
    public final void logWithFlags(x6_2 flags) {
        if (flags == null) {
            return;
        }
        try {
            p6_2 builder = q6_2.r();
            builder.e((d6_2) this.payload);
            builder.d();
            q6_2.q((q6_2) builder.b, flags);
            EventLogger logger = (EventLogger) this.logSink;
            q6_2 eventToLog = (q6_2) builder.b();
            logger.log(eventToLog);
        } catch (Throwable th) {
            e0_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * This is the shared path for event entries. The caller supplies the d6_2 to merge, which lets
     * the variants above log a per-call copy without replacing the stored payload. A null event is
     * dropped silently.
     */
    public final void logWithEvent(m5_2 event, d6_2 append) {
        if (event == null) {
            return;
        }
        try {
            p6_2 builder = q6_2.r();
            builder.e(append);
            builder.d();
            q6_2.s((q6_2) builder.b, event);
            q6_2 logEntry = (q6_2) builder.b();
            EventLogger logger = (EventLogger) this.logSink;
            logger.log(logEntry);
        } catch (Throwable th) {
            e0_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Works like logWithEvent but attaches a q5_2 through t, with no null check on source.
     */
    public final void logWithSource(q5_2 source, d6_2 append) {
        try {
            p6_2 builder = q6_2.r();
            builder.e(append);
            builder.d();
            q6_2.t((q6_2) builder.b, source);
            EventLogger logger = (EventLogger) this.logSink;
            q6_2 eventToLog = (q6_2) builder.b();
            logger.log(eventToLog);
        } catch (Throwable th) {
            e0_2.i("BillingLogger", "Unable to log.", th);
        }
    }
}
