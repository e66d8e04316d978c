/*
 * Maps the main activity layout's views into typed fields once, at construction, and tracks rebind
 * state in one dirty-flag word. setMain stores the view model and sets bit 1. invalidateAll resets
 * the flags to 2. executeBindings only clears them, since no view takes a value from the view
 * model. hasPendingBindings reports whether any flag is still set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.playback.shared.MiniPlayerComponent;

import app.navigation3.MainActivityViewModel;

/**
 * Binding of layout activity_main for MainActivity: the mini player bar, the divider above the tab
 * bar, the tab bar and the Compose hosts of the footer, the Compose mini player, the offline
 * landing and the overlay. Slots 0-4 are the tagged views, 5-11 are found by id. The layout binds
 * no expression, so the main variable is only held.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id is mapped to the array index the constructor reads its view from; for example,
        // bottom_nav goes to 7 and is cast to BottomNavigationView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currently_playing, 5);
        sViewsWithIds.put(R.id.spacing, 6);
        sViewsWithIds.put(R.id.bottom_nav, 7);
        sViewsWithIds.put(R.id.mini_player, 8);
        sViewsWithIds.put(R.id.footer_navigation, 9);
        sViewsWithIds.put(R.id.error_landing_fullscreen_offline, 10);
        sViewsWithIds.put(R.id.toggle_container, 11);
    }

    public final MiniPlayerComponent miniPlayerView;

    public final View tabNavBorder;

    public final BottomNavigationView bottomNav;

    public final ComposeView miniPlayer;

    public final ComposeView footerNavigation;

    public final ComposeView errorLandingFullscreenOffline;

    public final ComposeView toggleContainer;

    protected MainActivityViewModel mMain;

    /**
     * -1 sets every bit, so the binding reports pending work from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the length of the bindings array: five tagged slots plus the seven ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.miniPlayerView = (MiniPlayerComponent) bindings[5];
        this.tabNavBorder = (View) bindings[6];
        this.bottomNav = (BottomNavigationView) bindings[7];
        this.miniPlayer = (ComposeView) bindings[8];
        this.footerNavigation = (ComposeView) bindings[9];
        this.errorLandingFullscreenOffline = (ComposeView) bindings[10];
        this.toggleContainer = (ComposeView) bindings[11];
        // Clears the tags of the tagged views, which were only needed to locate them. Null slots
        // are skipped.
        for (int slot = 0; slot < 5; slot++) {
            if (bindings[slot] != null) {
                ((View) bindings[slot]).setTag(null);
            }
        }
        setRootTag(root);
        // invalidateAll sets the flags to 2 and requests a rebind, so a first executeBindings runs
        // even before setMain is called.
        invalidateAll();
    }

    public MainActivityViewModel getMain() {
        return mMain;
    }

    public void setMain(MainActivityViewModel main) {
        this.mMain = main;
        synchronized (this) {
            // The flags are changed under the same lock that hasPendingBindings and
            // executeBindings use, so a set here is not lost to a concurrent reset. notifyChange
            // then tells this binding's observers that a property changed.
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view takes a value from mMain. After this,
            // hasPendingBindings returns false until setMain or invalidateAll marks the binding
            // dirty again.
            mDirtyFlags = 0L;
        }
    }
}
