package app.series

import androidx.lifecycle.viewModelScope
import app.analytics2.logActionWithDefaults
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The series screen's calls into [SeriesViewModel]. They work on its state flow, repository and
 * analytics locator.
 */
internal val SeriesViewModel._uiState: MutableStateFlow<SeriesUiState>
  get() = state

/** Loads the series and its tiles; the action the screen was opened with is kept for analytics. */
fun SeriesViewModel.loadSeries(seriesId: String?, action: Action?) {
  pendingAction = action
  _uiState.update { it.copy(isLoading = true) }
  viewModelScope.launch {
    seriesRepository.getSeries(seriesId.orEmpty())
      .onSuccess { series ->
        _uiState.update {
          it.copy(isLoading = false, series = series, tileGroup = seriesRepository.getTileGroup(series))
        }
      }
      .onFailure { _uiState.update { it.copy(isLoading = false) } }
  }
}

/** Logs the series screen each time it shows, with the action it was opened with. */
fun SeriesViewModel.onResume() {
  dispatcher.profileRepository.logActionWithDefaults(Origin.SeriesLandingScreen, pendingAction)
}

fun SeriesViewModel.onPlayerShown() = resetState()

fun SeriesViewModel.onSubscribeShown() = resetState()

fun SeriesViewModel.onMessageShown() = resetState()
