/*
 * Single-method callback that CountdownTimerHelper invokes each time its countdown finishes.
 */
package app.interactive2;

public interface TimerCallback {
    void onTimerFinished();
}
