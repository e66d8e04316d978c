package app.search

import com.jalromex.sleepstories.analytics.Action
import com.zaltevio.interactives.melvoria.MelvoRiaActivity
import app.navigation3.MainActivityRouter

/**
 * Dispatches on kind: 0 puts a SearchViewModel into an error state, 1 opens a series through a
 * router, and any other kind sets music on a MelvoRiaActivity.
 */
class GeneratedLambda(val kind: Int, val target: Any) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> run {
                val viewModel = target as SearchViewModel
                // A null throwable still gives an Error state, with a null message.
                val error = value as Throwable?
                viewModel.setState(ScreenState.ErrorState(error?.message))
                return Unit
            }
            1 -> run {
                val router = target as MainActivityRouter
                value as Pair<Action, String>
                router.openSeries(value.first, value.second)
                return Unit
            }
            else -> run {
                val activity = target as MelvoRiaActivity
                value as String
                activity.setBackgroundMusic(value)
                return Unit
            }
        }
    }
}
