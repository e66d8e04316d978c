package profiles

import app.settings.ProfileEditViewModel
import androidx.lifecycle.i
import app.ui2.LoadState
import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import com.jalromex.sleepstories.data.model.profiles.CharacterIcon

/**
 * The success callback of ProfileEditViewModel.loadProfile (kind 1): the value is the profile
 * paired with the icon list. The profile's name and the icon showing its picture become the
 * selection, the icons are posted, and loading ends.
 */
class ProfileResultHandler(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = target as ProfileEditViewModel
        @Suppress("UNCHECKED_CAST")
        val result = value as Pair<BaseProfile, List<CharacterIcon>>
        val profile = result.first
        val icons = result.second
        viewModel.profileName = profile.firstName
        viewModel.selectedIcon = icons.firstOrNull { it.iconUrl == profile.profileIconUrl }
        viewModel.stringEvents.i(profile.firstName)
        viewModel.profileIcons.i(icons)
        viewModel.loadingState.i(LoadState.DONE)
    }
}
