/*
 * Wraps another observer so that it hears from a LiveEvent at most once per pending value: the
 * wrapped observer runs only when this call atomically clears the event's pending flag.
 */
package ui.components;

import androidx.lifecycle.a0_2;

public final class SingleEventObserver implements a0_2
{
    public final LiveEvent event;
    public final a0_2 observer;
    
    public SingleEventObserver(final LiveEvent event, final a0_2 observer) {
        this.event = event;
        this.observer = observer;
    }
    
    @Override
    public final void onChanged(final Object value) {
        // Forwards the value only once per pending event.
        if (this.event.pending.compareAndSet(true, false)) {
            this.observer.onChanged(value);
        }
    }
}
