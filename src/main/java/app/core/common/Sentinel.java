/*
 * Marker interface with a single shared implementation, NullSentinel.INSTANCE.
 */
package app.core.common;

public interface Sentinel {
    public static final class NullSentinel implements Sentinel {
        public static final Sentinel.NullSentinel INSTANCE = new NullSentinel();
    }
}
