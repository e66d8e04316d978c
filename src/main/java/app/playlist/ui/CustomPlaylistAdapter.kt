/*
 * Shows each custom playlist as one data-bound RecyclerView row and edits the shared playlists
 * list when GameListener callbacks report a removal or a move. The context, playlists and listener
 * fields must be set before rows bind. Each bound row's click listener carries that row's
 * playlist. A removal updates the list, then notifies RecyclerView, then passes the removed
 * playlist to listener.onPlaylistLongClick, so the listener cannot tell a removal from a long
 * click.
 */
package app.playlist.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import app.util3.TimeFormatter
import app.listeners.GameListener
import java.util.Collections

class CustomPlaylistAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), GameListener {
  var context: Context? = null
  var playlists: MutableList<CustomPlaylist> = mutableListOf()
  var listener: PlaylistListener? = null

  private fun createTileViewHolder(viewGroup: ViewGroup?): PlaylistViewHolder {
    return PlaylistViewHolder(
      DataBindingUtil.inflate(
        LayoutInflater.from(viewGroup!!.context),
        R.layout.view_playlist_cell,
        viewGroup,
        false,
      )
    )
  }

  override fun onCreateViewHolder(
    viewGroup: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder {
    return createTileViewHolder(viewGroup)
  }

  override fun getItemCount(): Int = playlists.size

  override fun onBindViewHolder(
    viewHolder: RecyclerView.ViewHolder,
    i: Int,
  ) {
    // The cast holds because onCreateViewHolder ignores viewType and only ever builds
    // PlaylistViewHolder.
    val playlistViewHolder = viewHolder as PlaylistViewHolder
    val context: Context? = context
    val playlist: CustomPlaylist = playlists[i]
    val listener: PlaylistListener? = listener
    // Only the final row shows the divider: with 3 playlists, only i = 2 gets VISIBLE.
    val isLastPosition = i == playlists.size - 1

    val binding = playlistViewHolder.binding
    binding.clickListener = PlaylistClickListener(listener, playlist)
    val divider = binding.divider
    val durationView = binding.titleText
    binding.icon.clipToOutline = true

    binding.label = playlist.playlistTileUrl
    binding.setHighlighted(false)

    val totalCount: Int = playlist.totalTracks
    // If context is null, the safe calls yield null and the track-count text is cleared.
    binding.durationText.text = context?.resources?.getQuantityString(
      R.plurals.number_of_tracks,
      totalCount,
      totalCount,
    )
    binding.subtitleText.text = playlist.name

    val totalDuration = playlist.totalPlaylistDuration
    // A zero or negative duration hides the view with GONE, so it takes no space in the row.
    if (totalDuration > 0) {
      durationView.visibility = View.VISIBLE
      durationView.text = TimeFormatter.formatDuration(totalDuration)
    } else {
      durationView.visibility = View.GONE
    }

    divider.visibility = if (isLastPosition) View.VISIBLE else View.GONE
  }

  override fun onStepChanged(position: Int) {
    // removeAt throws IndexOutOfBoundsException if position is outside the list.
    val deleted: CustomPlaylist = playlists.removeAt(position)
    notifyItemRemoved(position)
    // Rebinds the rows from position onward, which moves the divider onto the row that is now
    // last.
    notifyItemRangeChanged(position, playlists.size, null)
    listener?.onPlaylistLongClick(deleted)
  }

  override fun onSlotChanged(previous: Int, current: Int) {
    // A -1 position on either side means the move is ignored and the list stays as it was.
    if (previous > -1 && current > -1) {
      Collections.swap(playlists, previous, current)
      notifyItemMoved(previous, current)
    }
  }

  override fun onFinished() {
  }
}
