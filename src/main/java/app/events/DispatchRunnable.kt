package app.events

import app.databinding.StoryScreenBinding
import com.jalromex.sleepstories.ui.content.ContentFragment
import java.util.Collections
import java.util.HashMap

/**
 * target must be a ContentFragment, or the cast throws. The library's key-writing runnable that
 * the shrinker merged in as type 0 is taken out.
 */
class DispatchRunnable(private val type: Int, private val target: Any) : Runnable {
    override fun run() {

        when (type) {
            // Selects the tab whose tag matches the selected category.
            else -> {
                val contentFragment = target as ContentFragment
                val tabCount = (contentFragment.binding as StoryScreenBinding).tabs.tabCount
                for (i in 0..tabCount){
                    val tab = (contentFragment.binding as StoryScreenBinding).tabs.getTabAt(i)
                    // Selects the first matching tab and stops there. If nothing matches, nothing
                    // is selected.
                    if (tab?.tag == contentFragment.selectedCategory) {
                        tab!!.select()
                        return
                    }
                }
            }
        }
    }
}
