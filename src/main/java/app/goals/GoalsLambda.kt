/*
 * Adapts two stored objects into a one-argument function. A kind of 0 forwards to a two-string
 * callback, and any other kind calls c on target with argument; both branches return Unit.
 */
package app.goals

import c0.c

/** Runs one of two lambda bodies, picked by [kind]. */
internal class GoalsLambda(private val kind: Int, private val target: Any, private val argument: Any) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 ->
                {
                    val target0 = target as kotlin.jvm.functions.Function2<String, String, Unit>
                    val argument0 = argument as com.jalromex.sleepstories.data.model.UseCaseScreen
                    // The screen's mainInterestId is the first argument and p1, cast to String, is
                    // the second, so a non-String p1 throws ClassCastException.
                    target0.invoke(argument0.mainInterestId, p1 as kotlin.String)
                    Unit
                }

            else ->
                {
                    val target0 = target as c0.k_2
                    val argument0 = argument as c0.j_2
                    target0.c(argument0)
                    Unit
                }
        }
    }
}
