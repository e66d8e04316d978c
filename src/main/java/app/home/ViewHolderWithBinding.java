/*
 * Recycler row for a group of tiles; it keeps its binding and forwards each bind to the binding's
 * tiles group view.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TilesGroupBindingBase;
import com.jalromex.sleepstories.domain.TileGroup;

public final class ViewHolderWithBinding extends RecyclerView.ViewHolder {
  /**
   * Fixed at 0 by the static initializer; nothing else assigns it.
   */
  public static final int VIEW_TYPE;

  public final TilesGroupBindingBase binding;

  static {
    VIEW_TYPE = 0;
  }

  public ViewHolderWithBinding(TilesGroupBindingBase binding) {
    // binding.c becomes the item view; RecyclerView.ViewHolder rejects a null item view with
    // IllegalArgumentException.
    super((View) binding.c);
    this.binding = binding;
  }

  /** Shows group in the row's tiles group view. */
  public final void bind(TileGroup group, boolean expanded, HomeActionListener listener, boolean highlighted) {
    binding.tilesGroup.bind(group, expanded, listener, highlighted);
  }
}
