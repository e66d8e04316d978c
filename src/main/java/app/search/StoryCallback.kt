package app.search

import f1.i

import androidx.compose.runtime.MutableState

/**
 * Ids 0 and 1 are chosen by the caller. A library lambda the shrinker merged in as id 2 (with the
 * secondary constructor that built it) is taken out.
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
            target as MutableState<String>
            p1 as String
            // The received string is stored in upper case.
            target.value = p1.uppercase()
            Unit
        }

        else -> {
            Unit
        }
    }
}
