/*
 * Abstract holder for a tabbed screen's views: the app bar, a view named ctl, the empty-state and
 * create-playlist Compose views, the nested scroll view, the coordinator layout and the
 * ViewPager2. It binds no variables. The constructor passes a local field count of 0 to
 * ViewDataBinding and then only stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

public abstract class TabsLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    /**
     * Typed only as View, so callers must cast it to reach any specific widget API.
     */
    public final View ctl;
    public final ComposeView createPlaylistButton;
    public final ComposeView emptyView;
    public final NestedScrollView nestedScrollView;
    public final CoordinatorLayout coordinatorLayout;
    public final ViewPager2 viewPager;

    public TabsLayoutBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, ComposeView emptyView, View ctl, NestedScrollView nestedScrollView, CoordinatorLayout coordinatorLayout, ComposeView createPlaylistButton, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.ctl = ctl;
        this.nestedScrollView = nestedScrollView;
        this.coordinatorLayout = coordinatorLayout;
        this.createPlaylistButton = createPlaylistButton;
        this.viewPager = viewPager;
    }
}
