/*
 * A title-bar row binding that registers the arrow view in an id table. When a rebind runs with
 * its dirty bits set, it clears the label text. invalidateAll marks the binding dirty, and
 * requestRebind then schedules executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalromex.sleepstories.R;

public final class ArrowItemBinding extends TitleBarBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Records the arrow view's id against binding slot 2.
        sViewsWithIds.put(R.id.arrow, 2);
    }

    public ArrowItemBinding(DataBindingComponent bindingComponent, View root, TextView label, ConstraintLayout layout) {
        super(bindingComponent, root, label, layout);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh flag, and the mask 3 tested in executeBindings includes
            // it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String str;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a mark made while binding runs
            // is kept for the next pass.
            this.mDirtyFlags = 0L;
        }
        str = null;
        // With mask 3, either bit 1 or bit 2 triggers the update. After invalidateAll sets 2, 3 &
        // 2 = 2, so the label's text is set to null.
        if ((3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, str);
        }
    }

}
