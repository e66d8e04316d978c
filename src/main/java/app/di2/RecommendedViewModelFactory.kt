/*
 * Builds a HomeViewModel from eight dependencies resolved from a Koin scope. These are two tile
 * and playlist repositories, ServiceLocator, DataCacheManager, ProfilesCachingRepository,
 * ActivityLauncher, MediaControllerAdapter and Android's ConnectivityManager, passed in
 * constructor order.
 */
package app.di2

import android.net.ConnectivityManager
import app.analytics.ServiceLocator
import app.home.ActivityLauncher
import app.home.HomeViewModel
import app.playback.MediaControllerAdapter
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.HomeTileDataRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RecommendedViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // ConnectivityManager is an Android system service class. This lookup succeeds only if the
        // scope has a definition for that type, because Koin's get resolves declared definitions
        // and does not query system services.
        return HomeViewModel(
            scope.get<HomeTileDataRepository>(null, null),
            scope.get<RecommendedPlaylistRepository>(null, null),
            scope.get<ServiceLocator>(null, null),
            scope.get<DataCacheManager>(null, null),
            scope.get<ProfilesCachingRepository>(null, null),
            scope.get<ActivityLauncher>(null, null),
            scope.get<MediaControllerAdapter>(null, null),
            scope.get<ConnectivityManager>(null, null)
        )
    }
}
