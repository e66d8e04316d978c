package app.playlist.rename

import app.ui.actions3.CallbackHandler
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class FunctionAdapter(private val function: CallbackHandler) : Function<Any, SingleSource<*>> {
    override fun apply(value: Any): SingleSource<*> {
        // The cast throws if the handler returns anything that is not an SingleSource.
        return this.function.invoke(value) as SingleSource<*>
    }
}
