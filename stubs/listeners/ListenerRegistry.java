// Stands for androidx.media3.common.util.ListenerSet (media3) under the renamed name ListenerRegistry:
// Event = ListenerSet.Event, which project classes implement.
package listeners;

public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    public interface Event<T> extends androidx.media3.common.util.ListenerSet.Event<T> {
    }
}
