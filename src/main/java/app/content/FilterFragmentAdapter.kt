/*
 * Gives a pager one page per quick-access filter. Last-played filters open RecentlyPlayedFragment
 * with the screen type and filter id. Other filters open ContentFilterFragment with the filter id,
 * name and screen type, but a filter with a null id gets a ContentFilterFragment with no
 * arguments.
 */
package app.content

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.networking.restapi.content.QuickAccessFilter
import com.jalromex.sleepstories.ui.content.ContentFilterFragment
import com.jalromex.sleepstories.ui.content.RecentlyPlayedFragment

class FilterFragmentAdapter(
    fragment: Fragment,
    private val screenType: StoryScreenType,
    private val quickFilters: List<QuickAccessFilter>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return quickFilters.size
    }

    override fun createFragment(position: Int): Fragment {
        val filter = quickFilters[position]
        // The last-played check comes first, so such a filter never reaches ContentFilterFragment,
        // whatever its id.
        if (filter.isLastPlayed()) {
            return RecentlyPlayedFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("screenType", screenType)
                    putString("filterId", filter.id)
                }
            }
        }

        val filterId = filter.id
        val filterName = filter.name
        // The id is copied to a local so the null check and its use see the same value.
        return if (filterId != null) {
            ContentFilterFragment().apply {
                arguments = Bundle().apply {
                    putString("filterId", filterId)
                    putString("filterName", filterName)
                    // The adapter's screen type: inside apply, a bare screenType is the new fragment's own (still null).
                    putSerializable("screenType", this@FilterFragmentAdapter.screenType)
                }
            }
        } else {
            // This fragment gets no arguments bundle at all.
            ContentFilterFragment()
        }
    }
}
