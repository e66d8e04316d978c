/*
 * Dispatches five results by kind: announcing a successful promo code and returning to settings,
 * forwarding an Int to r0_2.c, finishing a profile save, mounting refund Compose content in the
 * manage-subscription fragment, or calling a no-argument function held as target. Kind 1 and the
 * last branch return their callee's result, and the rest return Unit.
 */
package app.promo

import android.content.Intent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.RefundSubscriptionData
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import f1.z_2
import feedback.displayText
import app.paging.r0_2
import loading.LoadingStatus
import profile.ProfileViewModel

class SubscriptionResultHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as EnterPromoActivity
                displayText(activity, activity.getString(R.string.promo_code_successfully_applied))
                val intent = Intent(activity, SettingsActivity::class.java).apply {
                    // With CLEAR_TOP, activities above an existing SettingsActivity in the task
                    // are cleared instead of a second copy being stacked on top.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                activity.startActivity(intent)
                activity.finish()
                return Unit
            }

            1 -> return (target as r0_2).c(value as Int)

            2 -> {
                val viewModel = target as ProfileViewModel
                // The repository is told of the update before DONE and profileSaved are posted.
                viewModel.profileRepository.profileUpdated()
                viewModel.loadingStatus.i(LoadingStatus.DONE)
                viewModel.profileSaved.i(Unit)
                return Unit
            }

            3 -> {
                val fragment = target as ManageSubscriptionFragment
                val data = value as RefundSubscriptionData
                val composeView = fragment.binding.composeView
                // As in the other manage-subscription branches, disposal follows the fragment
                // lifecycle rather than view detach.
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.lifecycle),
                )
                val content = z_2(1, data, fragment)
                composeView.setContent { content(currentComposer, 0) }
                return Unit
            }

            else -> return (target as () -> Any?)()
        }
    }
}
