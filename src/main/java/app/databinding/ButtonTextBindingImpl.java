/*
 * Concrete text-row binding whose constructor maps three views from the inflated root: the root
 * layout, the label and the arrow tip. invalidateAll then schedules the first pass. setText and
 * setOnClick each store a value, set a dirty bit (1 for text, 2 for click) and request a rebind.
 * executeBindings reads the flags once and updates only the label text or the root's click
 * listener, as those bits or the full-refresh bit 4 demand. A non-null click listener is wrapped
 * in one reused ButtonClickListener, so the layout keeps the same listener object across rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings.AnimatedTipView;

import com.jalromex.sleepstories.R;

public final class ButtonTextBindingImpl extends ButtonTextBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Reused wrapper, created for the first non-null click listener and repointed at each later
     * one.
     */
    public ButtonClickListener value;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 4.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.arrow, 2);
    }

    public ButtonTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ButtonTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout and slot 1 is the label. Slot 2 is the arrow tip, located
        // through the id registered in sViewsWithIds.
        super(bindingComponent, root, (TextView) bindings[1]);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        this.label.setTag(null);
        this.animatedTip = (AnimatedTipView) bindings[2];
        setRootTag(root);
        invalidateAll();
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.mText;
        View.OnClickListener clickListener = this.mClickListener;
        // Mask 5 is text bit 1 plus full-refresh bit 4, and mask 6 is click bit 2 plus 4. Example:
        // after setText alone the flags are 1, so 1 & 5 = 1 rebinds the label, while 1 & 6 = 0
        // leaves the listener alone.
        long dirtyText = dirtyFlags & 5;
        long clickHandler = dirtyFlags & 6;
        ButtonClickListener wrapper = null;
        // A null listener leaves wrapper null, so the root's click listener is cleared instead of
        // wrapping null.
        if (clickHandler != 0 && clickListener != null) {
            ButtonClickListener listener = this.value;
            if (listener == null) {
                listener = new ButtonClickListener();
                this.value = listener;
            }
            listener.value = clickListener;
            wrapper = listener;
        }
        if (clickHandler != 0) {
            this.rootLayout.setOnClickListener(wrapper);
        }
        if (dirtyText != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    public final void setOnClick(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    public static final class ButtonClickListener implements View.OnClickListener {
        public View.OnClickListener value;

        @Override
        public final void onClick(View view) {
            // Forwards to the current delegate. value is non-null whenever this wrapper is
            // attached, because the wrapper is installed only after receiving a non-null listener.
            this.value.onClick(view);
        }
    }
}
