/*
 * Turns a tap on a series tile into a SeriesViewModel state change: nowPlaying for a playable
 * story, selectedContentOrigin for a locked one, and unlockableMessage for an unreleased one. The
 * class is itself a (TileData) -> Unit, and invoke, equals and hashCode all delegate to one bound
 * reference to onTileClicked.
 */
package app.series.ui

import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import app.series.SeriesViewModel
import app.series._uiState
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.update

internal class TileClickReference(private val receiver: SeriesViewModel) : (TileData) -> Unit {
  private val function = this::onTileClicked

  override fun invoke(tile: TileData): Unit = function.invoke(tile)

  override fun equals(other: Any?) = function == (other as? TileClickReference)?.function

  override fun hashCode() = function.hashCode()

  override fun toString() = function.toString()

  private fun onTileClicked(tile: TileData) {
    when (tile) {
      is StoryTileData -> {
        val story = tile.story
        val origin = SelectedContentOriginHolder(
          OriginAnalyticsParams(Action.SONG_TAPPED, null, Origin.SeriesLandingScreen),
          story
        )
        // Only released, unlocked stories are tracked and played. A locked story reaches the next
        // branch whether or not it is released.
        if (story.isReleased() && !story.isLocked) {
          receiver.tracker.selectStory(
            story,
            null,
            OriginAnalyticsParams(Action.SONG_TAPPED, null, Origin.SeriesLandingScreen),
            null
          )
          receiver._uiState.update {
            it.copy(nowPlaying = origin)
          }
        } else if (story.isLocked) {
          receiver._uiState.update {
            it.copy(selectedContentOrigin = origin)
          }
        } else {
          val releaseDate =
            DateTimeFormatter.ofPattern("MMMM d").format(story.releaseDate)

          // it's not released yet!
          receiver._uiState.update {
            it.copy(unlockableMessage = releaseDate)
          }
        }
      }

      else -> Unit
    }
  }
}
