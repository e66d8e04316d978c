/*
 * Abstract holder for play/pause, replay and cover views plus four bound values that subclasses
 * store through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalromex.sleepstories.shared.ui.PlayPauseComponent;
import com.jalromex.sleepstories.ui.playback.shared.ReplayButton;

import app.playlist.details.PlaylistDetailsViewModel;
import androidx.databinding.DataBindingComponent;

public abstract class PlaybackControlsBinding extends k5.e_2 {
  public final PlayPauseComponent playPauseButton;

  public final ReplayButton replayButton;

  public final AppCompatImageView coverImage;

  /**
   * As primitives, playing and loading default to false until setPlaying and setLoading store
   * values.
   */
  public boolean playing;

  /**
   * Boxed, so unlike the two flags it can be null, and it stays null until setPosition stores a
   * value.
   */
  public Integer position;

  public boolean loading;

  /**
   * Stays null until setPlaybackState stores a value.
   */
  public PlaylistDetailsViewModel playbackState;

  public PlaybackControlsBinding(DataBindingComponent _bindingComponent, View _root,
      PlayPauseComponent playPauseButton, ReplayButton replayButton,
      AppCompatImageView coverImage) {
    super(_bindingComponent, _root, 0);
    this.playPauseButton = playPauseButton;
    this.replayButton = replayButton;
    this.coverImage = coverImage;
  }

  public abstract void setPlaying(boolean playing);

  public abstract void setLoading(boolean loading);

  public abstract void setPosition(Integer position);

  public abstract void setPlaybackState(PlaylistDetailsViewModel playbackState);
}
