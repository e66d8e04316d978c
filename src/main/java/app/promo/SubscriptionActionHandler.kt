/*
 * Handles three events by kind: closing the promo activity, forwarding a screen touch to the
 * puzzle view model, and mounting cancel-subscription Compose content built from the given data
 * into the fragment's ComposeView.
 */
package app.promo

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.jalromex.sleepstories.data.CancelSubscriptionData
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import manage.CancelSubscriptionContent
import puzzle.PuzzleViewModel

class SubscriptionActionHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as EnterPromoActivity
                activity.finish()
                return Unit
            }

            1 -> {
                val viewModel = target as PuzzleViewModel
                // This branch returns false rather than Unit, unlike the other branches, so
                // callers of this kind get a Boolean back.
                viewModel.onScreenTouched()
                // The touch is not consumed
                return false
            }

            else -> {
                val fragment = target as ManageSubscriptionFragment
                val data = value as CancelSubscriptionData
                val composeView = fragment.binding.composeView
                // Tied to the fragment lifecycle, so the composition survives view detach and is
                // disposed only on destroy.
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.lifecycle),
                )
                val content = CancelSubscriptionContent(data, fragment)
                composeView.setContent { content(currentComposer, 0) }
                return Unit
            }
        }
    }
}
