package app.settings

import on.b
import on.i

import androidx.lifecycle.ViewModel
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.ProfileIconsCachingRepository
import com.jalromex.sleepstories.data.model.profiles.CharacterIcon
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesRepository
import app.ui2.LoadState
import profiles.ProfileResultHandler
import app.analytics.ServiceLocator
import ui.components.LiveEvent
import ui.components.addDisposable
import on.g

class ProfileEditViewModel(
    val profilesRepository: ProfilesRepository,
    val schedulerProvider: ServiceLocator,
    val profileIconsRepository: ProfileIconsCachingRepository,
    val dataCacheManager: DataCacheManager,
    val allProfilesRepository: AllProfilesCachingRepository
) : ViewModel() {

    var selectedName: String? = null
    var selectedIcon: CharacterIcon? = null
    /**
     * Reading profileId before loadProfile sets it throws UninitializedPropertyAccessException.
     */
    lateinit var profileId: String

    val profileIcons: LiveEvent<List<CharacterIcon>> = LiveEvent()
    val stringEvents: LiveEvent<String> = LiveEvent()
    val disposables: qn.a_2 = qn.a_2()
    val loadingState = LiveEvent<LoadState>()
    val finishEvents: LiveEvent<Unit> = LiveEvent()
    val boolEvents: LiveEvent<Boolean> = LiveEvent()

    /**
     * Observers created in loadProfile are held in disposables, so this ties them to the view
     * model's clearing.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    fun loadProfile(profileId: String) {
        this.profileId = profileId

        // LOADING is set before the requests start; the ErrorOrUriHandler with kind 0 switches it
        // to ERROR when invoked.
        loadingState.i(LoadState.LOADING)
        val profile = allProfilesRepository.getProfile(this.profileId)
        val icons = profileIconsRepository.getProfileIcons()
        val observer = wn.j_2<Any>(ProfileResultHandler(1, this), ErrorOrUriHandler(0, this))
        // ProfileIconsPairFactory with kind 0 combines the profile and its icon list into one
        // Pair.
        profile.i(icons, ProfileIconsPairFactory(0))
            .g(no.a_2.b)
            .b(observer)
        // Each call to loadProfile adds another observer here; earlier ones stay registered until
        // onCleared.
        disposables.addDisposable(observer)
    }
}
