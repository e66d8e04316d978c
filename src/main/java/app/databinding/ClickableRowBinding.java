/*
 * Implements the clickable row binding. setTitle sets dirty bit 0x1, setClickListener sets bit 0x2
 * and invalidateAll sets bit 0x4, and each of them then requests a rebind. executeBindings takes
 * and clears the bits under the lock. It writes the title when 0x1 or 0x4 is set and reinstalls
 * the container's click listener when 0x2 or 0x4 is set. The listener reaches the view through one
 * reused ClickDelegate whose target is swapped on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalromex.sleepstories.R;
import androidx.databinding.DataBindingComponent;
import app.binding.adapters.TextBinder;

public final class ClickableRowBinding extends ClickableRowBaseBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.background, 2);
    }

    /**
     * Created on the first pass that has a non-null listener and reused after that; later passes
     * change only its listener field.
     */
    public ClickDelegate mClickListenerClickDelegate;
    public long dirtyFlags;

    public ClickableRowBinding(View root, View background, AppCompatTextView titleView, ConstraintLayout container, DataBindingComponent dataBindingComponent) {
        super(root, background, titleView, container, dataBindingComponent);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTitle = this.title;
        View.OnClickListener clickListener = this.clickListener;
        // Example: after setTitle alone the bits are 0x1, so titleFlags is 0x1 and listenerFlags
        // is 0. After invalidateAll both masks catch 0x4.
        long titleFlags = dirtyFlags & 0x5L;
        long listenerFlags = dirtyFlags & 0x6L;
        ClickDelegate delegate;

        // A null listener gives a null delegate, so the container's click listener is cleared
        // instead of left pointing at an old target.
        if (listenerFlags != 0 && clickListener != null) {
            delegate = this.mClickListenerClickDelegate;
            if (delegate == null) {
                delegate = new ClickDelegate();
                this.mClickListenerClickDelegate = delegate;
            }
            delegate.listener = clickListener;
        } else {
            delegate = null;
        }
        if (titleFlags != 0) {
            TextBinder.setText(this.titleView, itemTitle);
        }
        if (listenerFlags != 0) {
            this.container.setOnClickListener(delegate);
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
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener ctrl) {
        this.clickListener = ctrl;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTitle(String item) {
        this.title = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    // Forwards clicks to the listener currently bound to the row.
    public static final class ClickDelegate implements View.OnClickListener {
        public View.OnClickListener listener;

        @Override
        public final void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
