/*
 * Error callback for a playlist save. It posts the message if there is one, then still runs the
 * next action.
 */
package app.listeners

class PlaylistUpdateErrorHandler(val viewModel: CustomPlaylistViewModel, val nextAction: NextAction) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.message?.let {
            viewModel.errorMessageEvent.postEvent(it)
        }
        viewModel.handleNextAction(nextAction)
    }
}
