/*
 * Shows the playlist picker as a grid. It builds a presenter over a local playlist repository and
 * observes both the presenter's playlist results and its selected playlist. The first returned
 * playlist is shown as the local one and the rest as suggestions. A playlist id passed in the
 * fragment arguments is selected automatically on the first successful load, and the arguments are
 * then cleared. Selecting a playlist navigates to the local, suggested or sequential destination,
 * and a playlist tooltip may then appear whose tap or dismissal is recorded with the tooltip
 * manager and behaviour analytics.
 */
package com.jalromex.sleepstories.ui.playback.playlistpicker;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.GlideApp;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.data.account.Tooltip;
import com.jalromex.sleepstories.data.filters.ContentRepository;
import com.jalromex.sleepstories.data.filters.TooltipManager;
import com.jalromex.sleepstories.data.model.playlist.Playlist;
import com.jalromex.sleepstories.data.model.playlist.PlaylistsViewData;
import com.jalromex.sleepstories.data.playlist.LocalPlaylistRepository;
import com.jalromex.sleepstories.data.playlist.PlaylistSharedPrefsDataSource;
import com.jalromex.sleepstories.databinding.PlaylistListBinding;
import com.jalromex.sleepstories.marketing.deeplinking.DeepLinkIntentBuilder;
import com.jalromex.sleepstories.shared.ui.base.BindingFragment;
import com.jalromex.sleepstories.util.DimensionUtils;
import com.jalromex.sleepstories.util.network.ConnectivityUtils;

import java.util.List;

import timber.log.Timber;

public class PlaylistListFragment extends BindingFragment<PlaylistListBinding> implements PlaylistView, View.OnClickListener {

    private Context context;
    private PlaylistPresenter presenter;
    private LocalPlaylistRepository playlistRepository;
    private PlaylistAdapter adapter;
    private DisplayMetrics displayMetrics;
    /**
     * Posts the delayed tooltip display; it is created with the no-argument constructor, so it is
     * bound to the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Set once the tooltip has been displayed, so later playlist results in the same fragment
     * instance do not show it again.
     */
    private boolean tooltipShown = false;
    private TooltipManager tooltipManager;
    private BehaviourAnalyticsInterface behaviourAnalytics;
    /**
     * Tooltip fetched in the last showSuggestions call; showTooltip, hideTooltip and tapTooltip
     * all act on it, so it must be set before any of them run.
     */
    private Tooltip currentTooltip;

    @Override
    protected int getLayoutId() {
        return 2131558496;
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected String getScreenName() {
        return "PlaylistMenuA";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BaseApplication baseApplication = getBaseApplication();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getFragmentContext());
        AnalyticsManager analyticsManager = baseApplication.getAnalyticsManager();
        tooltipManager = baseApplication.getTooltipManager();

        // Pads the content by the status bar height so it is not drawn under the status bar.
        binding.contentLayout.setPadding(0, DimensionUtils.getStatusBarHeight(getFragmentContext()), 0, 0);

        // On screens that need end padding, only the recycler view gets 32 dp on its right side,
        // converted to pixels for setPadding.
        if(DimensionUtils.needsEndPadding(getFragmentContext())) {
            int sidePaddingPx = (int) DimensionUtils.dpToPx(32, getFragmentContext());
            binding.recyclerView.setPadding(0, 0, sidePaddingPx, 0);
        }

        behaviourAnalytics = analyticsManager.getBehaviourAnalytics();
        behaviourAnalytics.viewScreen(BehaviourAnalyticsInterface.Screen.PLAYLISTS);

        // Display metrics and context must be set before setupRecycler, which reads both for the
        // column count, the item decoration and the adapter.
        displayMetrics = getResources().getDisplayMetrics();
        context = getFragmentContext();

        PlaylistSharedPrefsDataSource localPlaylistDataSource = new PlaylistSharedPrefsDataSource(sharedPreferences);
        ContentRepository contentRepository = baseApplication.getContentRepository();
        playlistRepository = new LocalPlaylistRepository(contentRepository, localPlaylistDataSource);

        setupRecycler();

        presenter = new PlaylistPresenter(analyticsManager, playlistRepository, contentRepository);
        // Results come in three states: in progress shows the spinner; success hides it and either
        // selects a requested playlist or shows the list; any other result shows the error.
        presenter.getPlaylists().observe(getViewLifecycleOwner(), playlistsResult -> {
            if (playlistsResult.isSuccessful()) {
                hideProgress();

                // The requested id is read and the arguments are then cleared, so later successful
                // results, such as the reload after onActivityResult, show the list instead of
                // navigating again.
                String playlistToSelect = getPlaylistIdArg();
                clearArguments();

                Playlist matchingPlaylist = findPlaylistById(playlistToSelect, playlistsResult.getData());
                // Falls back to showing the list when no id was passed or when none of the loaded
                // playlists has that id.
                if (playlistToSelect != null && matchingPlaylist != null) {
                    onPlaylistSelected(matchingPlaylist);
                } else {
                    showSuggestions(playlistsResult.getData());
                }
            } else if (playlistsResult.isInProgress()) {
                showProgress();
            } else {
                showError(playlistsResult.getError());
                hideProgress();
            }
        });
        // Selections emitted by the presenter take the same navigation path as taps on the list.
        presenter.getSelectedPlaylist().observe(getViewLifecycleOwner(), this::onPlaylistSelected);
        // Loading starts only after both observers are attached.
        presenter.loadPlaylists();
    }

    void clearArguments() {
        if (getArguments() != null) {
            getArguments().clear();
        }
    }

    public String getPlaylistIdArg() {
        return getArguments() != null ? PlaylistListFragmentArgs.fromBundle(getArguments()).getPlaylistId() : null;
    }

    /**
     * Linear search for an exact id match; playlists with a null id are skipped, and a null
     * playlistId returns null without scanning.
     */
    private Playlist findPlaylistById(String playlistId, List<Playlist> playlists) {
        if(playlistId == null) {
            return null;
        }
        for (Playlist playlist : playlists) {
            if(playlist.id != null && playlist.id.equals(playlistId)) {
                return playlist;
            }
        }
        return null;
    }

    private void setupRecycler() {
        // The column count is fixed when the layout manager is built and is not recalculated later
        // in this fragment.
        GridLayoutManager layoutManager = new GridLayoutManager(getFragmentContext(), columnCount(displayMetrics));
        PlaylistItemDecoration itemDecoration = new PlaylistItemDecoration(context, 2131165643);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PlaylistAdapter(context);
        adapter.setOnPlaylistClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    // Column count from the screen width in dp
    private int columnCount(DisplayMetrics metrics) {
        // Example: 1080 px at density 2.625 gives 411 dp and one column; 1280 px at density 1.5
        // gives 853 dp and three columns; exactly 800 dp still gives two.
        int i = (int) (metrics.widthPixels / metrics.density);

        int col;
        if (i > 800) {
            col = 3;
        } else if (i > 470) {
            col = 2;
        } else {
            col = 1;
        }
        return col;
    }


    /**
     * Expects a non-empty list whose first entry is the local playlist. That entry is removed from
     * the given list itself, and the remaining entries become the suggestions.
     */
    private void showSuggestions(List<Playlist> playlists) {
        PlaylistsViewData viewData = new PlaylistsViewData();
        viewData.localPlaylist = playlists.get(0);
        playlists.remove(0);
        viewData.suggestedPlaylists = playlists;

        adapter.setData(viewData);

        // The tooltip is looked up on every successful result but shown at most once per fragment
        // instance.
        currentTooltip = getPlaylistTooltip();
        if (!tooltipShown && currentTooltip != null) {
            // A tooltip that was already seen is shown at once with the container's layout
            // transition removed, so it appears without animation, and a fresh transition is
            // installed afterwards. A new tooltip is shown after 500 ms instead.
            if(tooltipManager.tooltipAlreadySeen(currentTooltip)) {
                binding.container.setLayoutTransition(null);
                showTooltip();
                binding.container.setLayoutTransition(new LayoutTransition());
            } else {
                handler.postDelayed(this::showTooltip, 500);
            }
        }
    }

    private Tooltip getPlaylistTooltip() {
        return tooltipManager.getTooltip(Tooltip.Category.PLAYLIST);
    }

    private void showProgress() {
        binding.progressBar.show();
    }

    private void hideProgress() {
        binding.progressBar.hide();
    }

    /**
     * Prints the stack trace and shows the throwable's message as a short toast.
     */
    private void showError(Throwable error) {
        error.printStackTrace();
        Toast.makeText(getFragmentContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlaylistSelected(Playlist playlist) {
        // Local takes precedence over sequential, so a playlist flagged as both goes to the local
        // destination.
        if (playlist.isLocal) {
            navigateToLocalPlaylist();
            Timber.tag("PLAYLIST").d("Playlist selected - local");
        } else if(playlist.isSequential) {
            Timber.tag("PLAYLIST").d("Playlist selected - sequential");
            navigateToSequentialPlaylist(playlist);
        } else {
            Timber.tag("PLAYLIST").d("Playlist selected - suggested");
            navigateToSuggestedPlaylist(playlist);
        }
    }

    private void navigateToLocalPlaylist() {
        // Local and suggested playlists share one action; the local case sets only the flag and
        // passes no playlist.
        PlaylistListDirections.ActionLocalOrSuggested action = PlaylistListDirections.toLocalOrSuggested();
        action.setIsLocal(true);
        Navigation.findNavController(U1(), R.id.nav_host_fragment).navigate(action);
    }

    private void navigateToSuggestedPlaylist(Playlist playlist) {
        PlaylistListDirections.ActionLocalOrSuggested action = PlaylistListDirections.toLocalOrSuggested();
        action.setIsLocal(false);
        action.setPlaylist(playlist);
        Navigation.findNavController(U1(), R.id.nav_host_fragment).navigate(action);
    }

    private void navigateToSequentialPlaylist(Playlist playlist) {
        PlaylistListDirections.ActionSequential action = PlaylistListDirections.toSequential();
        action.setPlaylist(playlist);
        Navigation.findNavController(U1(), R.id.nav_host_fragment).navigate(action);
        // The presenter is given the playlist name after navigation has been requested.
        presenter.onSequentialPlaylistSelected(playlist.name);
    }

    /**
     * Rebuilds the adapter's local playlist from the ids the repository has saved.
     */
    private void updateLocalPlaylist() {
        Playlist localPlaylist = adapter.getLocalPlaylist();
        Playlist updatedPlaylist = playlistRepository.updatePlaylistBasedOnSavedIds(localPlaylist);
        this.adapter.setLocalPlaylist(updatedPlaylist);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 30002 triggers a refresh, and only once the adapter exists, because
        // updateLocalPlaylist reads from it. The local entry is updated first, then all playlists
        // are reloaded.
        if (resultCode == 30002 && adapter != null) {
            updateLocalPlaylist();
            presenter.loadPlaylists();
        }
    }

    @Override
    public void onClick(View v) {
        // Any click reaching this listener other than the tooltip button dismisses the tooltip.
        if (v.getId() == R.id.btn_tooltip) {
            tapTooltip();
        } else {
            hideTooltip();
        }
    }

    private void showTooltip() {
        // The tooltip is marked seen before it is displayed, so the next fragment instance to show
        // it takes the immediate, unanimated path.
        tooltipManager.setTooltipSeen(currentTooltip);
        binding.setClickListener(this);
        binding.tooltipTitle.setText(currentTooltip.title);
        binding.tooltipDescription.setText(currentTooltip.description);
        // The icon is fetched only when the device is online; offline, the icon view is left
        // unchanged.
        if(ConnectivityUtils.isOnline(binding.getRoot().getContext()))
            GlideApp.with(binding.getRoot().getContext()).load(currentTooltip.iconUrl).g0(2131099807).j(2131231431).into(binding.tooltipIcon);
        binding.l();
        binding.tooltipContainer.setVisibility(View.VISIBLE);
        tooltipShown = true;
    }

    /**
     * Hides the tooltip and records a dismiss event, whereas tapTooltip records a tap.
     */
    public void hideTooltip() {
        binding.tooltipContainer.setVisibility(View.GONE);
        tooltipManager.tooltipDismissed(currentTooltip);
        behaviourAnalytics.dismissTooltip(currentTooltip);
    }

    public void tapTooltip() {
        tooltipManager.tooltipDismissed(currentTooltip);
        behaviourAnalytics.tapTooltip(currentTooltip);
        binding.tooltipContainer.setVisibility(View.GONE);
        // The deep link is opened only when the action URI exists and has a host; otherwise the
        // tap just closes the tooltip.
        if(currentTooltip.getActionUri() != null && currentTooltip.getActionUri().getHost() != null) {
            BaseApplication baseApplication = getBaseApplication();
            Intent intent = DeepLinkIntentBuilder.createIntent(currentTooltip.getActionUri(), getFragmentContext(), null, baseApplication.getAccountManager(), baseApplication);
            startActivity(intent);
        }
    }
}
