package app.events

import app.databinding.StoryScreenBinding
import com.jalromex.sleepstories.ui.content.ContentFragment
import java.util.Collections
import java.util.HashMap

/**
 * For type 0, target must be a UserMetadata.EventHandler. For any other type it must be a
 * ContentFragment, or the cast throws.
 */
class DispatchRunnable(private val type: Int, private val target: Any) : Runnable {
    override fun run() {

        when (type) {
            0 -> {
                val handler = target as UserMetadata.EventHandler
                // Clean the handler.pending flag.
                handler.pending.set(null)
                // Read mark & references.
                var eventsList: Map<*, *>? = null
                // Checking and clearing the mark under the handler lock means a mark set later
                // starts another write instead of being lost.
                synchronized(handler) {
                    if (handler.marked.isMarked) {
                        val reference = handler.marked.reference
                        synchronized(reference) {
                            // Copies under the reference lock, so the write below sees a fixed
                            // snapshot and runs outside both locks.
                            eventsList = Collections.unmodifiableMap(
                                HashMap(reference.contents)
                            )
                        }
                        // Keeps the same reference and only clears the mark.
                        handler.marked.set(handler.marked.reference, false)
                    }
                }
                // Check for null flag.
                eventsList?.let {
                    // Persist the copied entries for the outer session.
                    handler.outer.store.writeKeys(handler.outer.sessionId, it, handler.key)
                }
            }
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
