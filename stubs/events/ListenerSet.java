// Stands for androidx.media3.common.util.ListenerSet (media3) under the renamed name events.ListenerSet:
// Event = ListenerSet.Event, which project classes implement.
package events;

public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event<T> extends androidx.media3.common.util.ListenerSet.Event<T> {
    }
}
