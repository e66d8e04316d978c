/*
 * Builds a MainActivityViewModel on each call from eighteen collaborators pulled from the Koin
 * scope. The named arguments tie each lookup to its parameter, and get() infers the type to
 * resolve from that parameter's declared type.
 */
package app.di2

import app.navigation3.MainActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeViewModelFactory2 : (Scope, ParametersHolder) -> Any {
    /**
     * Lookups run from top to bottom, and the first type with no definition in the scope makes
     * Koin throw before the constructor runs.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = MainActivityViewModel(
        contentRepository = scope.get(),
        favoritesRepository = scope.get(),
        playbackSession = scope.get(),
        analyticIdUploadManager = scope.get(),
        dialogController = scope.get(),
        dialogStateDataSource = scope.get(),
        accountManager = scope.get(),
        reviewDataSource = scope.get(),
        deeplinkDatasource = scope.get(),
        dialogFlowManager = scope.get(),
        currentProfileIdDataSource = scope.get(),
        profilesRepository = scope.get(),
        sessionStore = scope.get(),
        appInfoRepository = scope.get(),
        playScheduleManager = scope.get(),
        playerRepository = scope.get(),
        mediaPlayerManager = scope.get(),
        subscriptionServiceManager = scope.get(),
    )
}
