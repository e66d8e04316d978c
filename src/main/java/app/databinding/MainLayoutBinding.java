/*
 * Binds the main screen's layout. The constructor maps fourteen views, passes most of them to the
 * base class, keeps the inner ConstraintLayout itself and schedules a first pass.
 * setMiniPlayerState (bit 2) and setNowPlayingState (bit 8) store state and request a rebind, and
 * invalidateAll sets the full-refresh bit 16. executeBindings turns MiniPlayerState's hidden,
 * showLabel, showBadge and allowSkip flags into container and queue visibility and into toggles on
 * the artwork and title views. The artwork click runs through a ClickCallback to onClick, which
 * emits on the now-playing state's profileEvents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.playback.shared.MiniPlayerComponent;

import callback.ClickCallback;
import ui.components.SwitchBinder;
import kotlin.Unit;
import navigation.MiniPlayerState;
import navigation.NowPlayingState;

public final class MainLayoutBinding extends MiniPlayerBinding2 implements ClickCallback.ClickCallbackListener {

    /**
     * Id-to-slot table for the views found by id, which fill slots 5 to 13 of the fourteen-entry
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout constraintRoot;
    /**
     * Created once in the constructor and attached to the artwork view only on a full refresh (bit
     * 16).
     */
    public final ClickCallback mCallback14;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 5);
        sViewsWithIds.put(R.id.currently_playing, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.bottom_nav, 8);
        sViewsWithIds.put(R.id.spacing, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
        sViewsWithIds.put(R.id.parental_gate, 11);
        sViewsWithIds.put(R.id.post_onboarding_popups, 12);
        sViewsWithIds.put(R.id.subscription_linked_dialog, 13);
    }

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BottomNavigationView) bindings[8], (MiniPlayerComponent) bindings[6], (ComposeView) bindings[10], (ComposeView) bindings[11], (ComposeView) bindings[12], (ComposeView) bindings[2], (AppCompatImageView) bindings[3], (View) bindings[9], (ComposeView) bindings[13], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The outer layout in slot 0 only has its tag cleared. The inner layout in slot 1 is kept
        // so its visibility can follow the hidden flag.
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.queueView.setTag(null);
        this.artworkView.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        this.mCallback14 = new ClickCallback(this, 1);
        invalidateAll();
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
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        NowPlayingState nowPlayingState;
        // Read at click time; if no now-playing state is set, the click does nothing.
        nowPlayingState = this.nowPlayingState;
        if (nowPlayingState != null) {
            nowPlayingState.profileEvents.emit(Unit.INSTANCE);
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String titleLabelResources;
        MiniPlayerState miniPlayerState;
        boolean showBadge;
        boolean allowSkip;
        int containerVisibility;
        int queueVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        miniPlayerState = this.miniPlayerState;
        // Mask 18 is mini-player bit 2 plus full-refresh bit 16. The now-playing bit 8 needs no
        // view work, because onClick reads the field directly.
        if ((dirtyFlags & 18L) != 0L) {
            boolean hidden;
            boolean showLabel;
            // A null state treats every flag as false, which shows the container and hides the
            // queue view.
            if (miniPlayerState != null) {
                showBadge = miniPlayerState.showBadge;
                hidden = miniPlayerState.hidden;
                showLabel = miniPlayerState.showLabel;
                allowSkip = miniPlayerState.allowSkip;
            } else {
                allowSkip = false;
                showBadge = false;
                hidden = false;
                showLabel = false;
            }
            if ((dirtyFlags & 18L) != 0L) {
                long flag;
                if (hidden) {
                    flag = 1024L;
                } else {
                    flag = 512;
                }
                dirtyFlags |= flag;
            }

            if ((dirtyFlags & 18L) != 0L) {
                long flag;
                if (showLabel) {
                    flag = 256L;
                } else {
                    flag = 128L;
                }
                dirtyFlags |= flag;
            }

            // Example: hidden = true with showLabel = true gives containerVisibility 8 (GONE) and
            // queueVisibility 0 (VISIBLE).
            containerVisibility = hidden ? 8 : 0;
            queueVisibility = showLabel ? 0 : 8;
            if ((dirtyFlags & 18L) != 0L) {
                dirtyFlags |= 32L;
            }

        } else {
            allowSkip = false;
            queueVisibility = 0;
            showBadge = false;
            containerVisibility = 0;
        }
        if ((64L & dirtyFlags) != 0L) {
            getRoot().getContext().getString(0);
        }
        if ((dirtyFlags & 18L) != 0L) {
            // The title text comes from a string resource rather than from the state, and it is
            // reloaded whenever mask 18 is dirty.
            titleLabelResources = this.titleLabel.getResources().getString(R.string.empty_string);
        } else {
            titleLabelResources = null;
        }
        if ((dirtyFlags & 18L) != 0L) {
            this.constraintRoot.setVisibility(containerVisibility);
            this.queueView.setVisibility(queueVisibility);
            SwitchBinder.bindToggle(this.artworkView, showBadge);
            TextViewBindingAdapter.setText(this.titleLabel, titleLabelResources);
            SwitchBinder.bindToggle(this.titleLabel, allowSkip);
        }
        if ((dirtyFlags & 16L) != 0L) {
            // Only a full refresh attaches the callback, so later state changes keep the same
            // listener.
            this.artworkView.setOnClickListener(this.mCallback14);
        }
    }

    @Override
    public final void setMiniPlayerState(MiniPlayerState miniPlayerState) {
        this.miniPlayerState = miniPlayerState;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setNowPlayingState(NowPlayingState nowPlayingState) {
        this.nowPlayingState = nowPlayingState;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyChange();
        requestRebind();
    }

}
