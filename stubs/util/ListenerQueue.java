// Stands for androidx.media3.common.util.ListenerSet (media3) under the renamed name ListenerQueue:
// Action = ListenerSet.Event, which project classes implement.
package util;

public final class ListenerQueue {
    private ListenerQueue() {
    }

    public interface Action<T> extends androidx.media3.common.util.ListenerSet.Event<T> {
    }
}
