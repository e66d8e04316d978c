package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base whose constructor hands the subclass's item view to the parent.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
  protected BaseViewHolder(View itemView) {
    super(itemView);
  }
}
