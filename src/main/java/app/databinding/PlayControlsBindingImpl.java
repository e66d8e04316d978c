/*
 * Minimal binding for the play controls. h() sets bit 1, g() reports it as pending, and c() only
 * clears the flags because there are no bound values to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.jalromex.sleepstories.R;
import androidx.databinding.DataBindingComponent;

public final class PlayControlsBindingImpl extends PlayControlsBinding {
  /**
   * Maps the play, pause and loading_view ids to 1, 2 and 3; filled once at class load.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.play, 1);
    sViewsWithIds.put(R.id.pause, 2);
    sViewsWithIds.put(R.id.loading_view, 3);
  }

  public PlayControlsBindingImpl(DataBindingComponent bindingComponent, View root, ImageView play,
      ImageView pause, ImageView loadingView) {
    super(bindingComponent, root, play, pause, loadingView);
  }

  @Override
  public final void h() {
    synchronized(this) {
        // Once c() clears this bit, g() returns false until the next h().
        mDirtyFlags = 1L;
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

  @Override
  public final void c() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
