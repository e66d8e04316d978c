/*
 * An empty interface whose DEFAULT constant is a shared anonymous instance.
 */
package app.reflect;

public interface DefaultHook {
    public static final DefaultHook DEFAULT = new DefaultHook() {
    };
}
