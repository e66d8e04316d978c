/*
 * Concrete track-row binding whose constructor maps nine views, keeps the icon box and divider
 * itself and schedules a first pass. setLabel (bit 2) and setClickHandler (bit 4) store values and
 * request a rebind, and invalidateAll sets bit 8. executeBindings passes the label to the image
 * through SwitchBinder.bindDescription and toggles the icon box and divider. It installs one
 * reused TrackClickListener wrapper on both the icon and the root layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.singular.sdk.R;

import ui.components.SwitchBinder;
import app.home.downloads.StoryClickListener;

public final class TrackItemBindingImpl extends TrackItemBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Reused wrapper, created for the first non-null handler and repointed at each later one.
     */
    public TrackClickListener mListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 8.
     */
    public long mDirtyFlags = -1;
    public final View mIconBox;
    public final View mDivider;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The title id comes from a different R class than the other three ids.
        viewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(com.jalromex.sleepstories.R.id.subtitle, 6);
        sViewsWithIds.put(com.jalromex.sleepstories.R.id.duration, 7);
        sViewsWithIds.put(com.jalromex.sleepstories.R.id.barrier, 8);
    }

    public TrackItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TrackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are the image and icon, and slot 0 is the root layout. Slots 5 to 7 are
        // the title, subtitle and duration found by id, and slots 1 and 2 are kept below as the
        // icon box and divider.
        super(bindingComponent, root, (TextView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[5]);
        this.image.setTag(null);
        View view = (View) bindings[1];
        this.mIconBox = view;
        view.setTag(null);
        View view2 = (View) bindings[2];
        this.mDivider = view2;
        view2.setTag(null);
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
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
            this.mDirtyFlags = 8L;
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
        TrackClickListener clickListener = null;
        String label = this.mLabel;
        StoryClickListener clickHandler = this.mClickHandler;
        // Mask 9 is bit 1 plus full-refresh bit 8. The setters set bits 2 and 4, so this mask is
        // met by invalidateAll's bit 8.
        long localShow = dirtyFlags & 9;
        // anyShow is true whenever localShow is nonzero, so whenever the branch runs the icon box
        // is toggled on and the divider off.
        boolean anyShow = (localShow != 0 ? true : false) & true;
        // Mask 10 is label bit 2 plus 8, and mask 12 is handler bit 4 plus 8. Example: after
        // setLabel alone the flags are 2, so 2 & 10 = 2 rebinds the description. Since 2 & 12 = 0
        // and 2 & 9 = 0, the listeners and toggles are left alone.
        long dirtyLabel = 10 & dirtyFlags;
        long dirtyHandler = dirtyFlags & 12;
        // A null handler leaves clickListener null, so the click listener is cleared on both
        // views.
        if (dirtyHandler != 0 && clickHandler != null) {
            TrackClickListener listener = this.mListener;
            if (listener == null) {
                listener = new TrackClickListener();
                this.mListener = listener;
            }
            listener.value = clickHandler;
            clickListener = listener;
        }
        if (dirtyLabel != 0) {
            SwitchBinder.bindDescription(this.image, label);
        }
        if (localShow != 0) {
            SwitchBinder.bindToggle(this.mIconBox, anyShow);
            SwitchBinder.bindToggle(this.mDivider, false);
        }
        if (dirtyHandler != 0) {
            this.icon.setOnClickListener(clickListener);
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {
        // The cast throws ClassCastException for any listener that is not a StoryClickListener;
        // null passes through.
        this.mClickHandler = (StoryClickListener) clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    public static final class TrackClickListener implements View.OnClickListener {
        public StoryClickListener value;

        @Override
        public final void onClick(View view) {
            // Delegates to the current handler; the wrapper is installed only after receiving a
            // non-null one.
            this.value.onClick(view);
        }
    }
}
