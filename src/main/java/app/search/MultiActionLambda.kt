package app.search

import androidx.activity.OnBackPressedCallback
import com.jalromex.sleepstories.ui.search.SearchFragment

/** Back on the search screen (kind 0, a SearchFragment) closes the search activity. */
class MultiActionLambda(val kind: Int, val target: Any?) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        (target as SearchFragment).requireActivity().finish()
    }
}
