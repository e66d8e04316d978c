/*
 * Callbacks for a game's slot position, step changes and finish.
 */
package app.listeners;

public interface GameListener {

    void onSlotChanged(
            int currentIndex,
            int totalSlots
    );

    void onStepChanged(int step);

    void onFinished();
}
