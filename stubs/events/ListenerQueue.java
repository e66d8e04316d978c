// Stands for androidx.media3.common.util.ListenerSet (media3) under the renamed name ListenerQueue:
// ListenerEvent = ListenerSet.Event, which project classes implement.
package events;

public final class ListenerQueue {
    private ListenerQueue() {
    }

    public interface ListenerEvent<T> extends androidx.media3.common.util.ListenerSet.Event<T> {
    }
}
