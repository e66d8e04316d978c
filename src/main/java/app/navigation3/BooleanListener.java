/*
 * Single-method callback that receives one boolean each time a toggle reports its value.
 */
package app.navigation3;

public interface BooleanListener {
  void onToggle(boolean value);
}
