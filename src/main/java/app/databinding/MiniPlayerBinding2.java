/*
 * Abstract holder for a screen layout with a bottom navigation bar, a mini player component,
 * several ComposeViews, an artwork image, a divider and a title label, plus two bound state
 * objects. The view references are final and set once in the constructor. The state fields are
 * mutable and filled by the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalromex.sleepstories.ui.playback.shared.MiniPlayerComponent;

import app.navigation3.ToggleFlags;
import app.navigation3.MainActivityViewModel;
import androidx.databinding.DataBindingComponent;

public abstract class MiniPlayerBinding2 extends k5.e_2 {
  public final BottomNavigationView bottomNav;

  public final MiniPlayerComponent miniPlayer;

  public final ComposeView playerView;

  public final ComposeView contentView;

  public final ComposeView progressView;

  public final ComposeView queueView;

  public final AppCompatImageView artworkView;

  public final View dividerView;

  public final ComposeView controlsView;

  public final AppCompatTextView titleLabel;

  /**
   * Stays null until a subclass stores a value through setNowPlayingState.
   */
  public MainActivityViewModel nowPlayingState;

  /**
   * Likewise stays null until setMiniPlayerState stores a value.
   */
  public ToggleFlags miniPlayerState;

  public MiniPlayerBinding2(DataBindingComponent _bindingComponent, View _root,
      BottomNavigationView bottomNav, MiniPlayerComponent miniPlayer, ComposeView playerView,
      ComposeView contentView, ComposeView progressView, ComposeView queueView,
      AppCompatImageView artworkView, View dividerView, ComposeView controlsView,
      AppCompatTextView titleLabel) {
    // Each of the ten view arguments is stored in its matching field, and none of them is checked
    // for null.
    super(_bindingComponent, _root, 0);
    this.bottomNav = bottomNav;
    this.miniPlayer = miniPlayer;
    this.playerView = playerView;
    this.contentView = contentView;
    this.progressView = progressView;
    this.queueView = queueView;
    this.artworkView = artworkView;
    this.dividerView = dividerView;
    this.controlsView = controlsView;
    this.titleLabel = titleLabel;
  }

  public abstract void setNowPlayingState(MainActivityViewModel nowPlayingState);

  public abstract void setMiniPlayerState(ToggleFlags miniPlayerState);
}
