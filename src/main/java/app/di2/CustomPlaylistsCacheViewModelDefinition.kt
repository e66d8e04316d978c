/*
 * Builds a CustomPlaylistViewModel from two playlist repositories, the cache one and the plain
 * one, each resolved by type from the Koin scope.
 */
package app.di2

import app.playlist.rename.CustomPlaylistViewModel
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CustomPlaylistsCacheViewModelDefinition : Function2<Scope, ParametersHolder, CustomPlaylistViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomPlaylistViewModel {
        val customPlaylistsCacheRepository = scope.get<CustomPlaylistsCacheRepository>()
        val customPlaylistsRepository = scope.get<CustomPlaylistsRepository>()
        // The cache repository goes first and the plain repository second, matching the
        // constructor's positional order; a missing binding above throws before this call.
        return CustomPlaylistViewModel(
            customPlaylistsCacheRepository,
            customPlaylistsRepository,
        )
    }
}
