/*
 * Icon-and-text row binding that has no values to bind. invalidateAll sets bit 0x1 and requests a
 * rebind, executeBindings only clears the bits, and hasPendingBindings reports whether any bit is
 * still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalromex.sleepstories.R;
import androidx.databinding.DataBindingComponent;

public final class IconTextRowBinding extends IconTextBaseBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.icon_view, 1);
        VIEW_IDS.put(R.id.text_view, 2);
    }

    public long dirtyFlags;

    public IconTextRowBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, TextView textView) {
        super(bindingComponent, root, iconView, textView);
    }

    @Override
    public final void executeBindings() {
        // Writes no view; clearing the bits makes hasPendingBindings return false after the pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
