/*
 * Breathing screen phases, each naming its successor by its index into entries.
 */
package ui.breathing

enum class BreathingState(private val nextStateIndex: Int) {
    NONE(1),
    INTRO(2),
    MAIN(3),
    PAUSE(2),
    WELL_DONE(2);

    val nextState
        get() = entries[nextStateIndex]
}
