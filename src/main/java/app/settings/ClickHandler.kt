/*
 * Runs one of three handlers, chosen by kind. Kind 0 forwards a toggle's checked state to the
 * settings view model. Kind 1 formats one map entry as key=value. Any other kind sends a back
 * press through the host activity of the categories fragment.
 */
package app.settings

import appsettings.AppSettingsModel
import com.jalromex.sleepstories.ui.content.categories.CategoriesFragment
import com.jalromex.sleepstories.ui.settings.AppSettingsActivity

class ClickHandler(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as AppSettingsActivity
                val isChecked = p1 as Boolean
                (activity.viewModel() as AppSettingsModel).onToggleChanged(isChecked)
            }
            1 -> {
                val map = target as AbstractMap<*, *>
                val e = p1 as Map.Entry<*, *>
                // A key or value that is the map itself prints as "(this Map)", so a
                // self-referencing map cannot recurse; for example, an entry mapping "a" to the
                // map yields "a=(this Map)".
                return "${if (e.key === map) "(this Map)" else e.key}=${
                    if (e.value === map) "(this Map)" else e.value
                }"
            }
            else -> {
                val f = target as CategoriesFragment
                // Both lookups are null-safe, so the back press is ignored when there is no host
                // activity or dispatcher.
                f.hostActivity()?.backDispatcher()?.dispatchBack()
            }
        }
        return Unit
    }
}
