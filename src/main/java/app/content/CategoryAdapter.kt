/*
 * Shows one gradient title row per FilteredScreen. Each row's button text is the screen's name,
 * and each row gets the adapter's screen type and a ClickListenerWrapper that pairs the listener
 * with that screen. Both screens and isPremium are plain fields that outside code assigns.
 */
package app.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GradientTitleBinding
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.networking.restapi.content.FilteredScreen

class CategoryAdapter(listener: ContentHomeViewModel, private val screenType: StoryScreenType) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var screens: List<FilteredScreen> = emptyList()
    /**
     * The constructor takes a ContentHomeViewModel but keeps it only as a ContentFilterListener,
     * which that view model implements.
     */
    private val listener: ContentFilterListener = listener

    /** Whether the account is premium; set from each profile emission. */
    var isPremium: Boolean = false

    override fun getItemCount(): Int = screens.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds CategoryViewHolder, so this check always passes for
        // holders made by this adapter.
        if (holder is CategoryViewHolder) {
            holder.binding.also {
                val screen = screens[position]
                it.button.text = screen.name
                it.screenType = screenType
                it.actions = ClickListenerWrapper(listener, screen)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return DataBindingUtil.inflate<GradientTitleBinding>(
            LayoutInflater.from(parent.context), R.layout.view_content_category, parent, false
        ).let {
            CategoryViewHolder(it)
        }
    }
}
