package app.tiles

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The cross-app promotion banner's state for the app's run, read by PromoBanner: whether it is
 * hidden, and whether it has been shown before (a later showing skips the entrance of its label and
 * close button). Nothing in this version of the app sets them, so the banner shows, with its
 * entrance, each time.
 */
object GoalsUiState {
    val promoBannerHidden = MutableStateFlow(false)
    val promoBannerShown = MutableStateFlow(false)
}
