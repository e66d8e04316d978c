// Stands for androidx.media3.common.util.ListenerSet (media3) under its obfuscated name: a_2 = ListenerSet.Event,
// which the project's merged lambda classes implement.
package q6;

public final class q_2 {
    private q_2() {
    }

    public interface a_2<T> extends androidx.media3.common.util.ListenerSet.Event<T> {
    }
}
