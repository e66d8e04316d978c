/*
 * Binds a row layout whose heading shows a fixed string resource. Construction maps four views out
 * of the root array, clears their tags, and calls invalidateAll, which sets dirty bit 0x4 and
 * schedules a pass. bindText sets bit 0x1. executeBindings swaps the dirty bits out under the lock
 * and rewrites the heading text whenever any of the low three bits is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.jalromex.sleepstories.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.binding.adapters.TextBinder;

public final class AvailableSoonRowBinding extends TextGuidelineHolder {

    public long dirtyFlags;

    public AvailableSoonRowBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings gathers four views into an array by binding slot, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, null, null));
    }

    private AvailableSoonRowBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (TextView) bindings[3], (Guideline) bindings[1], (ImageView) bindings[0], (TextView) bindings[2]);
        // All bits start set, and invalidateAll at the end of the constructor narrows them to 0x4.
        this.dirtyFlags = -1L;
        this.heading.setTag(null);
        this.guideline.setTag(null);
        this.image.setTag(null);
        this.caption.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long textFlags = dirtyFlags & 0x7L;
        // The OR with 0x8 is removed again by the 0x7 mask, so headingFlags equals dirtyFlags &
        // 0x7. After invalidateAll it is 0x4 and after bindText it is 0x1, and either value
        // rewrites the heading.
        long headingFlags = (textFlags != 0 && textFlags != 0 ? dirtyFlags | 0x8L : dirtyFlags) & 0x7L;
        // read @string/available_soon_small
        String headingAvailableSoonSmall = headingFlags != 0
                ? this.heading.getResources().getString(R.string.available_soon_small) : null;
        if (headingFlags != 0) {
            TextBinder.setText(this.heading, headingAvailableSoonSmall);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void bindText(String text) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
