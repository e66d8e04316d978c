/*
 * Drives one ComposeView's visibility from a Boolean. setVisible marks bit 1 and h() sets bit 2.
 * c() passes a value derived from the stored Boolean to the visibility adapter whenever either bit
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.jalromex.sleepstories.R;

import components.VisibilityBindingAdapters;
import androidx.databinding.DataBindingComponent;

public final class FragmentContainerBinding extends LoadingBinding {
  /**
   * Filled once at class load; maps the fragment_container_view id to 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.fragment_container_view, 2);
  }

  public FragmentContainerBinding(DataBindingComponent bindingComponent, View root,
      ComposeView fragmentContainerView) {
    super(bindingComponent, root, fragmentContainerView);
  }

  @Override
  public final void h() {
    synchronized(this) {
        // Replaces any pending bits with bit 2, which the 0x3 mask in c() still covers.
        mDirtyFlags = 2L;
    }
    l();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  // The argument is stored as the visible value.
  @Override
  public final void setVisible(Boolean visible) {
    this.visible = visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    b();
    l();
  }

  @Override
  public final void c() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    java.lang.Boolean visible = this.visible;
    long changed = dirtyFlags & 0x3L;
    // k5.e_2.m is called only when a bit in 0x3 is pending. Otherwise the value stays false and
    // goes unused, because the adapter call below has the same guard.
    boolean visibleSafeUnboxVisible = changed != 0L ? k5.e_2.m(visible) : false;
    if (changed != 0L) {
      VisibilityBindingAdapters.setVisibility(this.composeView, visibleSafeUnboxVisible);
    }
  }
}
