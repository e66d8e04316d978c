/*
 * Schedules Runnables on an Android Handler: each task is wrapped in a ScheduledRunnable, posted
 * as a delayed Message and returned as its own Disposable. Workers from b() share the same Handler
 * but tag their messages with themselves, so disposing a worker removes only its pending messages,
 * while tasks posted directly by d() carry no such tag.
 */
package app.scheduler.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import on.u_2;

import tn.e_2;
import io.reactivex.rxjava3.disposables.Disposable;

public final class HandlerScheduler extends u_2 {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public u_2.c_2 b() {
        return new HandlerWorker(handler);
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable d(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);

        // The delay becomes whole milliseconds, so 2 SECONDS gives 2000 and 1500 MICROSECONDS
        // truncates to 1.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable delegate;

        public ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Exceptions from the task are handed to lo.a_2.b rather than thrown into the
                // Handler's message loop.
                lo.a_2.b(t);
            }
        }

        @Override public void dispose() {
            // Removes only pending messages whose callback is this runnable; a task that has
            // already started is unaffected.
            handler.removeCallbacks(this);
        }
    }

    public static final class HandlerWorker extends u_2.c_2 {
        public final Handler handler;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }


        @SuppressLint("NewApi")
        @Override
        public Disposable a(Runnable run, long delay, TimeUnit unit) {
            if (unit == null) throw new NullPointerException("unit == null");

            if (disposed) {
                return e_2.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Second check covers a dispose that runs between the first check and the post: its
            // removeCallbacksAndMessages may miss the new message, so it is removed here.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return e_2.INSTANCE;
            }

            return scheduled;
        }

        @Override public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }
}
