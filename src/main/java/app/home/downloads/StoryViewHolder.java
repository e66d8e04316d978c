package app.home.downloads;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrackItemBinding;

/**
 * Keeps a row's view binding alongside the holder; super gets the binding's root, so itemView is
 * that root view.
 */
public final class StoryViewHolder extends RecyclerView.ViewHolder {

  public final TrackItemBinding binding;

  public StoryViewHolder(final TrackItemBinding listItemViewBinding) {
    super(listItemViewBinding.getRoot());
    this.binding = listItemViewBinding;
  }

}
