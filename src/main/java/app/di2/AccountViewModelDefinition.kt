/*
 * Builds a PlayerViewModel for Koin by taking fourteen dependencies from the resolving scope and
 * passing them to its constructor. The class is itself a Function2 from Scope and ParametersHolder
 * to the view model, so it can be registered wherever Koin expects a definition lambda. Each
 * dependency is fetched by type with no qualifier, one after another. The first type the scope
 * cannot resolve throws before the view model is created.
 */
package app.di2

import app.analytics.ServiceLocator
import app.player.PlayerViewModel
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.billing.IAPBillingRepository
import com.jalromex.sleepstories.data.billing.IAPPricesRepository
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.download.StoryDownloadRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.filters.RentalPromoRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.networking.restapi.billing.IAPBillingDataSource
import app.playback.MediaControllerAdapter
import app.player.CastStateSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountViewModelDefinition : Function2<Scope, ParametersHolder, PlayerViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerViewModel {
        // Lookups run top to bottom, so a type that cannot be resolved stops all the ones after
        // it. The order here does not decide the constructor's order, because the constructor
        // takes its values by position below.
        val accountDataSource = scope.get<AccountDataSource>()
        val contentRepository = scope.get<ContentRepository>()
        val favoritesRepository = scope.get<FavoritesRepository>()
        val serviceLocator = scope.get<ServiceLocator>()
        val storyDownloadRepository = scope.get<StoryDownloadRepository>()
        val mediaControllerAdapter = scope.get<MediaControllerAdapter>()
        val castStateSource = scope.get<CastStateSource>()
        val rentalPromoRepository = scope.get<RentalPromoRepository>()
        val recommendedPlaylistRepository = scope.get<RecommendedPlaylistRepository>()
        val iapBillingRepository = scope.get<IAPBillingRepository>()
        val iapPricesRepository = scope.get<IAPPricesRepository>()
        val iapBillingDataSource = scope.get<IAPBillingDataSource>()
        val contentDynamicRepository = scope.get<ContentDynamicRepository>()
        val platformConfigDataSource = scope.get<PlatformConfigDataSource>()

        // Arguments are positional and follow the same order as the lookups above. Adding or
        // moving a dependency means changing both the constructor and this list together.
        return PlayerViewModel(
            accountDataSource,
            contentRepository,
            favoritesRepository,
            serviceLocator,
            storyDownloadRepository,
            mediaControllerAdapter,
            castStateSource,
            rentalPromoRepository,
            recommendedPlaylistRepository,
            iapBillingRepository,
            iapPricesRepository,
            iapBillingDataSource,
            contentDynamicRepository,
            platformConfigDataSource,
        )
    }
}
