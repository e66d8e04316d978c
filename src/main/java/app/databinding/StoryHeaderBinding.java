/*
 * Abstract holder for a header with an icon, a nested ToggleRowBinding toolbar, title and body
 * ComposeViews, and two bound values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

import app.playlist.rename.CustomPlaylistsViewModel;
import androidx.databinding.DataBindingComponent;

/**
 * Holds view references for the story header. Subclasses store mShowHeader and mContent through the
 * abstract setters.
 */
public abstract class StoryHeaderBinding extends k5.e_2 {
  /**
   * Boxed, so it stays null until setShowHeader stores a value.
   */
  public Boolean mShowHeader;

  /**
   * Typed CustomPlaylistsViewModel, unlike SummaryHeaderBinding's CustomPlaylistViewModel summary;
   * null until setContent stores a value.
   */
  public CustomPlaylistsViewModel mContent;

  public final ImageView icon;

  public final ToggleRowBinding toolbar;

  public final ComposeView titleView;

  public final ComposeView bodyView;

  public StoryHeaderBinding(DataBindingComponent _bindingComponent, View _root, ImageView icon,
      ToggleRowBinding toolbar, ComposeView titleView, ComposeView bodyView) {
    super(_bindingComponent, _root, 1);
    this.icon = icon;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.bodyView = bodyView;
  }

  public abstract void setShowHeader(Boolean showHeader);

  public abstract void setContent(CustomPlaylistsViewModel content);
}
