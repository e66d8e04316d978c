/*
 * Handles three actions by kind: storing a typed promo code and re-evaluating whether it can be
 * applied, publishing a loaded profile and its icon list to the profile view model, and mounting
 * the manage-subscription Compose content into the fragment's ComposeView. target and value are
 * cast per branch to the types each one expects, and each branch returns Unit.
 */
package app.promo

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import loading.LoadingStatus
import manage.ManageSubscriptionContent
import profile.ProfileViewModel

class PromoActionHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as EnterPromoActivity
                val text = value as String
                activity.viewModel.promoCode = text
                val viewModel = activity.viewModel
                // The code is read back from the view model rather than taken from text, so the
                // check sees whatever the property now holds.
                val promoCode = viewModel.promoCode
                // A code can only be applied once it is longer than five characters
                viewModel.applyEnabled.i((promoCode ?: "").length > 5)
                return Unit
            }

            1 -> {
                val viewModel = target as ProfileViewModel
                val pair = value as Pair<*, *>
                val profile = pair.first as BaseProfile
                val icons = pair.second as List<*>
                viewModel.profileIconUrl = profile.profileIconUrl
                viewModel.iconUrl.i(profile.profileIconUrl)
                viewModel.icons.i(icons)
                // DONE is posted last, after the icon URL and the icons.
                viewModel.loadingStatus.i(LoadingStatus.DONE)
                return Unit
            }

            else -> {
                val fragment = target as ManageSubscriptionFragment
                val composeView = fragment.binding.composeView
                // The composition is disposed when the fragment's lifecycle is destroyed, not when
                // the view detaches.
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.lifecycle),
                )
                val content = ManageSubscriptionContent(fragment)
                composeView.setContent { content(currentComposer, 0) }
                return Unit
            }
        }
    }
}
