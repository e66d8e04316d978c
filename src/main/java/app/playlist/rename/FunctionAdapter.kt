package app.playlist.rename

import app.ui.actions3.CallbackHandler
import on.r_2
import io.reactivex.rxjava3.functions.Function

class FunctionAdapter(private val function: CallbackHandler) : Function<Any, r_2<*>> {
    override fun apply(value: Any): r_2<*> {
        // The cast throws if the handler returns anything that is not an r_2.
        return this.function.invoke(value) as r_2<*>
    }
}
