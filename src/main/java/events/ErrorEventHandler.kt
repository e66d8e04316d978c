package events

import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.search.SearchFragment

/** A failed action on the search screen (kind 3, a SearchFragment) shows the generic error toast. */
class ErrorEventHandler(val kind: Int, val target: Any?) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        val fragment = target as SearchFragment
        ToastFactory2.show(fragment.requireContext(), fragment.getString(R.string.something_wrong_error), -1)
    }
}
