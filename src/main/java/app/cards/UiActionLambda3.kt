/*
 * Picks one of three one-argument callbacks by kind. They show the memory game's completion, start
 * the content screen built from the fragment's a0() and the chosen origin holder, or play the
 * coloring success sound. Each casts target and p1 first, so a mismatched argument throws
 * ClassCastException, and each returns Unit.
 */
package app.cards

import app.content.ContentIntentFactory
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.search.collections.CollectionFragment
import com.zaltevio.interactives.coloring.ColoringActivity
import com.zaltevio.interactives.memory.MemoryActivity
import kotlin.Unit

class UiActionLambda3(kind: Int, target: Any) : Function1<Any?, Any> {
    val kind: Int
    val target: Any
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val activity = target as MemoryActivity
                val event = p1 as kotlin.Unit
                val defaultIndex = MemoryActivity.DEFAULT_INDEX
                activity.showCompletion()
                return kotlin.Unit
            }
            1 -> {
                val fragment = target as CollectionFragment
                val holder = p1 as SelectedContentOriginHolder
                fragment.startActivity(ContentIntentFactory.createIntent(fragment.a0(), holder), null)
                return kotlin.Unit
            }
            else -> {
                val activity = target as ColoringActivity
                val event = p1 as kotlin.Unit
                val defaultIndex = ColoringActivity.DEFAULT_INDEX
                activity.playSuccessSound()
                return kotlin.Unit
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }
}
