package app.ui.actions2

import app.search.ScreenState
import app.search.SearchViewModel

/** A failed search-filters load: the search screen shows the error with its message. */
class ErrorReporter(val kind: Int, val viewModel: SearchViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.setState(ScreenState.ErrorState(error.message))
    }
}
