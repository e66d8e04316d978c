package app.content

import android.view.View
import com.jalromex.sleepstories.networking.restapi.content.FilteredScreen

/** The click handler of a category row (CategoryAdapter): reports the row's screen to the listener as selected. */
class ClickListenerWrapper(
    private val listener: ContentFilterListener,
    private val screen: FilteredScreen,
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onFilterSelected(screen.id ?: return)
    }
}
