/*
 * Supplies the composable content for DownloadedStoriesFragment. When the composer allows
 * rendering, it draws DownloadedTracksScreen with the fragment's view model and adapter. It then
 * reloads stories and subscribes to filtered content-filter updates. Each rendering pass repeats
 * the load and adds another subscription to the view model's disposables.
 */
package app.home.downloads

import app.matching.ObserverCallback
import com.jalromex.sleepstories.data.account.AccountCallbackAdapter
import com.jalromex.sleepstories.data.profiles.ProfileConsumer
import com.jalromex.sleepstories.ui.library.downloaded.DownloadedStoriesFragment
import ui.components.DisposableUtils
import app.ui.CallbackHandler
import lambdas.FilterPredicate
import androidx.compose.runtime.Composer
import app.ui.tracks.DownloadedTracksScreen

class ViewCreatedHandler(
    @JvmField val fragment: DownloadedStoriesFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composable: Composer, flags: Int) {
        // The low two bits of flags decide whether this pass renders or skips.
        if (composable.shouldRender(flags and 1, flags and 3 != 2)) {
            val viewModel = fragment.getViewModel()
            DownloadedTracksScreen(
                viewModel, fragment.a0(), fragment.adapter,
                composable,
                0
            )

            with(fragment.getViewModel()) {
                loadStories()

                // Updates are filtered through FilterPredicate(3) wrapped in
                // AccountCallbackAdapter. Both the item handler and the error handler are bound to
                // the view model.
                val filterObservable = contentFilter.updates
                val predicateFunction = FilterPredicate(3)
                val filteredFilterObservable =
                    filterObservable.filter(AccountCallbackAdapter(3, predicateFunction))
                val subscription = filteredFilterObservable.subscribe(
                    FunctionAdapter(0, ObserverCallback(2, this)),
                    ProfileConsumer(2, CallbackHandler(4, this)),
                )
                // The subscription is added to the view model's disposables rather than to the
                // fragment's.
                DisposableUtils.add(disposables, subscription)
            }
        } else {
            // When rendering is not allowed, the rest of this group is skipped.
            composable.skipRemaining()
        }
    }
}
