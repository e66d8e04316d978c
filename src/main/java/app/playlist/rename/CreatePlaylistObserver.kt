package app.playlist.rename

import androidx.lifecycle.Observer
import app.tiles.UiLambda
import k.e_2

class CreatePlaylistObserver(val activity: e_2,
                             val viewModel: CustomPlaylistsViewModel) {
    init {
        val loadingEvent = viewModel.loadingEvent
        val callback = UiLambda(5, this)
        // Observing with the activity as owner ties delivery to the activity's lifecycle.
        loadingEvent.observe(activity, LiveDataObserverAdapter(callback))
    }

    class LiveDataObserverAdapter(val function: UiLambda) :
        Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Equality follows the wrapped function, so two adapters around the same callback count as
         * one observer.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Hashes the wrapped function, to match equals.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
