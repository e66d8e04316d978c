/*
 * Shows either a list of categories or a grid of stories for one story screen type, with a row of
 * filters and an optional tooltip above the grid. A presenter built in onCreate decides what to
 * show and calls back into the view methods (showCategories, showGridElements, onFiltersLoaded,
 * onTooltipReady). The fragment passes filter picks, story taps and tooltip taps back to the
 * presenter. The presenter is attached in onResume and detached in onStop, and the adapter's
 * listener is set in onStart and cleared in onStop. Subscribe cards are spliced into the story
 * list at positions derived from the column count.
 */
package com.jalromex.sleepstories.ui.storygrid;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.ImageLoader;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.analytics.playback.PlaybackAnalyticsInterface;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.account.Tooltip;
import com.jalromex.sleepstories.data.billing.PurchaseButtonHelper;
import com.jalromex.sleepstories.data.filters.ContentRepository;
import com.jalromex.sleepstories.data.filters.TooltipManager;
import com.jalromex.sleepstories.data.general.AppInfoDataSource;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.model.PlaybackType;
import com.jalromex.sleepstories.data.model.story.StoryScreenType;
import com.jalromex.sleepstories.data.model.storygrid.GridElement;
import com.jalromex.sleepstories.data.model.storygrid.GridStory;
import com.jalromex.sleepstories.data.model.storygrid.GridSubscribe;
import com.jalromex.sleepstories.data.story.SeenStoriesSharedPrefsDataSource;
import com.jalromex.sleepstories.databinding.FragmentStoryGridBinding;
import com.jalromex.sleepstories.util.DimensionUtils;
import com.jalromex.sleepstories.util.connectivity.ConnectivityUtils;
import com.jalromex.sleepstories.marketing.deeplinking.DeepLinkIntentBuilder;
import com.jalromex.sleepstories.networking.restapi.filters.Filter;
import com.jalromex.sleepstories.shared.ui.base.BindingFragment;
import com.jalromex.sleepstories.ui.MainActivity;
import com.jalromex.sleepstories.ui.playback.playlistpicker.PlaylistItemDecoration;
import com.jalromex.sleepstories.ui.storygrid.categories.CategoryItem;
import com.jalromex.sleepstories.ui.storygrid.filters.Filter2;
import com.jalromex.sleepstories.ui.storygrid.filters.FilterSelectionListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StoryGridFragment
        extends BindingFragment<FragmentStoryGridBinding>
        implements StoryGridView, StoryGridListener, FilterSelectionListener, View.OnClickListener {

    /**
     * Number of grid columns, chosen in onCreate from the screen width. The layout manager uses
     * it, and so does shouldInsertSubscribe to place subscribe cards.
     */
    private int spanCount;

    private AppInfoDataSource appInfoDataSource;
    private BehaviourAnalyticsInterface behaviourAnalytics;
    private Tooltip tooltip;
    /**
     * Written by the grid's scroll listener: false when a scroll callback reports vertical
     * movement, true when it reports none.
     */
    private boolean atRest;

    private StoryGridAdapter gridAdapter;
    private StoryGridPresenter presenter;
    /**
     * Read from the fragment arguments. When there are no arguments it stays null, onCreate builds
     * nothing, and presenter and gridAdapter stay null.
     */
    private StoryScreenType storyScreenType;

    /**
     * Used only to delay binding of a non-animated tooltip by 500 ms.
     */
    private Handler handler = new Handler();
    /**
     * Set true by bindTooltip and never reset in this class, so at most one tooltip is bound per
     * fragment instance.
     */
    private boolean tooltipShown = false;

    @Override
    public void openSubscriptionScreen() {
        ((MainActivity) requireActivity()).openSubscribe();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_story_grid;
    }

    @Override
    protected String getScreenName() {
        return "StoryGridActivity";
    }

    @Override
    protected void onBindViews() {
    }

    @Override
    public void showCategories(final List<CategoryItem> filters) {
        // Hides the loader and the grid, so category mode and grid mode never show at the same
        // time.
        binding.loadingView.setVisibility(View.GONE);
        binding.categoriesView.setVisibility(View.VISIBLE);
        binding.storyGrid.setVisibility(View.GONE);
        // The categories view receives the lowercased screen type name, the same form that is
        // passed to the grid adapter.
        binding.categoriesView.setCategories(getBaseApplication().getSubscriptionRepository(), filters, storyScreenType.name().toLowerCase());
        binding.categoriesView.setListener(this);
    }

    /**
     * Builds a new list and leaves the input untouched. Before source element i it adds the same
     * subscribeInfo object whenever shouldInsertSubscribe(i) holds. A card is never appended after
     * the last element, so a list shorter than the first insertion index gets no card. Example:
     * with 2 columns and no reversal, cards go before source indices 2, 14, 26 and so on.
     */
    private List<GridElement> insertSubscribeCards(List<GridElement> gridElements, GridSubscribe subscribeInfo, boolean subscribeCardLocationReversed) {
        List<GridElement> outputList = new ArrayList<>();

        for (int i = 0; i < gridElements.size(); i++) {
            if (shouldInsertSubscribe(i, subscribeCardLocationReversed)) {
                outputList.add(subscribeInfo);
            }
            outputList.add(gridElements.get(i));
        }

        return outputList;
    }

    private String getArgumentFilterId() {
        // Returns null when the fragment has no arguments.
        return getArguments() != null ? StoryGridFragmentArgs.fromBundle(getArguments()).getExtraOverrideFilterId() : null;
    }

    /**
     * Places one card every spanCount*6 source elements. The first card comes at index spanCount
     * when not reversed, or at spanCount-1 when reversed. Java's % keeps the sign, so earlier
     * indices give a negative remainder and no card. Example: with 3 columns the period is 18;
     * normal placement hits 3, 21, 39, and reversed placement hits 2, 20, 38.
     */
    private boolean shouldInsertSubscribe(int index, boolean subscribeCardLocationReversed) {
        if (subscribeCardLocationReversed) {
            return ((index - (spanCount - 1)) % (spanCount * 6)) == 0;
        } else {
            return ((index - spanCount) % (spanCount * 6)) == 0;
        }
    }

    public void hideTooltip() {
        binding.tooltipLayout.setVisibility(View.GONE);
        // Reports the dismissal to analytics and to the presenter for the tooltip stored in the
        // field, which onTooltipReady set.
        behaviourAnalytics.dismissTooltip(tooltip);

        presenter.dismissTooltip(tooltip);

        resetScroll();
    }

    public void onTooltipTapped(Tooltip tooltip) {
        // onClick passes the field, which is null until onTooltipReady runs, so a tap before then
        // is ignored.
        if (tooltip == null) {
            return;
        }
        // The tap is recorded before the URI check, so it is counted even when the tooltip has no
        // action.
        behaviourAnalytics.tapTooltip(tooltip);

        // With no action URI or no host, the tooltip stays visible and nothing opens.
        if (tooltip.getActionUri() == null || tooltip.getActionUri().getHost() == null) {
            return;
        }

        BaseApplication application = getBaseApplication();
        Intent intent = DeepLinkIntentBuilder.buildIntent(tooltip.getActionUri(), getFragmentContext(),
                                                null, application.getUserRepository(), application);
        // Opens the deep link target first, then hides and dismisses the tooltip.
        startActivity(intent);
        hideTooltip();
    }

    @Override
    public void showGridElements(final List<GridElement> gridElements, boolean subscribeCardLocationReversed,
                                 GridSubscribe subscribeInfo, boolean unlockAllContent) {

        BaseApplication application = getBaseApplication();

        binding.loadingView.setVisibility(View.GONE);
        binding.categoriesView.setVisibility(View.GONE);
        // Like showCategories, this swaps the visible area, here to the grid.
        binding.storyGrid.setVisibility(View.VISIBLE);

        // Show an empty grid.
        if (gridElements.isEmpty()) {
            // An empty list goes straight to the adapter with no subscribe cards.
            gridAdapter.setGridElements(gridElements, presenter.getSelectedFilter(), unlockAllContent, application.getSubscriptionRepository());
            return;
        }

        List<GridElement> elements;
        // When subscribe cards are disabled, the caller's list goes to the adapter unchanged.
        if (subscribeInfo.isEnabled()) {
            elements = insertSubscribeCards(gridElements, subscribeInfo, subscribeCardLocationReversed);
        } else {
            elements = gridElements;
        }

        // The adapter also receives the presenter's current filter and the unlock flag along with
        // the possibly extended list.
        gridAdapter.setGridElements(elements, presenter.getSelectedFilter(), unlockAllContent, application.getSubscriptionRepository());
    }

    @Override
    public void showFavoriteIcon() {
        binding.headerImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_filled_32dp));
    }

    private int calculateColumnCount(DisplayMetrics displayMetrics) {
        // Converts the width to dp and truncates it. Thresholds are strict: 1080 px at density
        // 2.625 gives 411 dp and 2 columns, and exactly 800 dp gives 3 columns, not 4.
        int deviceWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);

        if (deviceWidthDp > 1024) {
            return 5;
        } else if (deviceWidthDp > 800) {
            return 4;
        } else if (deviceWidthDp > 470) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Empty string when there are no arguments; with arguments it becomes whatever the
        // argument holds, possibly null.
        String argumentFilterId = "";

        if (getArguments() != null) {
            storyScreenType = StoryGridFragmentArgs.fromBundle(getArguments()).getExtraType();
            argumentFilterId = getArgumentFilterId();
        }

        // All setup below needs a screen type. The null checks in the lifecycle methods cover the
        // case where it is missing.
        if (storyScreenType != null) {
            BaseApplication application = getBaseApplication();

            AnalyticsManager analyticsManager = application.getAnalyticsManager();
            behaviourAnalytics = analyticsManager.getBehaviourAnalytics();

            appInfoDataSource = application.getAppInfoDataSource();

            // Seen-story state lives in the default shared preferences, so it survives across
            // fragment instances.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getFragmentContext());
            SeenStoriesSharedPrefsDataSource seenStoriesDataSource = new SeenStoriesSharedPrefsDataSource(sharedPreferences);

            RemoteConfigRepository remoteConfigRepository = application.getRemoteConfigRepository();
            TooltipManager tooltipManager = application.getTooltipManager();
            AppInfoRepository appInfoRepository = application.getAppInfoRepository();
            ContentRepository contentRepository = application.getContentRepository();
            PlaybackAnalyticsInterface playbackAnalytics = analyticsManager.getPlaybackAnalytics();
            PurchaseButtonHelper purchaseButtonHelper = new PurchaseButtonHelper(remoteConfigRepository, application);

            // The presenter gets every repository and analytics object it needs here. It does not
            // call back into the view until attachView in onResume.
            presenter = new DefaultStoryGridPresenter(
                    application,
                    storyScreenType,
                    analyticsManager.getBehaviourAnalytics(),
                    remoteConfigRepository,
                    tooltipManager,
                    appInfoRepository,
                    purchaseButtonHelper,
                    argumentFilterId,
                    contentRepository,
                    seenStoriesDataSource,
                    playbackAnalytics
            );

            // Must be set before any showGridElements call, because subscribe-card placement
            // divides by a multiple of it.
            spanCount = calculateColumnCount(getResources().getDisplayMetrics());

            binding.filtersView.setListener(this);

            final GridLayoutManager layoutManager = new GridLayoutManager(getFragmentContext(), spanCount);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Runs at layout time and asks the adapter for view types. gridAdapter is assigned
                // before it is set on the grid, so it exists by the first layout pass.
                @Override
                public int getSpanSize(final int position) {
                    // View type 1 spans two columns, view type 3 spans the whole row.
                    switch (gridAdapter.getItemViewType(position)) {
                        case 1:
                            return 2;
                        case 3:
                            // A full-row item takes the layout manager's current span count rather
                            // than the field, so both stay in step.
                            return layoutManager.getSpanCount();
                        default:
                            return 1;
                    }
                }
            });

            PlaylistItemDecoration storiesItemDecoration = new PlaylistItemDecoration(
                    getFragmentContext(),
                    R.dimen.decoration_stories_width_spacing,
                    R.dimen.decoration_stories_featured_width_spacing,
                    R.dimen.decoration_stories_top_spacing,
                    R.dimen.decoration_stories_top_spacing
            );

            binding.storyGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(final RecyclerView recyclerView, final int deltaX, final int deltaY) {
                    super.onScrolled(recyclerView, deltaX, deltaY);
                    // A horizontal-only or zero-delta callback counts as at rest.
                    if (deltaY != 0) {
                        atRest = false;
                    } else {
                        atRest = true;
                    }
                    // resetScroll runs on every scroll callback, moving or not.
                    resetScroll();
                }
            });
            binding.storyGrid.addItemDecoration(storiesItemDecoration);
            binding.storyGrid.setLayoutManager(layoutManager);

            // Built after the span lookup is registered but before setAdapter; the lookup refers
            // to this field.
            gridAdapter = new StoryGridAdapter(getFragmentContext(), application.getSubscriptionRepository(), storyScreenType.name().toLowerCase(), application.getRemoteConfigRepository());

            // Pads the header by the status bar height so its content starts below the status bar.
            binding.headerImage.setPadding(0, DimensionUtils.getStatusBarHeight(getFragmentContext()), 0, 0);

            // When the navigation bar sits on the right, the grid and the filter row get a 32 dp
            // right padding, converted to pixels, so their content stays clear of it.
            if (DimensionUtils.isNavigationBarOnRight(getFragmentContext())) {
                int margin = (int) DimensionUtils.dpToPx(32, getFragmentContext());
                binding.storyGrid.setPadding(0, 0, margin, 0);
                binding.filtersView.setPadding(0, 0, margin, 0);
            }

            binding.storyGrid.setAdapter(gridAdapter);

            binding.actionButton.setText(getString(R.string.uppercase_berkshire_rational10_custom_content_description));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 20001 refreshes only with result 30001.
        if (requestCode == 20001) {
            if (resultCode == 30001) {
                if (presenter != null) {
                    presenter.refreshContent(true);
                }
            }
        } else if (requestCode == 20009) {
            if (presenter != null) {
                presenter.refreshContent(true);
            }

            if (resultCode == 30003) {
                if (presenter != null) {
                    presenter.onPurchaseSuccess();
                }
            }
        }
    }

    @Override
    public void onFilterSelected(String filterId) {
        // The interaction is recorded even when the same filter is tapped again.
        appInfoDataSource.setHasInteractedWithFilters();
        // Re-tapping the selected filter does nothing more. A null selected filter skips this
        // check and always selects.
        if (presenter.getSelectedFilter() != null && filterId.equals(presenter.getSelectedFilter().getId())) {
            return;
        }
        resetScroll();
        // Jumps to the top before the presenter loads the new filter's elements.
        binding.storyGrid.getLayoutManager().scrollToPosition(0);
        presenter.selectFilter(filterId);
        Timber.d("Selected filter: %s", filterId);
    }

    @Override
    public void onTooltipReady(final Tooltip tooltip, boolean shouldAnimate) {
        // Stored even if a tooltip was already shown; updateTooltip then only clears the layout
        // transition.
        this.tooltip = tooltip;
        updateTooltip(shouldAnimate);
    }

    @Override
    public void resetScroll() {
        binding.actionButton.w();
    }

    @Override
    public void onStoryClicked(GridStory gridStory) {
        // The presenter is told about the tap before the story screen opens. A selected filter
        // must exist, because its id is read without a null check.
        presenter.onStoryTapped(gridStory, getBaseApplication().getSubscriptionRepository());
        ((MainActivity) requireActivity()).startStoryScreen(gridStory.getStory(), storyScreenType, presenter.getSelectedFilter().getId(), PlaybackType.STORY_GRID);
    }

    @Override
    public void onFiltersLoaded(List<Filter> filters) {
        List<Filter2> filter2s = new ArrayList<>();
        Filter favorites = null;
        // Only filters with at least one story id become chips. A favorites filter is remembered
        // even when it is empty, and if several are flagged the last one wins.
        for (Filter filter : filters) {
            if (!filter.getUniqueStoryIds().isEmpty()) {
                Filter2 filter2 = new Filter2(filter.getName(), filter.getId());
                filter2s.add(filter2);
            }

            if (filter.isFavorites()) {
                favorites = filter;
            }
        }

        // Show the favorites animation once, the first time a favorites filter is available.
        if (!appInfoDataSource.getHasSeenAddToFavoritesAnimation() && favorites != null && presenter.hasFavoriteStories()) {
            binding.filtersView.showFavoritesAnimation(filter2s, favorites.getId());
            appInfoDataSource.setHasSeenAddToFavoritesAnimation();
        } else {
            // Chips are highlighted for attention until the user has interacted with filters.
            binding.filtersView.setFilters(filter2s, presenter.getSelectedFilter().getId(), !appInfoDataSource.getHasInteractedWithFilters());
        }
    }

    @Override
    public void onClick(final View view) {
        // The action button follows the tooltip's deep link. Any other view wired to this listener
        // through the binding hides the tooltip.
        if (view.getId() == R.id.button_action) {
            onTooltipTapped(tooltip);
        } else {
            hideTooltip();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Drop any taps that are still pending.
        binding.getRoot().cancelPendingInputEvents();
    }

    @Override
    public void hideFavoriteIcon() {
        binding.headerImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_unfilled_32dp));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pairs with detachView in onStop, so the presenter only drives the view between resume
        // and stop.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // The screen type and selected filter are saved only when a presenter exists. The filter
        // id is skipped when nothing is selected.
        if (presenter != null) {
            savedInstanceState.putSerializable("extra_type", storyScreenType);
            if (presenter.getSelectedFilter() != null) {
                savedInstanceState.putString("extra_override_filter_id", presenter.getSelectedFilter().getId());
            }
        } else {
            Timber.tag("FLOW").i("presenter null in StoryGrid when performing onSavedInstanceState");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The adapter reports taps only between onStart and onStop; onStop clears the listener
        // again.
        if (gridAdapter != null) {
            gridAdapter.setListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (presenter != null) {
            presenter.detachView();
        }
        if (gridAdapter != null) {
            gridAdapter.setListener(null);
        }
    }

    private void updateTooltip(boolean animate) {
        // The two branches differ in timing. When animate is true, the tooltip is bound at once
        // with transitions off, then turned on for later changes such as hiding. Otherwise
        // transitions are enabled first and binding waits 500 ms, so the tooltip appears with the
        // transition. The delayed lambda reads the field when it runs, not when it is posted.
        if (!tooltipShown && tooltip != null) {
            if (animate) {
                binding.tooltipContainer.setLayoutTransition(null);
                bindTooltip(tooltip);
                binding.tooltipContainer.setLayoutTransition(new LayoutTransition());
            } else {
                binding.tooltipContainer.setLayoutTransition(new LayoutTransition());
                handler.postDelayed(() -> bindTooltip(tooltip), 500);
            }
        } else {
            // When the tooltip is already shown or there is none, transitions are removed.
            binding.tooltipContainer.setLayoutTransition(null);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            ((MainActivity) getActivity()).getSingleEvents().observe(this, (story) -> {
                    if (presenter != null) {
                        presenter.refreshContent(true);
                        presenter.attachView(this);
                    }
                }
            );
        }
    }

    // region ViewBinding

    private void bindTooltip(Tooltip tooltip) {
        // Makes this fragment the binding's click handler, which is how onClick receives taps on
        // the tooltip views.
        binding.setClickListener(this);

        binding.tooltipTitle.setText(tooltip.title);
        binding.tooltipDescription.setText(tooltip.description);
        // The icon is only requested when a connection is available. Offline, the icon view keeps
        // whatever it showed before.
        if (ConnectivityUtils.isConnected(this)) {
            ImageLoader.with(this)
                    .load(tooltip.iconUrl)
                    .placeholder(R.drawable.story_placeholder_featured)
                    .error(R.drawable.ic_error)
                    .into(binding.tooltipIcon);
        }
        // Applies pending binding changes before the layout is made visible.
        binding.executePendingBindings();

        binding.tooltipLayout.setVisibility(View.VISIBLE);
        // Stops any later onTooltipReady from binding a second tooltip.
        tooltipShown = true;
    }

    // endregion
}
