/*
 * Concrete tab-screen binding that declares an id-to-slot table for seven views. Beyond that it
 * only tracks whether a pass is pending; it binds no variables, so executeBindings just clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.jalromex.sleepstories.R;

public final class TabsLayoutBindingImpl extends TabsLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slots 1 to 7 are keyed by view id. The constructor receives its views as arguments and
        // does not consult this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.ctl, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.create_playlist_button, 5);
        sViewsWithIds.put(R.id.nested_scroll_view, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    /**
     * The views arrive already resolved and go straight to the base class. Nothing here calls
     * invalidateAll, so mDirtyFlags starts at 0 and hasPendingBindings reports false until
     * invalidateAll runs.
     */
    public TabsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, ComposeView emptyView, View ctl, NestedScrollView nestedScrollView, CoordinatorLayout coordinatorLayout, ComposeView createPlaylistButton, ViewPager2 viewPager) {
        super(bindingComponent, root, appBar, emptyView, ctl, nestedScrollView, coordinatorLayout, createPlaylistButton, viewPager);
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
