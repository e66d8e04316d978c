/*
 * Binding for the loading layout, whose single ComposeView is passed in by the caller. It binds no
 * variables, so its overrides only keep the pending-update flag that h() sets and c() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.jalromex.sleepstories.R;
import androidx.databinding.DataBindingComponent;

public final class LoadingBinding2 extends ComposeHostBindingBase {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.loading_view, 1);
    }


    /**
     * Starts at 0 and the constructor does not call h(), so g() returns false until h() sets bit
     * 0x1.
     */
    public long dirtyFlags;

    public LoadingBinding2(
            DataBindingComponent bindingComponent,
            View root,
            ComposeView composeContainer) {

        super(bindingComponent, root,
                composeContainer);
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
