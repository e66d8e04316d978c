/*
 * Abstract holder laid out like StoryHeaderBinding, with an icon, a nested ToggleRowBinding
 * toolbar, title and body ComposeViews, a showHeader flag and a CustomPlaylistViewModel summary.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

import app.playlist.rename.CustomPlaylistViewModel;
import androidx.databinding.DataBindingComponent;

public abstract class SummaryHeaderBinding extends k5.e_2 {
  public final ImageView icon;

  public final ToggleRowBinding toolbar;

  public final ComposeView titleView;

  public final ComposeView bodyView;

  /**
   * Boxed and null until setShowHeader stores a value, just as mSummary stays null until
   * setSummary does.
   */
  public Boolean mShowHeader;

  public CustomPlaylistViewModel mSummary;

  public SummaryHeaderBinding(DataBindingComponent _bindingComponent, View _root, ImageView icon,
      ToggleRowBinding toolbar, ComposeView titleView, ComposeView bodyView) {
    super(_bindingComponent, _root, 1);
    this.icon = icon;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.bodyView = bodyView;
  }

  public abstract void setShowHeader(Boolean showHeader);

  public abstract void setSummary(CustomPlaylistViewModel summary);
}
