/*
 * Delegates every call to viewModel.exitInteractive() without further work.
 */
package puzzle

class PuzzleUpdateAction(private val viewModel: PuzzleViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.exitInteractive()
    }
}
