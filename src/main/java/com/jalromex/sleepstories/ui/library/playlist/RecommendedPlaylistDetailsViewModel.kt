/*
 * Drives the details screen for a recommended playlist, adding rental (in-app purchase) handling
 * on top of the shared playlist details view model. updateOrigin loads the playlist with RxJava on
 * an IO thread and stores it in the shared playlist field. It then decides in a coroutine whether
 * to offer the unlock button, a step that fetches the product price and keeps it in inAppProduct.
 * onPlayerEvent starts the purchase and logs that cached price, and reloadAfterPurchase refreshes
 * the playlist and its cache before deciding on the button again.
 */
package com.jalromex.sleepstories.ui.library.playlist

import on.a
import on.b
import on.i

import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams
import com.jalromex.sleepstories.analytics.purchase.ProductType
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.account
import com.jalromex.sleepstories.data.billing.IAPBillingRepository
import com.jalromex.sleepstories.data.billing.IAPPricesRepository
import com.jalromex.sleepstories.data.billing.inapp.InAppProduct
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.networking.restapi.billing.IAPBillingDataSource
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import app.analytics.ServiceLocator
import app.playback.MediaControllerAdapter
import app.playback.PlaybackSelection
import app.playlist.details.PlaylistDetailsViewModel
import app.playlist.details.PurchaseFlowCoroutine
import androidx.fragment.app.FragmentActivity
import timber.log.Timber
import ui.components.Resource
import common.plusAssign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RecommendedPlaylistDetailsViewModel(
    accountDataSource: AccountDataSource,
    serviceLocator: ServiceLocator,
    favoritesRepository: FavoritesRepository,
    playbackSelection: PlaybackSelection,
    recommendedPlaylistRepository: RecommendedPlaylistRepository,
    featureFlags: FeatureFlagRepository,
    iapDataSource: IAPBillingDataSource,
    iapBillingRepository: IAPBillingRepository,
    contentDynamicRepository: ContentDynamicRepository,
    iapPricesRepository: IAPPricesRepository,
    mediaControllerAdapter: MediaControllerAdapter
) : PlaylistDetailsViewModel(
    accountDataSource, serviceLocator, favoritesRepository, playbackSelection,
    recommendedPlaylistRepository, featureFlags, iapDataSource, iapBillingRepository,
    contentDynamicRepository,iapPricesRepository,mediaControllerAdapter
) {
    /**
     * Set by showUnlockButton when a price lookup succeeds; while it is null, analytics get a null
     * price and currency.
     */
    var inAppProduct: InAppProduct? = null

    /**
     * The parent's origin handling runs first, then the playlist for playlistId is fetched; the
     * subscription is added to disposables so it ends with them.
     */
    override fun updateOrigin(origin: SelectedContentOriginHolder?) {
        super.updateOrigin(origin)

        loadEvent.i(R.string.moshi_playlist)
        // Loading happens on the IO scheduler and results arrive on the main thread, where the
        // playlist field and playlistEvent are updated.
        disposables += recommendedPlaylistRepository.getPlaylistOld(playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ playlist ->
                this@RecommendedPlaylistDetailsViewModel.playlist = playlist
                playlistEvent.i(playlist)
                // showUnlockButton suspends, so it runs in viewModelScope, and it reads the
                // playlist that was just stored.
                viewModelScope.launch {
                    showUnlockButton()
                }
            }, { error ->
                val errorLog = Timber.Forest
                errorLog.tag(TAG)
                errorLog.e("error loading playlist %s, with error %s", playlistId, error.message)
            })
    }

    /**
     * Only a playlist with a product id is marked rented and logged, and its purchase runs in the
     * activity given. Price and currency stay null if no price has been fetched yet.
     */
    override fun onPlayerEvent(authTokenResource: Any?) {
       (playlist as? Playlist)?.let { playlist ->
            playlist.productId?.let { productId ->
                rentedEvent.i(true)
                // Analytics are logged with a null message before the purchase flow starts.
                viewModelScope.launch {
                    logPurchaseEvent(null, inAppProduct?.price, inAppProduct?.currencyCode)
                    PurchaseFlowCoroutine(playlist, productId, authTokenResource as FragmentActivity)
                }
            }
        }
    }

    suspend fun reloadAfterPurchase() {
        // The current track is cleared even when the method then returns early for a missing
        // playlist or id.
        clearCurrentTrack()

        val playlist = this.playlist ?: return

        val id = playlist.id ?: return

        // getPlaylist may give null; the old playlist then stays, and only the cache reload and
        // the button check below run.
        recommendedPlaylistRepository.getPlaylist(id)?.also { newPlaylist ->
            val log = Timber.Forest
            log.tag(TAG)
            log.d("Reloading playlists after purchase")

            this.playlist = newPlaylist
            playlistEvent.i(newPlaylist)
        }

        // The playlist lists are reloaded with a forced refresh off the main thread.
        withContext(Dispatchers.IO) {
            recommendedPlaylistRepository.markCacheStaleAndReload()
        }

        // Runs after the reload so the new rentalEndTimeMillis is used; the unlock button and the
        // hidden stories follow the playlist's new rental state.
        showUnlockButton()
        // Resets the flag that onPlayerEvent set to true when the purchase started.
        rentedEvent.i(false)
    }

    /**
     * Does nothing unless the playlist is a Playlist; the product id comes from the playlist,
     * price and currency from the caller, and the product type is always INAPP.
     */
    fun logPurchaseEvent(
        analyticMessage: String?,
        price: Double?,
        currencyCode: String?
    ) {
        (playlist as? Playlist)?.let { playlist ->
            analyticsProvider.platformRepository.onPurchaseProcessInfo(
                playlist.id,
                null,
                ProductAnalyticsParams(playlist.productId, amount = price, productType = ProductType.INAPP, currencyCode = currencyCode),
                analyticMessage
            )
        }
    }

    override fun onStop() {
        logSubscribeTapped()
    }

    /**
     * Reports checkout start with the cached product's price and currency, which are null if no
     * price was loaded; unlike logPurchaseEvent, no product type is passed.
     */
    private fun logSubscribeTapped() {
         (playlist as? Playlist)?.let { playlist ->
            analyticsProvider.platformRepository.onCheckoutStarted(
                ProductAnalyticsParams(playlist.productId, amount = inAppProduct?.price, currencyCode = inAppProduct?.currencyCode),
                buildAnalyticsParams()
            )
        }
    }

    /**
     * Starts from the shared analytics params and fills in playlist and story details; when no
     * action is set, PLAYLIST_TAPPED is used.
     */
    fun buildAnalyticsParams(): AccountAnalyticsParams {
        val params = createAnalyticsParams()

        return AccountAnalyticsParams(
            action = params.action ?: Action.PLAYLIST_TAPPED,
            priorAction = params.priorAction,
            origin = params.origin,
            originSubMenu = params.originSubMenu,
            playlistName = this.playlist?.name,
            playlistId = this.playlist?.id,
            storyName = this.story?.name,
            storyId = this.story?.id,
            storyType = this.story?.contentType,
        )
    }

    /**
     * Ends in either a LOADED offer or UNAVAILABLE. hideButton starts true and only a successful
     * price result with a value clears it, so a valid subscription, a missing product id, a
     * non-rentable or rented playlist, or a price error all end in UNAVAILABLE with the content
     * shown.
     */
    private suspend fun showUnlockButton() {
        var hideButton = true

        if (!accountDataSource.account.isAccountSubscriptionValid()) {
            // showRentalExpiry applies its own checks; here it runs only for accounts without a
            // valid subscription.
            showRentalExpiry()
            (playlist as? Playlist)?.also { playlist ->
                val productId = playlist.productId
                // isRentable and isRented are compared with true and false, so a null in either
                // one means no offer.
                if (productId != null && playlist.isRentable == true && playlist.isRented == false) {
                    val log = Timber.Forest
                    log.tag(TAG)
                    log.d("showing IAP button")

                    // Content is hidden and LOADING is sent before the price request, so the
                    // screen waits on the price.
                    contentVisibleEvent.i(false)
                    messageEvent.i(PlaylistState.LOADING)

                    // collectLatest cancels work on an older emission when a newer one arrives,
                    // and the code after this call runs only once collection ends.
                    iapPricesRepository.getPriceForSku(productId).collectLatest { productList ->
                        when (productList) {
                            is Resource.Success -> {
                                productList.value?.also {
                                    hideButton = false
                                    inAppProduct = it
                                    // Price text of 8 or more characters becomes null: a text of
                                    // length 5 is kept, one of length 9 is dropped; the rental
                                    // days come from the playlist either way.
                                    messageEvent.i(
                                        PlaylistState.LOADED(
                                            priceText = if (it.priceText.length < 8)
                                                it.priceText
                                            else null,
                                            durationInDays = playlist.rentalDurationInDays
                                        )
                                    )
                                }
                            }
                            is Resource.ContentError -> {
                                val errorLog = Timber.Forest
                                errorLog.tag(TAG)
                                errorLog.e("error fetching price for sku %s, with error %s", productId, productList.message)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        if (hideButton) {
            val log = Timber.Forest
            log.tag(TAG)
            log.d("hiding IAP button")

            messageEvent.i(PlaylistState.UNAVAILABLE)
            contentVisibleEvent.i(true)
        }
    }

    /**
     * Sends the rental end date to errorEvent only for a rented playlist with a positive end time
     * while the account has no valid subscription; otherwise nothing is sent.
     */
    fun showRentalExpiry() {
        (playlist as? Playlist)?.takeIf { playlist ->
            playlist.isRented == true &&
                playlist.rentalEndTimeMillis > 0 &&
                !accountDataSource.account.isAccountSubscriptionValid()
        }?.also { playlist ->
            val dateTimeFormatter = DateTimeFormatter.ofPattern("MMM d yyyy")
            // The end time in epoch milliseconds becomes a calendar date in the device's time
            // zone, so the shown day can differ between zones.
            val endDate = Instant.ofEpochMilli(playlist.rentalEndTimeMillis)
                .atZone(ZoneId.systemDefault()).toLocalDate()
            val rentalPeriodEnd = dateTimeFormatter.format(endDate)
            errorEvent.i(rentalPeriodEnd)
        }
    }

    private companion object {
        const val TAG = "RecPlaylistDetailsVM"
    }
}
