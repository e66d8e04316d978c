/*
 * Abstract holder for a story detail layout. Seven view references are fixed in the constructor,
 * and seven bound values are written by the abstract setters, which StoryDetailActionsBinding
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import details.PlayClickHandler;
import details.ReplayClickHandler;
import androidx.databinding.DataBindingComponent;

public abstract class StoryDetailBinding extends k5.e_2 {
  public final LinearLayout container;

  public final ImageView cover;

  /**
   * A ConstraintLayout within the layout, separate from the View root handed to the superclass
   * constructor.
   */
  public final ConstraintLayout root;

  public final ImageView icon;

  public final TextView titleLabel;

  public final TextView durationLabel;

  public final TextView authorLabel;

  public PlayClickHandler playClickHandler;

  public ReplayClickHandler replayClickHandler;

  public String artist;

  /**
   * Boxed and starts as null; StoryDetailActionsBinding.setFavorited only ever sets it to TRUE.
   */
  public Boolean favorited;

  public String title;

  public String duration;

  public String subtitle;

  public StoryDetailBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout container,
      ImageView cover, ConstraintLayout root, ImageView icon, TextView titleLabel,
      TextView durationLabel, TextView authorLabel) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.cover = cover;
    this.root = root;
    this.icon = icon;
    this.titleLabel = titleLabel;
    this.durationLabel = durationLabel;
    this.authorLabel = authorLabel;
  }

  public abstract void setPlayClickHandler(PlayClickHandler playClickHandler);

  public abstract void setReplayClickHandler(ReplayClickHandler replayClickHandler);

  public abstract void setArtist(String artist);

  /**
   * Unlike the other setters it takes no value, so callers can mark the story favorited but cannot
   * clear it through this method.
   */
  public abstract void setFavorited();

  public abstract void setTitle(String title);

  public abstract void setDuration(String duration);

  public abstract void setSubtitle(String subtitle);
}
