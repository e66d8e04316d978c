/*
 * Binds a list screen to a LoadState. setState stores the state and sets bit 4, and invalidateAll
 * sets bit 8 and also invalidates the included error-retry binding. executeBindings turns on the
 * view that matches the state and turns off the others; a null state turns all four off. The views
 * are the empty view, the error-retry root, the recycler view and the loading view. It then always
 * runs the included binding's pending work, so nested changes are applied in the same pass.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.sleepstories.R;

import ui.components.SwitchBinder;
import app.ui2.LoadState;

public final class StateLayoutBinding extends ListErrorBinding  {

    public static final IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        // Five view slots. Slot 4 is filled by the view_error_retry include, which sits under the
        // view at index 0.
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        sIncludes = includedLayouts;
        String[] layouts = {"view_error_retry"};
        int[] indexes = {4};
        int[] layoutIds = {R.layout.view_error_retry};
        includedLayouts.setIncludes(0, layouts, indexes, layoutIds);
    }

    public StateLayoutBinding(View root, ComposeView composeView, ComposeView retryButton, RecyclerView recyclerView, DataBindingComponent bindingComponent, ButtonBinding actionBinding) {
        super(root, composeView, retryButton, recyclerView, bindingComponent, actionBinding);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as well, so a parent pass is not skipped while
        // the include still has changes.
        if (this.errorRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.errorRetry.invalidateAll();
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        LoadState state;
        long dirtyFlags;
        boolean stateDone;
        boolean stateLoading;
        boolean stateError;
        boolean stateEmpty;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        state = this.state;
        stateEmpty = false;
        // Mask 0b1100 is state bit 4 plus full-refresh bit 8. Example: for EMPTY only stateEmpty
        // is true, so emptyView is toggled on and the other three views off.
        if ((dirtyFlags & 0b1100L) != 0) {
            stateLoading = state == LoadState.LOADING;
            stateDone = state == LoadState.DONE;
            stateError = state == LoadState.ERROR;
            if (state == LoadState.EMPTY) {
                stateEmpty = true;
            }
        } else {
            stateError = false;
            stateDone = false;
            stateLoading = false;
        }
        if ((dirtyFlags & 0b1100L) != 0L) {
            SwitchBinder.bindToggle(this.emptyView, stateEmpty);
            SwitchBinder.bindToggle(this.errorRetry.getRoot(), stateError);
            SwitchBinder.bindToggle(this.recyclerView, stateDone);
            SwitchBinder.bindToggle(this.loadingView, stateLoading);
        }
        // Runs on every pass, even when this binding's own flags are clear, because the include
        // keeps its own dirty bits.
        this.errorRetry.executePendingBindings();
    }

    @Override
    public final void setState(LoadState state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }

}
