/*
 * Holds the read-only screen state of the profiles menu: the loaded profiles, the selected and
 * current profile, the load status, and a flag for each dialog or error. Changes are made with
 * copy, as the network flag update does.
 */
package app.navroutes

import app.home.LoadState
import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.domain.home.HomeHeader

data class ProfilesMenuState(
    val enableSaveButton: Boolean = false,
    val header: HomeHeader? = null,
    val selectedProfile: BaseProfile? = null,
    val currentProfile: Profile? = null,
    val profilesList: List<BaseProfile> = emptyList(),
    val loadingStatus: LoadState? = null,
    val activeNetwork: Boolean = true,
    val showNetworkDialog: Boolean = false,
    val showConfirmDialog: Boolean = false,
    val showParentalDialog: Boolean = false,
    val showParentalGateError: Boolean = false,
    val showError: Boolean = false,
)
