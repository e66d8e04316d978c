/*
 * Concrete track-row binding. It passes the label to SwitchBinder.setImage for the row icon, the
 * highlighted flag and its negation to two indicator views, and a click listener to both the
 * action icon and the container. Setters mark bits 1 (highlighted), 2 (label) and 4 (listener)
 * before requesting a rebind. h() sets bit 8, which every mask in c() includes, so a full bind
 * applies all three values. The listener is wrapped in one reused ClickDelegate, so the views keep
 * the same listener object while the wrapped listener changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalromex.sleepstories.R;

import ui.components.SwitchBinder;
import androidx.databinding.DataBindingComponent;

public final class TrackRowBinding extends EpisodeRowBinding {
    public static final SparseIntArray sViewsWithIds;
    public ClickDelegate clickDelegate;
    /**
     * -1 sets every bit until the constructor's call to h() replaces it with 8.
     */
    public long mDirtyFlags = -1L;
    public final View defaultIndicator;
    public final View highlightIndicator;

    // Reused wrapper so the bound listener can be swapped without new allocations
    public static final class ClickDelegate implements View.OnClickListener {
        public View.OnClickListener value;

        @Override
        public final void onClick(View view) {
            // Throws NullPointerException if value is null. c() attaches the delegate only after
            // giving it a non-null listener.
            this.value.onClick(view);
        }
    }

    public TrackRowBinding(DataBindingComponent dataBindingComponent, View view) {
        // k5.e_2.j fills 11 slots using sViewsWithIds, and the private constructor casts each slot
        // by index.
        this(dataBindingComponent, view, k5.e_2.j(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private TrackRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (View) bindings[6], (TextView) bindings[9], (ImageView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[7], (View) bindings[5]);
        this.icon.setTag(null);
        this.defaultIndicator = (View) bindings[1];
        this.defaultIndicator.setTag(null);
        this.highlightIndicator = (View) bindings[2];
        this.highlightIndicator.setTag(null);
        this.actionIcon.setTag(null);
        this.container.setTag(null);
        n(view);
        // Requests the first full bind once every view field above is assigned.
        h();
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
            // Replaces every bit with 8 alone, which lies in all three masks used by c().
            this.mDirtyFlags = 8L;
        }
        l();
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            // Bit 4 marks the listener for the next rebind.
            this.mDirtyFlags |= 4L;
        }
        b();
        l();
    }

    @Override
    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            // Bit 1 marks highlighted for the next rebind.
            this.mDirtyFlags |= 1L;
        }
        b();
        l();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            // Bit 2 marks the label for the next rebind.
            this.mDirtyFlags |= 2L;
        }
        b();
        l();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so setters called during the bind mark a fresh pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean highlighted = this.highlighted;
        String label = this.label;
        View.OnClickListener listener = this.clickListener;
        // Mask 9 covers bit 1 and bit 8. For example, setHighlighted(true) gives flags 1, and 1 &
        // 9 = 1, so defaultIndicator gets false and highlightIndicator gets true.
        long highlightDirty = 9L & dirtyFlags;
        boolean notHighlighted = highlightDirty != 0L ? !highlighted : false;
        // Masks 0xa (label) and 0xc (listener) likewise pair one setter bit with the full-bind bit
        // 8.
        long labelDirty = 0xaL & dirtyFlags;
        long listenerDirty = dirtyFlags & 0xcL;
        ClickDelegate delegate;
        // A null listener on a dirty pass leaves delegate null, and both views then get a null
        // listener, replacing any earlier one. When the listener is not dirty, delegate stays null
        // but is not applied.
        if (listenerDirty != 0L && listener != null) {
            delegate = this.clickDelegate;
            if (delegate == null) {
                // Created on the first non-null listener and reused afterwards, so later passes
                // only swap its value.
                delegate = new ClickDelegate();
                this.clickDelegate = delegate;
            }
            delegate.value = listener;
        } else {
            delegate = null;
        }
        if (labelDirty != 0L) {
            SwitchBinder.setImage(this.icon, label);
        }
        if (highlightDirty != 0L) {
            SwitchBinder.setVisible(this.defaultIndicator, notHighlighted);
            SwitchBinder.setVisible(this.highlightIndicator, highlighted);
        }
        if (listenerDirty != 0L) {
            // Both views share the delegate, so clicks on either reach the same listener.
            this.actionIcon.setOnClickListener(delegate);
            this.container.setOnClickListener(delegate);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_line, 5);
        sparseIntArray.put(R.id.bottom_line, 6);
        // The title id comes from the com.singular.sdk R class, and the other ids come from the
        // app's R class.
        sparseIntArray.put(com.singular.sdk.R.id.title, 7);
        sparseIntArray.put(R.id.subtitle, 8);
        sparseIntArray.put(R.id.duration, 9);
        sparseIntArray.put(R.id.barrier, 10);
    }
}
