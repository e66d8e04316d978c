/*
 * Recycler row that shows one playlist tile by setting Compose content on its ComposeView.
 */
package app.home;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.sleepstories.domain.PlaylistTileData;
import com.jalromex.sleepstories.domain.TileData;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PlaylistTileViewHolder extends RecyclerView.ViewHolder {
  public final ComposeView composeView;

  public PlaylistTileViewHolder(ComposeView composeView) {
    super((View) composeView);
    this.composeView = composeView;
  }

  public static void bind(PlaylistTileViewHolder holder, TileData data, HomeActionListener callbacks, String source) {
    PlaylistTileData playlistTileData;
    if (data instanceof PlaylistTileData)
      playlistTileData = (PlaylistTileData) data;
    else
      playlistTileData = null;
    // Data of any other tile type returns early without calling setContent, so the view keeps
    // whatever content it last had.
    if (playlistTileData == null) return;
    // Each bind sets a fresh tracked composable lambda with the playlist, listener and source,
    // replacing the earlier content.
    holder.composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(
      -1449735012, true, new PlaylistComposable(playlistTileData.getPlaylist(), callbacks, source, 0)));
  }
}
