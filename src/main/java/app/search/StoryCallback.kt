package app.search

import f1.b2_2
import ps.c_2

/**
 * Ids 0 and 1 are chosen by the caller. The secondary constructor always uses id 2.
 */
class StoryCallback(val id: Int, val target: Any): Function1<Any?, Any> {
    public override fun invoke(p1: Any?): Any = when (id) {
        0 -> {
            target as SearchViewModel
            p1 as Throwable?

            target.errorEvent.i(Unit)
            Unit
        }

        1 -> {
            target as b2_2<String>
            p1 as String
            // The received string is stored in upper case.
            target.setValue(p1.uppercase())
            Unit
        }

        else -> {
            target as c_2
            p1 as Throwable?
            target.d(null)
            Unit
        }
    }

    constructor(target: c_2, owner: c_2.a_2): this(
      2, target
    )
}
