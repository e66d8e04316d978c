/*
 * Binds a tiles list layout whose one bound variable, hasItems, decides whether the
 * subscriptionExpired text is shown. setHasItems marks bit 0x1 and h() marks 0x2. When either bit
 * is set, c() runs the value through k5.e_2.m and passes the result to
 * VisibilityBindingAdapters.setVisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.sleepstories.R;

import ui.components.VisibilityBindingAdapters;
import androidx.databinding.DataBindingComponent;

public final class TilesRecyclerBinding extends TilesRecyclerBindingBase {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tiles_recycler, 2);
    }


    /**
     * Starts at 0 and the constructor does not call h(), so nothing is applied until h() or
     * setHasItems sets a bit.
     */
    public long dirtyFlags;

    public TilesRecyclerBinding(
            DataBindingComponent bindingComponent,
            View root,
            RecyclerView tilesRecycler,
            AppCompatTextView subscriptionExpired) {

        super(bindingComponent, root,
                tilesRecycler,
                subscriptionExpired);
    }
    @Override
    public final void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean hasItems = this.hasItems;

        boolean shouldShow;
        // When neither bit is set, shouldShow falls back to false, but the visibility call below
        // is then skipped as well.
        shouldShow = ((dirtyFlags & 0x3L) != 0) ? k5.e_2.m(hasItems) : false;

        if ((dirtyFlags & 0x3L) != 0) {
            VisibilityBindingAdapters.setVisible(this.subscriptionExpired, shouldShow);
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        l();
    }
    @Override
    public final void setHasItems(Boolean hasItems) {
        this.hasItems = hasItems;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        b();
        l();
    }

}
