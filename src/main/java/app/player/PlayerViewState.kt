/*
 * Holds the full state of the player screen in one immutable value: the story and its playback
 * progress, loading, buffering, casting and download button state, bottom sheet data, and flags
 * for toasts, sheets, dialogs and navigation.
 */
package app.player

import app.download.DownloadButtonView
import app.ui.components.PlaybackState
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.Playlist

/**
 * The defaults describe an idle, paused player with no story: progress 0, no time remaining, the
 * download button INITIAL at 0, the overlay shown and the bottom sheet valid. Navigation fields
 * are nullable payloads where null means nothing to show. A Pair carries either the story with a
 * flag or a playlist with its story. As a data class, an update is made with copy, which keeps
 * every field not named.
 */
data class PlayerViewState(
    val story: Story? = null,
    val showAmazonFallbackBackground: Boolean = false,
    val isLoading: Boolean = false,
    val isBuffering: Boolean = false,
    val isRepeatActive: Boolean = false,
    val castingState: CastConnectionState = CastConnectionState.UNAVAILABLE,
    val downloadButtonState: DownloadButtonView.DownloadButtonData = DownloadButtonView.DownloadButtonData(
        progress = 0,
        state = DownloadButtonView.DownloadState2.INITIAL
    ),
    val showPreviewPlayer: Boolean = false,
    val showPlayerOverlay: Boolean = true,
    val showExpandedText: Boolean = false,
    val showLoading: Boolean = false,
    val progress: Float = 0f,
    val remainingMillis: Long = 0,
    val playState: PlaybackState = PlaybackState.PAUSED,
    val rentalExpiryDate: String? = null,
    val bottomSheet: BottomSheetViewData? = null,
    val isBottomSheetLoading: Boolean = false,
    val isBottomSheetValid: Boolean = true,
    val showParentalGate: Boolean = false,
    val showPromotionSheet: Boolean = false,
    val showPurchaseSuccessToast: Boolean = false,
    val showPurchaseFailedToast: Boolean = false,
    val showFavoritesErrorToast: Boolean = false,
    val showAddedToFavoritesToast: Boolean = false,
    val showRemovedFromFavoritesToast: Boolean = false,
    val showParentalGateErrorToast: Boolean = false,
    val showPurchaseValidationErrorToast: Boolean = false,
    val showPurchaseNetworkErrorToast: Boolean = false,
    val showSubscribeScreen: Pair<Story, Boolean>? = null,
    val showAddToPlaylist: Story? = null,
    val showCastRouteDialog: Boolean = false,
    val showCastController: Boolean = false,
    val showPlaylistScreen: Pair<Playlist, Story>? = null,
    val showDownloadSuccess: Boolean = false,
    val showDownloadRemoved: Boolean = false
)
