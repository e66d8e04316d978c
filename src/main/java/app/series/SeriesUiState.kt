package app.series

import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

/**
 * State of the series screen. nowPlaying, selectedContentOrigin and unlockableMessage are one-shot
 * events: the screen handles them and the view model clears them again.
 */
data class SeriesUiState(
  val isLoading: Boolean = false,
  val series: Series? = null,
  val tileGroup: LegacyTileGroup? = null,
  val showSignInScreen: Boolean = false,
  val nowPlaying: SelectedContentOriginHolder? = null,
  val selectedContentOrigin: SelectedContentOriginHolder? = null,
  val unlockableMessage: String? = null,
) {
  companion object {
    /**
     * copy for Java callers: each set bit of mask (bit 0 = isLoading ... bit 6 = unlockableMessage)
     * keeps the value of state instead of the one passed.
     */
    @JvmStatic
    fun copy(
      state: SeriesUiState,
      isLoading: Boolean,
      series: Series?,
      tileGroup: LegacyTileGroup?,
      showSignInScreen: Boolean,
      nowPlaying: SelectedContentOriginHolder?,
      selectedContentOrigin: SelectedContentOriginHolder?,
      unlockableMessage: String?,
      mask: Int,
    ): SeriesUiState = SeriesUiState(
      if (mask and 1 != 0) state.isLoading else isLoading,
      if (mask and 2 != 0) state.series else series,
      if (mask and 4 != 0) state.tileGroup else tileGroup,
      if (mask and 8 != 0) state.showSignInScreen else showSignInScreen,
      if (mask and 16 != 0) state.nowPlaying else nowPlaying,
      if (mask and 32 != 0) state.selectedContentOrigin else selectedContentOrigin,
      if (mask and 64 != 0) state.unlockableMessage else unlockableMessage,
    )
  }
}
