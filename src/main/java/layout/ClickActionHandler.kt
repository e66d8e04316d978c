/*
 * Runs one of four actions chosen by the integer id against an untyped target, and every branch
 * returns Unit. Each id expects its own target type: a function for 0, a PuzzleActivity for 1, a
 * HelpSettingsActivity for 2, and a CategoriesViewModel for any other id. A mismatched target
 * makes the cast throw ClassCastException.
 */
package layout

import android.content.Context
import android.content.Intent
import base.BaseActivity
import com.jalromex.sleepstories.ui.PuzzleActivity
import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel
import com.jalromex.sleepstories.ui.settings.HelpSettingsActivity
import com.jalromex.sleepstories.ui.webview.WebViewActivity
import inspect.InspectorInfo

/**
 * The id is fixed at construction, so one instance always runs the same branch however often it is
 * invoked.
 */
class ClickActionHandler(val id: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> {
                val offset = target as Function1<*, *>
                val info = input as InspectorInfo
                // For id 0 the input must be an InspectorInfo; the target function and the label
                // "offset" are put into its properties.
                info.properties.put(offset, "offset")
                return Unit
            }
            1 -> {
                val activity: BaseActivity = target as PuzzleActivity
                val stability = PuzzleActivity.stability
                activity.dismiss()
                return Unit
            }
            2 -> {
                val context: Context = target as HelpSettingsActivity
                val stability = HelpSettingsActivity.stability
                // Opens WebViewActivity from the help settings screen, with the page address
                // passed under the "url_extra" key.
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url_extra", "https://www.help-center.example/faqs/?lp")
                context.startActivity(intent)
                return Unit
            }
            else -> {
                val viewModel = target as CategoriesViewModel
                viewModel.errorEvents.i(Unit)
                return Unit
            }
        }
    }
}
