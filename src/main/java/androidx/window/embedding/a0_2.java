/*
 * A Runnable whose selector a picks the work done with the captured b and c. Case 0 hands both to
 * a static SplitListenerWrapper method. Any other selector forces an upload of the EventSender's
 * pending events at HIGHEST priority and then counts down the CountDownLatch in c, so a thread
 * waiting on that latch can continue.
 */
package androidx.window.embedding;

import android.util.Log;

import delivery.TransportContext;
import delivery.TransportImpl;
import delivery.TransportService;

import events.LogEvent;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import sender.EventSender;

import transport.Priority;
import transport.Transport;

public final class a0_2 implements Runnable {
    public final int a;

    public final Object b;
    public final Object c;

    public a0_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.b, (ArrayList) this.c);
                return;
            default:
                EventSender eventSender = (EventSender) this.b;
                CountDownLatch countDownLatch = (CountDownLatch) this.c;
                try {
                    Transport<LogEvent> transport = eventSender.transport;
                    Priority priority = Priority.HIGHEST;
                    // The forced upload needs the concrete TransportImpl's context. Any other
                    // Transport only produces a warning, and nothing is uploaded.
                    if (transport instanceof TransportImpl) {
                        TransportContext transportContext = ((TransportImpl) transport).context.withPriority(priority);
                        // The upload is made under a copy of the context rewritten to HIGHEST
                        // priority.
                        TransportService.getInstance().uploader.upload(transportContext, 1);
                    } else {
                        String concat = "TRuntime.".concat("ForcedSender");
                        // Level 5 is Log.WARN, so the message is only formatted when warnings are
                        // enabled for the TRuntime.ForcedSender tag.
                        if (Log.isLoggable(concat, 5)) {
                            Log.w(concat, String.format("Expected instance of `TransportImpl`, got `%s`.", new Object[]{transport}));
                        }
                    }
                } catch (Exception unused) {
                    // failures are ignored; the latch is released below either way
                }
                // This runs after the try whether the upload succeeded, threw or was skipped, so
                // the latch is released exactly once on every path.
                countDownLatch.countDown();
                return;
        }
    }
}
