/*
 * Loads a profile together with the available character icons, and saves a newly picked icon as
 * that profile's picture. Both requests run on the io scheduler and report progress on
 * loadingState, starting at LOADING and ending in ERROR on failure. loadProfile must run before
 * any save, since it sets the lateinit profileId that the save request uses. Every observer goes
 * into disposables so that onCleared can stop pending work.
 */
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
import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.networking.restapi.profile.UpdateProfileRequest
import com.jalromex.sleepstories.ui.settings.ProfileImageAction
import ui.components.Resource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfileEditViewModel(
    val profilesRepository: ProfilesRepository,
    val schedulerProvider: ServiceLocator,
    val profileIconsRepository: ProfileIconsCachingRepository,
    val dataCacheManager: DataCacheManager,
    val allProfilesRepository: AllProfilesCachingRepository
) : ViewModel() {

    var profileName: String? = null
    /** The saved profile's name, posted when a picked icon has been saved. */
    val selectedName: LiveEvent<String?> = LiveEvent()
    var selectedIcon: CharacterIcon? = null
    /**
     * Assigned only in loadProfile; a save before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileId: String

    val profileIcons: LiveEvent<List<CharacterIcon>> = LiveEvent()
    val stringEvents: LiveEvent<String> = LiveEvent()
    val disposables: CompositeDisposable = CompositeDisposable()
    val loadingState = LiveEvent<LoadState>()
    val finishEvents: LiveEvent<Unit> = LiveEvent()
    val boolEvents: LiveEvent<Boolean> = LiveEvent()

    /** The trackers, as the icon picker names them. */
    val analyticsProvider: ServiceLocator get() = schedulerProvider

    /**
     * Disposing here cancels any load or save still in flight.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    fun loadProfile(profileId: String) {
        this.profileId = profileId

        loadingState.i(LoadState.LOADING)
        val profile = allProfilesRepository.getProfile(this.profileId)
        val icons = profileIconsRepository.getProfileIcons()
        // Success goes to ProfileResultHandler; any error goes to ErrorOrUriHandler kind 0, which
        // puts ERROR on loadingState.
        val observer = ConsumerSingleObserver<Any>(ProfileResultHandler(1, this), ErrorOrUriHandler(0, this))
        // ProfileIconsPairFactory kind 0 combines the profile and the icon list into a Pair.
        profile.i(icons, ProfileIconsPairFactory(0))
            .subscribeOn(Schedulers.io())
            .b(observer)
        disposables.addDisposable(observer)
    }

    /**
     * SaveIconId makes the picked icon the selection and saves it as the profile's picture; the
     * saved profile's name then goes to selectedName, a failed save ends in ERROR.
     */
    fun handleEditImageAction(action: ProfileImageAction) {
        when (action) {
            is ProfileImageAction.SaveIconId -> {
                // Keeps the previous selection when profileIcons has no value or no icon matches,
                // for example an iconId missing from the loaded list; the save below still sends
                // that id.
                selectedIcon = profileIcons.value?.firstOrNull { it.characterId == action.iconId } ?: selectedIcon
                loadingState.post(LoadState.LOADING)
                val observer = ConsumerSingleObserver<Resource<Profile>>({ result ->
                    if (result is Resource.Success) {
                        loadingState.post(LoadState.DONE)
                        // May post null when the response carries no profile data.
                        selectedName.post(result.data?.firstName)
                    } else {
                        loadingState.post(LoadState.ERROR)
                    }
                }, { loadingState.post(LoadState.ERROR) })
                profilesRepository.updateProfile(profileId, UpdateProfileRequest(characterId = action.iconId))
                    .subscribeOn(Schedulers.io())
                    .b(observer)
                disposables.addDisposable(observer)
            }
        }
    }
}
