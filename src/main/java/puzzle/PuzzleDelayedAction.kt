/*
 * Passes 1000L and a new LoadSuccessConsumer(0, viewModel) to CoroutineLauncher.launch on each
 * call.
 */
package puzzle

import app.interactive2.CoroutineLauncher

class PuzzleDelayedAction(private val viewModel: PuzzleViewModel) : () -> Unit {
    override fun invoke() {
        CoroutineLauncher.launch(1000L, LoadSuccessConsumer(0, viewModel))
    }
}
