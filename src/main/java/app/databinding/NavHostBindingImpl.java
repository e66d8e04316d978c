/*
 * Has the same structure as the other navigation-host binding. The id table places the nav host
 * fragment at slot 1, no variables are bound, and each pass only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jalromex.sleepstories.R;

public final class NavHostBindingImpl extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }

    public NavHostBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value only signals a pending pass to hasPendingBindings; executeBindings reads
            // no bits.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
