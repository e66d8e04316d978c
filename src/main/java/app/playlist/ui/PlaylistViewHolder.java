/*
 * RecyclerView row holder that keeps the episode-row binding, whose root view becomes the holder's
 * item view.
 */
package app.playlist.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodeRowBinding;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public final EpisodeRowBinding binding;

    public PlaylistViewHolder(EpisodeRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
