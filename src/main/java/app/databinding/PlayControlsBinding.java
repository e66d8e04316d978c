/*
 * Abstract holder for three ImageViews (play, pause and loading) with no bound values, so
 * subclasses have nothing to apply beyond the views themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

public abstract class PlayControlsBinding extends k5.e_2 {
  public final ImageView playView;

  public final ImageView pauseView;

  public final ImageView loadingView;

  public PlayControlsBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView playView, ImageView pauseView, ImageView loadingView) {
    super(_bindingComponent, _root, 0);
    this.playView = playView;
    this.pauseView = pauseView;
    this.loadingView = loadingView;
  }
}
