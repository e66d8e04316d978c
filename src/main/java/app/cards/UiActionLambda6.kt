/*
 * Routes four one-argument callbacks by kind. They call the memory activity's onStop2(), replace
 * the collection adapter's stories, show a greeting with a name on the breathing screen, and move
 * the coloring activity to the next interactive. Each casts target and p1 for its branch and
 * returns Unit.
 */
package app.cards

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.search.collections.CollectionFragment
import com.zaltevio.interactives.coloring.ColoringActivity
import com.zaltevio.interactives.memory.MemoryActivity
import kotlin.Unit

class UiActionLambda6(kind: Int, target: Any) : Function1<Any?, Any> {
    val kind: Int
    val target: Any
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val activity = target as MemoryActivity
                val event = p1 as kotlin.Unit
                val defaultIndex = MemoryActivity.DEFAULT_INDEX
                activity.onStop2()
                return kotlin.Unit
            }
            1 -> {
                val fragment = target as CollectionFragment
                val list = p1 as List<Story>
                val adapter = fragment.adapter
                // Items are replaced as a whole list rather than merged with the old ones, and j()
                // is called only after the assignment.
                adapter.items = list
                adapter.j()
                return kotlin.Unit
            }
            2 -> {
                val fragment = target as BreathingFragment
                val name = p1 as String
                val text = fragment.getString(R.string.lets_begin_breathing, *arrayOf<Any?>(name))
                fragment.showMessage(text)
                return kotlin.Unit
            }
            else -> {
                val activity = target as ColoringActivity
                val animateToImage = p1 as Boolean
                val defaultIndex = ColoringActivity.DEFAULT_INDEX
                // p1 passes through unchanged as animateToImage, so the caller decides how the
                // next interactive is shown.
                activity.navigateToNextInteractive(animateToImage)
                return kotlin.Unit
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }
}
