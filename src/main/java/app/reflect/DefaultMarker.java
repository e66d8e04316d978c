/*
 * An empty interface exposing a shared anonymous instance as DEFAULT.
 */
package app.reflect;

public interface DefaultMarker {
  public static final DefaultMarker DEFAULT = new DefaultMarker() {
  };
}
