/*
 * Switches between a loading view, an error-retry view, an empty view and a recycler according to
 * a LoadState. The included errorRetry binding is tied into the cycle: h() also resets it, g()
 * also asks it, and c() calls errorRetry.d() at the end of every pass.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.sleepstories.R;

import components.VisibilityBindingAdapters;
import app.ui2.LoadState;
import androidx.databinding.DataBindingComponent;

public final class ErrorListStateBinding extends ListStateBinding {
  public static final k5.e_2.c_2 sIncludes;

  public long mDirtyFlags;

  public ErrorListStateBinding(View root, ComposeView loadingView, ComposeView emptyView,
      RecyclerView recyclerView, DataBindingComponent bindingComponent, ButtonBinding errorRetry) {
    super(root, loadingView, emptyView, recyclerView, bindingComponent, errorRetry);
  }

  @Override
  public final void h() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    // Resetting the nested binding along with the outer one means a full rebind also reaches the
    // error-retry layout.
    errorRetry.h();
    l();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // The outer binding counts as pending when the nested one is, even with none of its own bits
    // set.
    if (errorRetry.g()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setState(LoadState state) {
    this.state = state;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    LoadState state = this.state;
    // Mask 0x6 joins setState's bit 2 with h()'s bit 4.
    long changed = dirtyFlags & 0x6L;
    boolean stateLOADING;
    boolean stateERROR;
    boolean stateEMPTY = false;
    boolean stateDONE;

    // Each flag is true only for its own state, so at most one view gets true, and a null state
    // passes false to all four. Example: setState(ERROR) sets bit 2, changed is 2, and only the
    // error-retry view gets true.
    if (changed != 0L) {
      stateLOADING = state == LoadState.LOADING;
      stateDONE = state == LoadState.DONE;
      stateERROR = state == LoadState.ERROR;
      if (state == LoadState.EMPTY) {
        stateEMPTY = true;
      }
    } else {
      stateLOADING = false;
      stateDONE = false;
      stateERROR = false;
    }
    if (changed != 0L) {
      VisibilityBindingAdapters.setVisibility(this.loadingView, stateLOADING);
      VisibilityBindingAdapters.setVisibility(this.errorRetry.c, stateERROR);
      VisibilityBindingAdapters.setVisibility(this.emptyView, stateEMPTY);
      VisibilityBindingAdapters.setVisibility(this.recyclerView, stateDONE);
    }
    // Runs whether or not this binding had pending bits, so the nested binding is processed on
    // every pass.
    errorRetry.d();
  }

  static {
        // Filled once at class load with a single entry for the view_error_retry layout.
        sIncludes = new k5.e_2.c_2(5);
        String[] includeLayouts = {"view_error_retry"};
        sIncludes.a(0, new int[]{4}, new int[]{R.layout.view_error_retry}, includeLayouts);
    }

}
