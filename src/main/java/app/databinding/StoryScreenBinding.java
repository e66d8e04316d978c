/*
 * Abstract binding for a story screen. It holds a RecyclerView list, a TabLayout, a header child
 * binding, a coordinator layout, a Compose container, a nested scroll view, an overlay view, a
 * gradient title and a ViewPager2. Its bound values are a page index, a tab index, a
 * StoryScreenType and a LoadState view model, each with an abstract setter for a subclass to
 * implement. The header arrives as a ButtonBinding, not a plain view, so its own rebinds are
 * driven through that binding. No range is checked here on either index.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.LoadState;

import com.google.android.material.tabs.TabLayout;
import com.jalromex.sleepstories.data.model.story.StoryScreenType;
import com.jalromex.sleepstories.shared.ui.reusable.GradientTextView;

public abstract class StoryScreenBinding extends k5.e_2 {
    public StoryScreenBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, TabLayout tabLayout, ButtonBinding baseDeviceActionBinding, CoordinatorLayout coordinatorLayout, ComposeView composeView, NestedScrollView nestedScrollView, View overlayView, GradientTextView gradientTextView, ViewPager2 viewPager) {
        super(dataBindingComponent, view, 1);
        this.storiesList = recyclerView;
        this.tabs = tabLayout;
        this.header = baseDeviceActionBinding;
        this.coordinator = coordinatorLayout;
        this.composeContainer = composeView;
        this.scrollView = nestedScrollView;
        this.overlay = overlayView;
        this.titleText = gradientTextView;
        this.pager = viewPager;
    }
    public int pageIndex;
    public final RecyclerView storiesList;
    public int tabIndex;
    public final TabLayout tabs;
    public StoryScreenType screenType;
    public final ButtonBinding header;
    public final CoordinatorLayout coordinator;
    public final ComposeView composeContainer;
    public final NestedScrollView scrollView;
    public final View overlay;
    public final GradientTextView titleText;
    public final ViewPager2 pager;
    public LoadState viewModel;
    public abstract void selectPage(int index);
    public abstract void setScreenType(StoryScreenType type);
    public abstract void setViewModel(LoadState viewModel);
    public abstract void selectTab(int index);
}
