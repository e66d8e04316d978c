/*
 * Creates a LibraryViewModel from a PreviouslySelectedPlaylistTabDataSource, ServiceLocator and
 * ProfilesCachingRepository, each resolved by type from the given Koin scope in constructor order.
 */
package app.di2

import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.PreviouslySelectedPlaylistTabDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import library.nav.LibraryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlaylistTabViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return LibraryViewModel(
            scope.get<PreviouslySelectedPlaylistTabDataSource>(null, null),
            scope.get<ServiceLocator>(null, null),
            scope.get<ProfilesCachingRepository>(null, null),
        )
    }
}
