package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base whose constructor gives the parent a null item view.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
  protected BaseViewHolder() {
    super((View) null);
  }
}
