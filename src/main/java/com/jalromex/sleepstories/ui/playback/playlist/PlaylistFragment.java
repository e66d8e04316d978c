/*
 * Displays one playlist's stories in a list and connects them to a presenter that loads, plays and
 * tracks the playlist. The presenter reports back through the view methods, which fill the
 * adapter, toggle the empty state and update counts and durations. List callbacks and player
 * controls go the other way, into the presenter. The adapter's selected story is shared with the
 * player's listener, and a saved presenter state is applied once on the next start. The order
 * matters: onViewCreated builds the presenter and adapter before onStart and onResume use them,
 * onStart attaches or restores the view, and onStop detaches it.
 */
package com.jalromex.sleepstories.ui.playback.playlist;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.ImageLoader;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.analytics.playback.PlaybackAnalyticsInterface;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.SubscribeButtonStyle;
import com.jalromex.sleepstories.data.billing.PurchaseButtonHelper;
import com.jalromex.sleepstories.data.filters.ContentRepository;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.model.BackgroundMediaMessage;
import com.jalromex.sleepstories.data.model.DownloadMessage;
import com.jalromex.sleepstories.data.model.playlist.Playlist;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.playlist.LocalPlaylistRepository;
import com.jalromex.sleepstories.data.playlist.PlaylistSharedPrefsDataSource;
import com.jalromex.sleepstories.data.playlist.PlaylistState;
import com.jalromex.sleepstories.databinding.PlaylistFragmentBinding;
import com.jalromex.sleepstories.platform.playback.PlaybackPlatform;
import com.jalromex.sleepstories.util.DimensionUtils;
import com.jalromex.sleepstories.util.DurationFormatter;
import com.jalromex.sleepstories.util.StoryIntents;
import com.jalromex.sleepstories.util.ViewUtils;
import com.jalromex.sleepstories.media.download.FileDownloadService;
import com.jalromex.sleepstories.media.service.MediaServiceIntents;
import com.jalromex.sleepstories.ui.BaseFragment;
import com.jalromex.sleepstories.ui.MainActivity;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackControls;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackListener;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackRouter;
import com.jalromex.sleepstories.ui.playback.shared.PlayerFragment;
import com.jalromex.sleepstories.ui.subscribe.SubscribeIntents;

import java.util.List;
import timber.log.Timber;

/**
 * The Fragment
 * View interface {@link PlaylistView},
 * Callbacks from ViewHolder items {@link PlaylistCallbacks}
 * PlaybackRouter from PlayerFragment for initial playback routing {@link PlaybackRouter}
 * Playback Controls {@link PlaybackControls}
 */
public class PlaylistFragment extends BaseFragment<PlaylistFragmentBinding> implements PlaylistView, PlaylistCallbacks, PlaybackRouter, PlaybackControls {
    /**
     * Built in onViewCreated and dereferenced without checks by most playback and lifecycle
     * methods, so those methods rely on the view having been created first.
     */
    private PlaylistPresenter presenter;
    /**
     * Created by setupPlaylist or setupPlaylistWithPlayer. It holds the loaded playlist and the
     * selected position, and is the source for getCurrentStory, replay and the remaining-duration
     * figure.
     */
    private PlaylistAdapter playlistAdapter;
    /**
     * Assigned only in setupPlaylistWithPlayer, so on the non-autoplay path it stays null and
     * startDragging has nothing to act on.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Stored only when setPlaybackListener finds a selected story. The forwarding methods
     * null-check it, so events arriving before a player attaches are dropped.
     */
    private PlaybackListener playerCallback;
    /**
     * Read from the saved bundle in onViewCreated and consumed once in onStart, then cleared so
     * that later starts attach the presenter normally.
     */
    private PlaylistState savedPlaylistState;

    @Override
    protected int getLayoutId() {
        return R.layout.playlist_fragment;
    }

    @Override
    protected String getScreenName() {
        return "PlaylistActivity";
    }

    /**
     * Empties the list first, so rows from the previous load are not left on screen while the
     * presenter reloads and answers through onPlaylistLoaded.
     */
    private void refreshPlaylist() {
        clearData();
        presenter.loadPlaylist();
    }

    /**
     * Runs only in landscape, from onViewCreated. A decelerating animator goes from 0 to -900 over
     * 400 ms; each frame passes the current value to the app bar behavior and requests a layout,
     * so the bar is redrawn frame by frame.
     */
    private void animateAppBarScroll() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        layoutParams.o(new AppBarLayout.Behavior());
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.f();
        if (behavior != null) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt();
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    behavior.G((Integer) animator.getAnimatedValue());
                    binding.appBar.requestLayout();
                }
            });
            valueAnimator.setIntValues(0, -900);
            valueAnimator.setDuration(400);
            valueAnimator.start();
        }
    }

    private void refreshDisplayMetrics() {
        int orientation = getResources().getConfiguration().orientation;
        // Refreshes the shared dimension values from the host's resources on every resume, so they
        // track the configuration after a rotation.
        DimensionUtils.update(getHostActivity().getResources());
    }

    @Override
    public void playStory(Story story, int position) {
        presenter.playStory(story, position);
    }

    @Override
    public void startDragging(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.H(viewHolder);
    }

    @Override
    public void hideLoadingSpinner() {
        binding.loadingSpinner.a();
        Timber.tag("PlaylistActivity").d("hide Loading spinner");
    }

    /**
     * Moves the adapter highlight first, then pushes that story to the player. The player is
     * updated only when the adapter returns a story for the position and a listener is attached.
     */
    @Override
    public void selectStory(int position) {
        getBaseApplication().isPremium();
        playlistAdapter.setSelectedPosition(position);
        Story story = playlistAdapter.getStory(position);
        if (story != null && playerCallback != null) {
            playerCallback.setStory(story);
            playerCallback.updateViews();
        }
    }

    @Override
    protected void onDownloadMessage(DownloadMessage downloadMessage) {
        if (playerCallback != null) {
            playerCallback.onDownloadMessage(downloadMessage);
        }
    }

    /**
     * Returns null until a setup method has created the adapter.
     */
    @Override
    public Story getCurrentStory() {
        return playlistAdapter != null ? playlistAdapter.getSelectedStory() : null;
    }

    @Override
    public void startMediaService() {
        // Starts the media service as a started service through the host activity, so the fragment
        // must be attached when this is called.
        Intent intent = MediaServiceIntents.createStartIntent(getContext());
        getActivity().startService(intent);
    }

    @Override
    protected void bindDownloadService(FileDownloadService downloadService) {
        if (presenter != null) {
            presenter.setDownloadService(downloadService);
        }
    }

    @Override
    public void onFastForwardClicked() {
        presenter.fastForward();
    }

    /**
     * Always shows a short error toast. With finish set, it also backs out of the screen through
     * the activity's back handling.
     */
    @Override
    public void onPlaylistLoadFailed(boolean finish) {
        Toast.makeText(getContext(), getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
        if (finish) {
            getActivity().onBackPressed();
        }
    }

    @Override
    protected void onDownloadServiceUnbound() {
    }

    /**
     * The player is accepted only when a story is already selected. It receives that story and
     * refreshes its views before the presenter is told a player is attached. With no selection the
     * listener is not stored and onEmptyPlaylist runs instead.
     */
    @Override
    public void setPlaybackListener(PlaybackListener playbackListener) {
        Story story = playlistAdapter.getSelectedStory();
        if (story != null) {
            playerCallback = playbackListener;
            playbackListener.setStory(story);
            playbackListener.updateViews();
            presenter.onPlayerAttached();
        } else {
            onEmptyPlaylist();
        }
    }

    public void onEmptyPlaylist(){
        // Intentionally blank
    }

    @Override
    protected void onDownloadsUpdated() {
    }

    /**
     * Autoplay path. It sets up the list the same way as setupPlaylist and adds swipe handling
     * that draws a decoded delete icon. It then registers this fragment as the playback router
     * with the fragment tagged "PlayerFragment", when that fragment exists.
     */
    public void setupPlaylistWithPlayer() {
        binding.storyList.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        binding.storyList.h(dividerItemDecoration);
        SubscribeButtonStyle subscribeButtonStyle = presenter.getSubscribeButtonStyle();
        playlistAdapter = new PlaylistAdapter(subscribeButtonStyle, getBaseApplication().isPremium());
        binding.storyList.setAdapter(playlistAdapter);
        Bitmap deleteIcon = BitmapFactory.decodeResource(getHostActivity().getResources(), R.drawable.ic_delete);
        // The swipe callback gets the adapter itself, so swipes act directly on the adapter's
        // data.
        PlaylistSwipeCallback playlistSwipeCallback = new PlaylistSwipeCallback(getContext(), playlistAdapter, deleteIcon);
        itemTouchHelper = new ItemTouchHelper(playlistSwipeCallback);
        itemTouchHelper.m(binding.storyList);
        PlayerFragment playerFragment = (PlayerFragment) getHostFragmentManager().i0("PlayerFragment");
        if (playerFragment != null) {
            playerFragment.setPlaybackRouter(this);
        }
    }

    @Override
    public void onStoryCompleted() {
        // Completion is ignored unless the fragment is resumed, so a story that ends while the
        // screen is not in front does not reach the presenter's completion handling.
        if (isResumed) {
            presenter.onStoryCompleted();
        }
    }

    /**
     * Non-autoplay path. It has no swipe or drag support, so itemTouchHelper is never created
     * here.
     */
    public void setupPlaylist(){
        binding.storyList.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        binding.storyList.h(dividerItemDecoration);
        SubscribeButtonStyle subscribeButtonStyle = presenter.getSubscribeButtonStyle();
        playlistAdapter = new PlaylistAdapter(subscribeButtonStyle, getBaseApplication().isPremium());
        binding.storyList.setAdapter(playlistAdapter);
        PlayerFragment playerFragment = (PlayerFragment) getHostFragmentManager().i0("PlayerFragment");
        if (playerFragment != null) {
            playerFragment.setPlaybackRouter(this);
        }

    }

    @Override
    public void scheduleRefresh() {
        // When the list's check returns true, the refresh is posted to run after the current
        // message instead of running immediately.
        if(binding.storyList.x0()){
            binding.storyList.post(this::refreshPlaylist);
        } else {
            refreshPlaylist();
        }
    }

    @Override
    public void onOpenPrivacy(String privacyUrls, String titleText) {
        navigateTo(StoryIntents.createPrivacyIntent(getContext(),privacyUrls,titleText));
    }

    @Override
    public void onOpenTerms(String termUrls, String titleText) {
        navigateTo(StoryIntents.createTermsIntent(getContext(),termUrls,titleText));
    }

    @Override
    public void updateTitle() {
        // The title is the playlist name, or null when the presenter or its playlist is absent.
        if (presenter != null && presenter.getPlaylist() != null) {
            getActivity().setTitle(presenter.getPlaylist().name);
        } else {
            getActivity().setTitle((CharSequence) null);
        }
    }

    @Override
    public void onPlaybackStopped() {
    }

    @Override
    public void onPlayClicked() {
        presenter.play();
    }

    @Override
    public void onPauseClicked() {
        presenter.pause();
    }

    @Override
    public void onNextClicked() {
        // Like completion, skipping to the next story is honoured only while resumed; skipping to
        // the previous story has no such check.
        if (isResumed) {
            presenter.skipToNext();
        }
    }

    @Override
    public void onPreviousClicked() {
        presenter.skipToPrevious();
    }

    @Override
    public void e3() {
        // The PLAY background media message is sent before the superclass handling runs.
        getBaseApplication().sendBackgroundMediaMessage(BackgroundMediaMessage.MessageType.PLAY);
        super.e3();
    }

    @Override
    public void onSeekTo(int position) {
        presenter.seekTo(position);
    }

    @Override
    public void onPlayerShown() {
    }

    @Override
    public void onShowPlaylist() {
        ((MainActivity) getActivity()).getRefreshTrigger().k(null);
    }

    @Override
    public void onReplayStory() {
        // Restarts the selected story at its current list position. Nothing happens when no story
        // is selected.
        Story story = playlistAdapter.getSelectedStory();
        if (story != null) {
            int position = playlistAdapter.getSelectedPosition();
            presenter.playStory(story, position);
        }
    }

    @Override
    public void onPlaybackError() {
        Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        // Playback state goes to the player only when one is attached; the log line is written
        // either way.
        if (playerCallback != null) {
            playerCallback.onPlaybackStateChanged(state);
        }
        Timber.tag("PlaylistActivity").d("New playstate received");
    }

    /**
     * Hands the stories, start position and playlist name to the main activity, along with this
     * fragment's autoplay flag.
     */
    @Override
    public void onPlayStories(String playlistName, List<Story> stories, int startPosition) {
        ((MainActivity) requireActivity()).playStories(stories, startPosition, playlistName, false, isAutoPlay());
    }

    @Override
    public void onPlaybackProgress(long duration, boolean complete) {
        // The remaining time is the adapter's total minus the elapsed duration. For example, a
        // total of 1,800,000 ms with 600,000 ms played shows 1,200,000 ms formatted. The complete
        // flag is passed through to the adapter's total.
        long newDuration = playlistAdapter.getTotalDuration(complete) - duration;
        binding.totalDuration.setText(DurationFormatter.format(newDuration));
    }

    @Override
    public boolean isAutoPlay() {
        // Read from the navigation arguments; false when the fragment has no arguments.
        return getArguments() != null ? PlaylistFragmentArgs.fromBundle(getArguments()).getAutoPlay() : false;
    }

    @Override
    public void onPlaylistLoaded(Playlist playlist) {
        // The adapter is null-checked, but the playlist and its story list are used unchecked
        // below.
        if (playlistAdapter != null) {
            playlistAdapter.setPlaylist(playlist);
        }
        // Actions and list content are shown only for at least one story. An empty playlist hides
        // the actions and fades in the empty state.
        if (playlist.stories.size() > 0) {
            binding.playlistActions.setVisibility(View.VISIBLE);
            showPlaylistContent();
        } else {
            binding.playlistActions.setVisibility(View.GONE);
            showEmptyState();
        }
        // The description view is hidden when the text is null or empty, but its text is set in
        // both cases.
        if (TextUtils.isEmpty(playlist.description)) {
            binding.playlistDescription.setVisibility(View.GONE);
        } else {
            binding.playlistDescription.setVisibility(View.VISIBLE);
        }
        binding.playlistDescription.setText(playlist.description);
        binding.totalDuration.setText(DurationFormatter.format(playlist.getTotalPlaytimeMillis()));
        int storyCount = playlist.stories.size();
        // The singular string is used only for exactly one story. For example, 0 and 3 both use
        // the plural form.
        if (storyCount == 1) {
            binding.storyCount.setText(getString(R.string.story_count_singular, new Object[]{Integer.valueOf(storyCount)}));
        } else {
            binding.storyCount.setText(getString(R.string.story_count_plural, new Object[]{Integer.valueOf(storyCount)}));
        }
        // The tile image is requested only when connected. Offline, no placeholder or error
        // drawable is applied to the tile view.
        if (ViewUtils.ConnectivityUtils.isConnected(this)) {
            ImageLoader.with(PlaylistFragment.this).load(playlist.tileUrl).placeholder(R.drawable.placeholder_square_tile).error(R.drawable.placeholder_error_tile).transition(DrawableTransitionOptions.withCrossFade()).into(binding.playlistTile);
        }
    }

    @Override
    public void clearData() {
        playlistAdapter.clear();
        playlistAdapter.o();
    }

    @Override
    public void showSubscribe(String playlistName) {
        navigateTo(SubscribeIntents.createSubscribeIntent(getContext(),playlistName));
    }

    @Override
    public void showEmptyState() {
        // Fades the empty state fully in. showPlaylistContent fades it back to 0 and shows the
        // list.
        animateAlpha( binding.emptyState, 1);
    }

    @Override
    public void updateStoryCount(int storyCount) {
        if (storyCount == 1) {
            binding.storyCount.setText(getString(R.string.story_count_singular, new Object[]{Integer.valueOf(storyCount)}));
        } else {
            binding.storyCount.setText(getString(R.string.story_count_plural, new Object[]{Integer.valueOf(storyCount)}));
        }
    }

    @Override
    public Playlist getPlaylist() {
        // Comes from the navigation arguments; null when the fragment has no arguments.
        return getArguments() != null ? PlaylistFragmentArgs.fromBundle(getArguments()).getPlaylist() : null;
    }

    /**
     * Callbacks are registered here and removed in onStop. Premium status is read again on each
     * resume, so both the adapter and the presenter see a purchase made while the screen was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        playlistAdapter.setCallbacks(this);
        playlistAdapter.isPremium = getBaseApplication().isPremium();
        presenter.setPremium(getBaseApplication().isPremium());
        playlistAdapter.o();
        refreshDisplayMetrics();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The keys "presenter_state_ref" and "recycler_view_ref" must match the reads in
        // onViewCreated and onViewStateRestored.
        savedInstanceState.putParcelable("presenter_state_ref", presenter.getState());
        savedInstanceState.putParcelable("recycler_view_ref", binding.storyList.getLayoutManager().e1());
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh start simply attaches the view. After recreation, the adapter is refilled from
        // the saved playlist and position before the presenter restores and attaches, and the
        // saved state is then dropped.
        if (savedPlaylistState == null) {
            presenter.attachView(this);
            Timber.tag("PlaylistActivity").d("OnStart playstate is  nul!");
        } else {
            playlistAdapter.setPlaylist(savedPlaylistState.getPlaylist());
            playlistAdapter.setSelectedPosition(savedPlaylistState.getPlaylistPosition());
            presenter.restoreState(this, savedPlaylistState);
            savedPlaylistState = null;
            Timber.tag("PlaylistActivity").d("OnStart playstate is  not nul!");
        }
    }

    @Override
    public void onRewindClicked() {
        presenter.rewind();
    }

    @Override
    public void showPlaylistContent() {
        binding.storyList.setVisibility(View.VISIBLE);
        animateAlpha(binding.emptyState,0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Callbacks are removed before detaching, so list events that arrive while stopped do not
        // reach a presenter that has no view.
        playlistAdapter.setCallbacks(null);
        presenter.detachView();
    }

    @Override
    public void onStoryPlayed(Story story,int position) {
        presenter.onStoryPlayed(story,position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the presenter's dependencies. These are a local playlist repository backed by the
        // default shared preferences and the content repository, a playback platform, analytics,
        // remote config, app info and a purchase-button helper.
        BaseApplication baseApplication = getBaseApplication();
        RemoteConfigRepository remoteConfig = baseApplication.getRemoteConfigRepository();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getHostActivity());
        PlaylistSharedPrefsDataSource playlistSharedPrefsDataSource = new PlaylistSharedPrefsDataSource(defaultSharedPreferences);
        ContentRepository contentRepository = baseApplication.getContentRepository();
        LocalPlaylistRepository localPlaylistRepository = new LocalPlaylistRepository(contentRepository, playlistSharedPrefsDataSource);
        PlaybackPlatform platform = new PlaybackPlatform(getContext());
        AnalyticsManager manager = baseApplication.getAnalyticsManager();
        PlaybackAnalyticsInterface playbackAnalyticsInterface = manager.getPlaybackAnalytics();
        BehaviourAnalyticsInterface behaviourAnalyticsInterface = manager.getBehaviourAnalytics();
        boolean purchased = baseApplication.isPremium();
        AppInfoRepository appInfoRepository = baseApplication.getAppInfoRepository();
        PurchaseButtonHelper helper = new PurchaseButtonHelper(remoteConfig, baseApplication);
        presenter = new PlaylistPresenterImpl(baseApplication, purchased, localPlaylistRepository, platform, playbackAnalyticsInterface, behaviourAnalyticsInterface, remoteConfig,appInfoRepository,helper, contentRepository);
        // Both setup paths read the subscribe style from the presenter, so they must run after it
        // is constructed. Without autoplay, the player container is hidden as well.
        if (isAutoPlay()) {
            setupPlaylistWithPlayer();
        } else {
            setupPlaylist();
            binding.playerContainer.setVisibility(View.GONE);
        }
        // The saved presenter state is only stored here; onStart applies it.
        if (savedInstanceState != null) {
            savedPlaylistState = (PlaylistState) savedInstanceState.getParcelable("presenter_state_ref");
        }
        // An orientation of 2 is Configuration.ORIENTATION_LANDSCAPE, so the app bar animation
        // runs only in landscape.
        if (getResources().getConfiguration().orientation == 2) {
            animateAppBarScroll();
        }
        binding.backButton.setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the list's layout state saved under "recycler_view_ref", so the scroll
            // position survives recreation.
            binding.storyList.getLayoutManager().d1(savedInstanceState.getParcelable("recycler_view_ref"));
            Timber.tag("PlaylistActivity").d("onRestoreInstanceState called");
        }
    }

    @Override
    public void onPlayerHidden() {
    }
}
