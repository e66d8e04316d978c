/*
 * Wires an InteractiveLandingViewModel with five dependencies resolved from the scope, passed by
 * position in the constructor's order. The parameters holder is ignored.
 */
package app.di2

import app.analytics.ServiceLocator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.interactive.InteractiveLandingViewModel
import app.playback.PlaybackSelection
import com.jalromex.sleepstories.data.filters.LandingPageRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository

class LandingPageViewModelDefinition : Function2<Scope, ParametersHolder, InteractiveLandingViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InteractiveLandingViewModel {
        val serviceLocator: ServiceLocator = scope.get(ServiceLocator::class)
        val landingPageRepository: LandingPageRepository = scope.get(LandingPageRepository::class)
        val profilesCachingRepository: ProfilesCachingRepository = scope.get(ProfilesCachingRepository::class)
        val appInfoRepository: AppInfoRepository = scope.get(AppInfoRepository::class)
        // PlaybackSelection comes from the same scope as the repositories, so the view model gets
        // whatever instance Koin supplies for that type in this scope.
        val playbackSelection: PlaybackSelection = scope.get(PlaybackSelection::class)
        // These arguments are positional, so any reordering of the constructor must be repeated in
        // this call.
        return InteractiveLandingViewModel(serviceLocator, landingPageRepository, profilesCachingRepository, appInfoRepository, playbackSelection)
    }
}
