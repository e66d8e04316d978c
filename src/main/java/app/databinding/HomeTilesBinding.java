/*
 * Binds a home tile, wiring the stored listener to the click-target layout and flushing the four
 * included tile bindings on every pass. The includes sit in slots 4 to 7 inside containers 0 to 3.
 * Bit 16 marks a new listener and bit 32 a full rebind, and invalidateAll sets bit 32 and
 * invalidates each child as well.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalromex.sleepstories.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.search.StoryClickListener;

public final class HomeTilesBinding extends HomeTileBinding {
  /**
   * Eight slots: containers 0 to 3, each holding one included layout in slots 4 to 7.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

  public OnClickListenerImpl mOnClickListenerImpl;

  /**
   * Starts at 0 and the constructor does not invalidate, so nothing is bound until invalidateAll
   * or setListener sets a bit.
   */
  public long dirtyFlags;

  static {
    String[] backgroundLayouts = {"view_home_tile_background"};
    sIncludes.setIncludes(0, new int[] { 4 }, new int[] { R.layout.view_home_tile_background }, backgroundLayouts);
    String[] overlayLayouts = {"view_home_tile_overlay"};
    sIncludes.setIncludes(1, new int[] { 5 }, new int[] { R.layout.view_home_tile_overlay }, overlayLayouts);
    String[] infoLayouts = {"view_home_tile_info"};
    sIncludes.setIncludes(2, new int[] { 6 }, new int[] { R.layout.view_home_tile_info }, infoLayouts);
    String[] unavailableLayouts = {"view_unavailable"};
    sIncludes.setIncludes(3, new int[] { 7 }, new int[] { R.layout.view_unavailable }, unavailableLayouts);
  }

  public HomeTilesBinding(DataBindingComponent component, View paramView, SettingsLabelBindingBase paramTileBackgroundBinding, ContentTypeBindingBase paramTileOverlayBinding, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, MediaItemHolder paramTileInfoBinding, ConstraintLayout paramConstraintLayout3, ConstraintLayout paramConstraintLayout4, TextGuidelineHolder paramTileUnavailableBinding) {
    super(component, paramView, paramTileBackgroundBinding, paramTileOverlayBinding, paramConstraintLayout1, paramConstraintLayout2, paramTileInfoBinding, paramConstraintLayout3, paramConstraintLayout4, paramTileUnavailableBinding);
  }

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    StoryClickListener localStoryClickListener = this.mListener;
    // Mask 0x30 is bit 16 (new listener) or bit 32 (full rebind).
    long listenerFlags = l & 0x30L;
    OnClickListenerImpl listenerImpl;
    // A null listener puts null on the click target and removes its click handling. Otherwise the
    // cached wrapper is reused and pointed at the new listener.
    if (listenerFlags != 0L && localStoryClickListener != null) {
      listenerImpl = this.mOnClickListenerImpl;
      if (listenerImpl == null) {
        listenerImpl = new OnClickListenerImpl();
        this.mOnClickListenerImpl = listenerImpl;
      }
      listenerImpl.value = localStoryClickListener;
    } else {
      listenerImpl = null;
    }
    if (listenerFlags != 0L) {
      this.tileClickTarget.setOnClickListener(listenerImpl);
    }
    // The children are flushed on every pass, whether or not this binding's own bits were set.
    this.backgroundTile.executePendingBindings();
    this.infoTile.executePendingBindings();
    this.overlayTile.executePendingBindings();
    this.unavailableTile.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
    }
    // The tile has pending work if it has dirty bits or any one of its four children does.
    if (this.backgroundTile.hasPendingBindings())
      return true;
    if (this.infoTile.hasPendingBindings())
      return true;
    if (this.overlayTile.hasPendingBindings())
      return true;
    if (this.unavailableTile.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 32L;
    }
    this.backgroundTile.invalidateAll();
    this.infoTile.invalidateAll();
    this.overlayTile.invalidateAll();
    this.unavailableTile.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setListener(View.OnClickListener paramOnClickListener) {
    // A listener that is not a StoryClickListener fails here with a ClassCastException before any
    // bit is set.
    this.mListener = (StoryClickListener) paramOnClickListener;
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
    }
    notifyChange();
    requestRebind();
  }

  /**
   * Forwards clicks to value, which is set before the wrapper is attached.
   */
  public static final class OnClickListenerImpl implements View.OnClickListener {
    public StoryClickListener value;

    @Override
    public final void onClick(View view) {
      this.value.onClick(view);
    }
  }
}
