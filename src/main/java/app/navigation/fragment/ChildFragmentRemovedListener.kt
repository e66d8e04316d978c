/*
 * On child removal, adds the state's lifecycle observer only if the fragment's tag was still in
 * restoredTags, consuming that tag, then drops the tag's entry from fragmentsByTag.
 */
package app.navigation.fragment

import fragment.ChildFragmentListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ChildFragmentRemovedListener(val state: RentalPromoItem) : ChildFragmentListener {
    override fun onChildFragmentRemoved(fm: FragmentManager, childFragment: Fragment) {
        if (state.restoredTags.remove(childFragment.tag)) {
            childFragment.lifecycle.addObserver(state.lifecycleObserver)
        }
        state.fragmentsByTag.remove(childFragment.tag)
    }
}
