package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.search.StoryViewHolder;

/**
 * The seven view fields are fixed at construction. item is public and mutable and stays
 * null until assigned; setItem takes the StoryViewHolder to show.
 */
public abstract class MediaItemHolder extends k5.e_2 {
  public final ImageView thumbnail;

  public final TextView title;

  public final TextView subtitle;

  public final ImageView badge;

  public final ImageView playIcon;

  public final ImageView favoriteIcon;

  public final ImageView moreIcon;

  public StoryViewHolder item;

  public MediaItemHolder(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ImageView thumbnail, TextView title, TextView subtitle, ImageView badge, ImageView playIcon,
      ImageView favoriteIcon, ImageView moreIcon) {
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
    this.playIcon = playIcon;
    this.favoriteIcon = favoriteIcon;
    this.moreIcon = moreIcon;
  }

  public abstract void setItem(StoryViewHolder currentItem);
}
