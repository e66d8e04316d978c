/*
 * Abstract base for a home tile layout, holding its containers, a click-target layout and four
 * included sub-bindings (background, overlay, info, unavailable). The clickable listener is set
 * through setListener, which subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.search.StoryClickListener;

public abstract class HomeTileBinding extends ViewDataBinding {
  /**
   * Declared as a StoryClickListener while setListener accepts a View.OnClickListener, so
   * implementations must convert between the two.
   */
  public StoryClickListener mListener;

  public final SettingsLabelBindingBase backgroundTile;

  public final ContentTypeBindingBase overlayTile;

  public final ConstraintLayout tileContainer;

  public final ConstraintLayout infoContainer;

  public final MediaItemHolder infoTile;

  public final ConstraintLayout leftPane;

  public final ConstraintLayout tileClickTarget;

  public final TextGuidelineHolder unavailableTile;

  public HomeTileBinding(DataBindingComponent component, View view, SettingsLabelBindingBase backgroundTile, ContentTypeBindingBase tileOverlayBinding, ConstraintLayout tileContainer, ConstraintLayout infoContainer, MediaItemHolder infoTile, ConstraintLayout leftPane, ConstraintLayout tileClickTarget, TextGuidelineHolder tileUnavailableBinding) {
    // The 4 goes to ViewDataBinding's constructor as this binding's local field count.
    super(component, view, 4);
    this.backgroundTile = backgroundTile;
    this.overlayTile = tileOverlayBinding;
    this.tileContainer = tileContainer;
    this.infoContainer = infoContainer;
    this.infoTile = infoTile;
    this.leftPane = leftPane;
    this.tileClickTarget = tileClickTarget;
    this.unavailableTile = tileUnavailableBinding;
  }

  public abstract void setListener(View.OnClickListener paramOnClickListener);
}
