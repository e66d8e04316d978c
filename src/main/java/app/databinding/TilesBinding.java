/*
 * Concrete content binding with no bound values. h() sets bit 8 and requests a rebind, g() reports
 * pending work while any bit is set, and c() only clears the flags, so no view is updated.
 * mDirtyFlags starts at 0 because the constructor does not call h(). The static table maps the
 * tiles id to slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.home.ContentView;
import androidx.databinding.DataBindingComponent;

public final class TilesBinding extends ContentBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public TilesBinding(DataBindingComponent dataBindingComponent, View view, ContentView contentView) {
        super(dataBindingComponent, view, contentView);
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        l();
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tiles, 1);
    }
}
