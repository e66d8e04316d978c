/*
 * Runs the playlist screen: a reorderable RecyclerView of stories, a play/pause bar that shows
 * remaining time, and a player panel that is added when needed. onCreate builds a repository from
 * a SharedPreferences playlist source and a Firestore story source and passes it to the presenter
 * together with analytics and premium status. The presenter drives the screen through PlaylistView
 * calls and starts playback by sending the list and a position to a service in playStories. The
 * adapter holds the stories and the current position, which the play, replay and attachPlayer
 * paths read. Row events come back through PlaylistListener, and saved state refills the adapter
 * before the presenter is attached in onStart.
 */
package com.jalromex.sleepstories.ui.playback.playlist;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.analytics.playback.PlaybackAnalyticsInterface;
import com.jalromex.sleepstories.data.model.DownloadMessage;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.playlist.PlaylistRepository;
import com.jalromex.sleepstories.data.playlist.PlaylistSharedPrefsDataSource;
import com.jalromex.sleepstories.data.playlist.PlaylistState;
import com.jalromex.sleepstories.data.story.FirebaseStoriesDataSource;
import com.jalromex.sleepstories.databinding.PlaylistBinding;
import com.jalromex.sleepstories.media.download.FileDownloadService;
import com.jalromex.sleepstories.media.service.PlaybackIntentFactory;
import com.jalromex.sleepstories.shared.ui.ActivityCallbacks;
import com.jalromex.sleepstories.shared.ui.BindingActivity;
import com.jalromex.sleepstories.shared.ui.PlayPauseComponent;
import com.jalromex.sleepstories.tracking.activity.ActivityTracker;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackCallbacks;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackController;
import com.jalromex.sleepstories.ui.playback.shared.PlayerFragment;
import com.jalromex.sleepstories.ui.playback.shared.PlayerListener;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class PlaylistActivity extends BindingActivity<PlaylistBinding> implements PlaylistView, PlaylistListener, ActivityCallbacks, PlayerListener, PlaybackCallbacks {

    private static final String TAG = "PlaylistActivity";

    private PlaylistAdapter adapter;
    private PlaylistPresenter presenter;
    /**
     * Read from the saved bundle in onCreate and used once in onStart, which fills the adapter
     * from it, attaches the presenter and then resets it to null.
     */
    private PlaylistState presenterState;
    /**
     * Set by attachPlayer only when the adapter has a current story, and cleared by
     * hidePlayerFragment. It controls back handling and where playback states and download
     * messages go.
     */
    private PlaybackController playerController;
    /**
     * Built in setUpRecycler around PlaylistDragCallback and linked to the recycler; startDrag
     * passes holders to it.
     */
    private android.support.v7.widget.a.h touchHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playlist;
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public void playCurrentStory() {
        // Plays from the adapter's current story and position; with no current story the call does
        // nothing.
        Story story = adapter.getCurrentStory();
        if (story != null) {
            int position = adapter.getCurrentPosition();
            presenter.playStory(story, position);
        }
    }

    @Override
    public void showTrackCount(int size) {
        // A count of exactly one uses the singular string, and zero or more than one use the
        // plural; both are formatted with the count.
        if (size == 1) {
            binding.trackCount.setText(getString(R.string.number_of_tracks_single, size));
        } else {
            binding.trackCount.setText(getString(R.string.number_of_tracks_plural, size));
        }
    }

    @Override
    public void playStories(List<Story> playlist, int position) {
        // The list is copied into a new ArrayList for the intent, together with the start position
        // inside it.
        startService(PlaybackIntentFactory.createPlayIntent(this, new ArrayList<>(playlist), position));
    }

    @Override
    protected void onLoadFinished() {
    }

    @Override
    public void onStorySelected(int position) {
        // The adapter position moves first, then the bar and any bound panel get the story. If the
        // position holds no story, the bar is reset and the panel hidden.
        adapter.setCurrentPosition(position);
        Story story = adapter.getStory(position);
        if (story != null) {
            binding.playPauseComponent.setNewStory(story);
            if (playerController != null) {
                playerController.setStory(story);
            }
        } else {
            resetPlayer();
            hidePlayerFragment();
        }
    }

    @Override
    public void onDataReady() {
    }

    @Override
    public void onPlayClicked() {
        presenter.onPlayClicked();
    }

    @Override
    public void onStopClicked() {
        presenter.stop();
    }

    @Override
    public void refreshWhenLaidOut() {
        // Depending on the recycler's n() result, the refresh is either posted to the recycler's
        // queue to run later or run at once; both paths end in refreshPlaylist.
        if (binding.playlistRecycler.n()) {
            binding.playlistRecycler.post(this::refreshPlaylist);
        } else {
            refreshPlaylist();
        }
    }

    @Override
    public void replayCurrentStory() {
        Story story = adapter.getCurrentStory();
        if (story != null) {
            int position = adapter.getCurrentPosition();
            presenter.playStory(story, position);
        }
    }

    @Override
    public void onNextPageRequested() {
        // Forwarded only while the inherited stopped flag is set; otherwise the request is
        // dropped.
        if (stopped) presenter.onNextPageRequested();
    }

    @Override
    public void onCollapseRequested() {
        // Follows the same stopped-flag rule as paging requests.
        if (stopped) presenter.onCollapseRequested();
    }

    @Override
    public void onRetryRequested() {
        presenter.retry();
    }

    @Override
    public void showLoading() {
        // Sets the spinner to visible as well as calling show(), so it appears even if it was left
        // hidden through visibility.
        binding.loadingSpinner.setVisibility(View.VISIBLE);
        binding.loadingSpinner.show();
        Timber.tag(TAG).d("show Loading spinner");
    }

    @Override
    public void showPlaying() {
        binding.playPauseComponent.setPlayState(PlayPauseComponent.PlayState.PLAYING);
    }

    @Override
    public void showPlayerFragment() {
        // The tag lookup stops a second panel from stacking. The listener is set in both branches,
        // so a panel found by tag also reports here.
        PlayerFragment playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentByTag("PlayerFragment");
        if (playerFragment == null) {
            playerFragment = PlayerFragment.newInstance(false);
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.setCustomAnimations(
                    R.anim.enter_from_bottom, R.anim.exit_to_bottom,
                    R.anim.enter_from_bottom, R.anim.exit_to_bottom);
            beginTransaction.a(R.id.container, playerFragment, "PlayerFragment");

            beginTransaction.a();
        }
        playerFragment.setPlayerListener(this);
    }

    @Override
    public void showList() {
        // The list and the empty view are exclusive: showList and showEmptyState each show one and
        // hide the other.
        binding.playlistRecycler.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showStopped() {
        binding.playPauseComponent.setPlayState(PlayPauseComponent.PlayState.STOPPED);
    }

    @Override
    public void resetPlayer() {
        binding.playPauseComponent.reset();
    }

    @Override
    public void onBackPressed() {
        // While a panel is bound, back goes to the controller first and the activity stays open;
        // only with no panel does back stop the presenter and finish.
        if (playerController != null) {
            if (playerController.handleBackPress(false)) {
                hidePlayerFragment();
            }
            return;
        }
        presenter.stop();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Builds the data stack by hand: the saved playlist comes from default SharedPreferences
        // and story data from Firestore, combined in one repository.
        PlaylistSharedPrefsDataSource dataSource = new PlaylistSharedPrefsDataSource(preferences);
        FirebaseStoriesDataSource storyDataSource = new FirebaseStoriesDataSource(FirebaseFirestore.getInstance());
        PlaylistRepository repository = new PlaylistRepository(dataSource, storyDataSource);

        ActivityTracker activityTracker = new ActivityTracker(this);
        AnalyticsManager analyticsManager = new AnalyticsManager(((BaseApplication) getApplication()));
        PlaybackAnalyticsInterface playbackAnalytics = analyticsManager.getPlaybackAnalytics();
        BehaviourAnalyticsInterface behaviourAnalytics = analyticsManager.getBehaviourAnalytics();
        // Premium status is read once for the presenter; setUpRecycler and setPlayProgress read it
        // again for themselves.
        boolean isPremium = ((BaseApplication) getApplication()).isPremium();
        presenter = new PlaylistPresenterImpl(isPremium, repository, activityTracker, playbackAnalytics, behaviourAnalytics);

        // Must run before onStart, which fills the adapter when restoring saved state.
        setUpRecycler();

        //load presenter if there is a state
        if (savedInstanceState != null) {
            presenterState = savedInstanceState.getParcelable("presenter_state_ref");
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the layout manager state saved under recycler_view_ref, such as the scroll
        // position.
        binding.playlistRecycler.getLayoutManager().onRestoreInstanceState(savedInstanceState.getParcelable("recycler_view_ref"));
        Timber.tag(TAG).d("onRestoreInstanceState called");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The adapter gets its listener only on resume, so row events do nothing until the first
        // onResume.
        adapter.setListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //save presenter state
        outState.putParcelable("presenter_state_ref", presenter.getState());
        outState.putParcelable("recycler_view_ref", binding.playlistRecycler.getLayoutManager().onSaveInstanceState());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenterState == null) {
            presenter.attachView(this);
            Timber.tag(TAG).d("OnStart playstate is  nul!");
        } else {
            // The adapter is filled from saved state before the presenter is attached, so
            // getCurrentStory and attachPlayer already find the restored current story.
            adapter.setStories(presenterState.getPlaylist());
            adapter.setCurrentPosition(presenterState.getPlaylistPosition());
            presenter.attachView(this, presenterState);
            presenterState = null;
            Timber.tag(TAG).d("OnStart playstate is  not nul!");
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Row events are cut off before the presenter loses its view.
        adapter.setListener((PlaylistListener) null);
        presenter.detachView();
    }

    @Override
    public void showEmptyState() {
        binding.playlistRecycler.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBuffering() {
        binding.playPauseComponent.setPlayState(PlayPauseComponent.PlayState.LOADING);
    }

    @Override
    public void showPaused() {
        binding.playPauseComponent.showPaused();
    }

    @Override
    public void hidePlayerFragment() {
        // Does nothing when no fragment has the tag. Otherwise it runs a transaction on the
        // fragment with the panel animations and drops playerController, so later states and
        // messages no longer reach the old controller.
        PlayerFragment playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentByTag("PlayerFragment");
        if (playerFragment != null) {


            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.setCustomAnimations(
                    R.anim.enter_from_bottom, R.anim.exit_to_bottom,
                    R.anim.enter_from_bottom, R.anim.exit_to_bottom);
            beginTransaction.c(playerFragment);
            beginTransaction.b();
            playerController = null;

        }
    }

    @Override
    public void showGenericError() {
        Toast.makeText(this, getString(R.string.sorry_something_went_wrong), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPlayProgress(long progress) {
        binding.playPauseComponent.setProgress(progress);
        // Remaining time is the adapter's total duration, for the current premium status, minus
        // progress. For example, a total of 1,800,000 and progress of 600,000 gives 1,200,000, in
        // the unit both values share. Premium is read again on every call.
        boolean isPremium = ((BaseApplication) getApplication()).isPremium();
        long remaining = adapter.getTotalDuration(isPremium) - progress;
        binding.setRemainingTime(remaining);
    }

    @Override
    public void onStoryStarted(Story story, int position) {
        presenter.startStory(story, position);
    }

    @Override
    public void pausePlayer() {
        presenter.pause();
    }

    @Override
    public void hideLoading() {
        binding.loadingSpinner.hide();
        Timber.tag(TAG).d("hide Loading spinner");
    }

    @Override
    public Story getCurrentStory() {
        // Returns null instead of failing when called before setUpRecycler has created the
        // adapter.
        return adapter != null ? adapter.getCurrentStory() : null;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        // With no bound panel, new playback states are only logged.
        if (playerController != null) {
            playerController.setPlaybackState(state);
        }
        Timber.tag(TAG).d("New playstate received");
    }

    @Override
    public void onStoryQueued(Story story, int position) {
        // A queued story is played at once through the same presenter path as play.
        presenter.playStory(story, position);
    }

    @Override
    public void showStories(List<Story> stories) {
        // The list-or-empty switch runs even without an adapter; an empty list shows the empty
        // view.
        if (adapter != null) {
            adapter.setStories(stories);
        }
        if (stories.size() > 0) {
            showList();
        } else {
            showEmptyState();
        }
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        touchHelper.b(holder);
    }

    @Override
    public void attachPlayer(PlaybackController playerController) {
        // Unlike the diary screen, the current story comes from the adapter. With none, the new
        // panel is hidden again and a generic error toast appears. syncPlaybackState runs after
        // setStory, so the controller has its story before any state arrives.
        Story story = adapter.getCurrentStory();
        if (story != null) {
            this.playerController = playerController;
            playerController.setStory(story);
            presenter.syncPlaybackState();
        } else {
            hidePlayerFragment();
            showGenericError();
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        // Progress changes from the panel go straight to the presenter.
        presenter.onProgressChanged(progress);
    }

    @Override
    protected void onDownloadServiceConnected(FileDownloadService downloadService) {
        // Ignored while the presenter has not been built.
        if (presenter != null) {
            presenter.setDownloadService(downloadService);
        }
    }

    @Override
    protected void onDownloadMessage(DownloadMessage message) {
        // Download messages reach only a bound panel; otherwise they are dropped.
        if (playerController != null) {
            playerController.onDownloadMessage(message);
        }
    }

    private void refreshPlaylist() {
        // The adapter is cleared and refreshed before the presenter reloads, so old rows are not
        // shown while the reload runs.
        adapter.clearStories();
        adapter.refresh();
        presenter.reloadPlaylist();
    }

    private void setUpRecycler() {
        binding.playlistRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the recycler skip re-measuring itself when items change.
        binding.playlistRecycler.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        binding.playlistRecycler.a(dividerItemDecoration);

        adapter = new PlaylistAdapter(((BaseApplication) getApplication()).isPremium());
        binding.playlistRecycler.setAdapter(adapter);

        Bitmap icon = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                2131165286);
        // The decoded bitmap goes to the drag callback together with the adapter the callback
        // works on.
        PlaylistDragCallback playlistDragCallback = new PlaylistDragCallback(adapter, icon);
        touchHelper = new android.support.v7.widget.a.h(playlistDragCallback);
        touchHelper.a(binding.playlistRecycler);

        binding.playPauseComponent.setEventListener(this);

        // A fragment already held by the fragment manager, for example after the activity is
        // created again, is given this activity as its listener here, because showPlayerFragment
        // may not run again.
        PlayerFragment playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentByTag("PlayerFragment");
        if (playerFragment != null) {
            playerFragment.setPlayerListener(this);

        }
    }
}
