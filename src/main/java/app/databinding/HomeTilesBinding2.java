/*
 * Binding for the home tiles layout that receives its single TilesGroupView ready-made from the
 * caller. It binds no variables, so its overrides only keep the pending-update flag that h() sets
 * and c() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.home.TilesGroupView;
import androidx.databinding.DataBindingComponent;

public final class HomeTilesBinding2 extends TilesGroupBindingBase {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tile_group_view, 1);
    }


    /**
     * Starts at 0 and the constructor does not call h(), so g() returns false until h() sets bit
     * 0x1.
     */
    public long dirtyFlags;

    public HomeTilesBinding2(
            DataBindingComponent bindingComponent,
            View root,
            TilesGroupView tilesGroup) {

        super(bindingComponent, root,
                tilesGroup);
    }
    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        l();
    }
}
