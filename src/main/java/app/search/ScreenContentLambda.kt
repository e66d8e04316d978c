/*
 * Only kind 0 does any work. When composer.B allows it, kind 0 builds three callbacks from the
 * fragment and its view model: apply search, clear filters and collection click. It then passes
 * them, with the view model, to SearchContent.render. Each callback is rebuilt and given to
 * composer.E only when composer.l returns true for its source object or composer.g returns the
 * empty sentinel. Otherwise the value from composer.g is reused.
 */
package app.search

import f1.B
import f1.E
import f1.a
import f1.a_2
import f1.g
import f1.l
import f1.v

import android.content.ActivityNotFoundException
import app.account.nav.AuthScreen
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.account.AuthActivity
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.search.SearchFragment
import app.navigation3.MainViewState
import searchui.SearchContent

/**
 * kind 0 needs a SearchFragment, or the cast throws ClassCastException. The main screen's
 * duplicate-account overlay that the shrinker merged in as the other kind (nothing constructs it)
 * is taken out.
 */
class ScreenContentLambda(val kind: Int, val target: Any?) : (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // This sentinel is compared by identity against each composer.g result below.
        val empty = f1.q_2.a_2.a
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                val composer = p1 as f1.q_2
                val changed = p2 as Int
                // Runs the content only when the composer asks for it
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    val viewModel = fragment.viewModel
                    // All three view model reads use the same fragment.viewModel property, and
                    // each one is checked with composer.l on its own.
                    val filterViewModel = fragment.viewModel
                    val filterChanged = composer.l(filterViewModel)
                    var filter = composer.g()
                    if (filterChanged || filter === empty) {
                        // Here applySearch is a bound reference, which render receives as a
                        // (String, String, Boolean) -> Unit.
                        filter = filterViewModel::applySearch
                        composer.E(filter)
                    }
                    val clearViewModel = fragment.viewModel
                    val clearChanged = composer.l(clearViewModel)
                    var clear = composer.g()
                    if (clearChanged || clear === empty) {
                        clear = clearViewModel::clearFilters
                        composer.E(clear)
                    }
                    val collectionClickChanged = composer.l(fragment)
                    var onCollectionClick = composer.g()
                    if (collectionClickChanged || onCollectionClick === empty) {
                        // This callback is checked against the fragment, not the view model. Kind
                        // 0 of ItemLambda stores a clicked collection as the selected collection.
                        onCollectionClick = ItemLambda(0, fragment)
                        composer.E(onCollectionClick)
                    }
                    SearchContent.render(
                        viewModel,
                        filter as (String, String, Boolean) -> Unit,
                        clear as () -> Unit,
                        onCollectionClick as (Any?) -> Unit,
                        composer,
                        0
                    )
                } else {
                    // On this path nothing is rendered and only composer.v is called.
                    composer.v()
                }
            }
            else -> {
            }
        }
    }
}
