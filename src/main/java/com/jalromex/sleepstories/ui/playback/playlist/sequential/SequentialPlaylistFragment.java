/*
 * Shows one playlist as a story list with its description, total duration and story count, and
 * passes playback and story actions to a SequentialPlaylistPresenter. y3 builds that presenter
 * from the application's repositories, analytics and a PlaybackPlatform, sets up the adapter, and
 * reads any saved presenter state into playlistState. w3 then either attaches the presenter fresh
 * or restores the adapter and presenter from that state and clears it. The adapter's selected
 * story is the shared current story: the attached playback listener, playSelectedStory and
 * getCurrentStory all read it. v3 saves presenter and layout-manager state under keys that y3 and
 * z3 read back, and x3 detaches the adapter callbacks and the presenter.
 */
package com.jalromex.sleepstories.ui.playback.playlist.sequential;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.p.e.c;
import com.google.android.material.appbar.AppBarLayout;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.ImageLoader;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.analytics.playback.PlaybackAnalyticsInterface;
import com.jalromex.sleepstories.analytics.user.UserAnalyticsInterface;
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
import com.jalromex.sleepstories.player.platform.PlaybackPlatform;
import com.jalromex.sleepstories.util.DimensionUtils;
import com.jalromex.sleepstories.util.DurationFormatter;
import com.jalromex.sleepstories.util.StoryIntents;
import com.jalromex.sleepstories.util.ViewUtils;
import com.jalromex.sleepstories.media.download.FileDownloadService;
import com.jalromex.sleepstories.ui.BaseFragment;
import com.jalromex.sleepstories.ui.MainActivity;
import com.jalromex.sleepstories.ui.playback.playlist.PlaylistAdapter;
import com.jalromex.sleepstories.ui.playback.playlist.PlaylistCallbacks;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackListener;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackControls;
import com.jalromex.sleepstories.ui.playback.shared.PlayerFragment;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackRouter;
import com.jalromex.sleepstories.ui.subscribe.MindfulnessPremiumPopupActivity;
import com.jalromex.sleepstories.ui.subscribe.SubscribeIntents;

import java.util.List;
import timber.log.Timber;

/**
 * Acts as the presenter's view, the adapter's callback target, the player's router and the
 * receiver of transport-control clicks, forwarding most of these to the presenter.
 */
public class SequentialPlaylistFragment extends BaseFragment<PlaylistFragmentBinding> implements SequentialPlaylistView, PlaylistCallbacks, PlaybackRouter, PlaybackControls {
    private SequentialPlaylistPresenter presenter;
    /**
     * Stored only by setPlaybackListener once a story is selected; while null, download messages,
     * playback states and story selections are not forwarded to a player.
     */
    private PlaybackListener playbackListener;
    private PlaylistAdapter adapter;
    /**
     * Holds presenter state read from the saved bundle in y3 until w3 consumes it; null tells w3
     * to attach the presenter fresh instead of restoring.
     */
    private PlaylistState playlistState;

    // Collapses the app bar with an animated offset (used in landscape).
    private void animateAppBar () {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((PlaylistFragmentBinding)binding).appBarLayout.getLayoutParams();
        layoutParams.o(new AppBarLayout.Behavior());

        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.f();
        // The behaviour is read back after being set, and the animation runs only if that read
        // gives a non-null value.
        if(behavior != null) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt();
            valueAnimator.setInterpolator(new DecelerateInterpolator());

            valueAnimator.addUpdateListener(animation -> {
                behavior.G((Integer) animation.getAnimatedValue());
                ((PlaylistFragmentBinding)binding).appBarLayout.requestLayout();
            });

            // The offset runs from 0 to -900 over 400 ms with deceleration; each update passes the
            // current value to the behaviour and requests layout so the app bar moves on screen.
            valueAnimator.setIntValues(0, -900);
            valueAnimator.setDuration(400);
            valueAnimator.start();
        }
    }

    /**
     * Recomputes DimensionUtils from the application resources; u3 calls this last.
     */
    private void refreshResources () {
        int currentOrientation = r2().getConfiguration().orientation;
        DimensionUtils.calculateDimensions(getAppContext().getResources());
    }

    @Override protected String getLogTag() {return "PlaylistActivity";}
    @Override protected int getLayoutResId() {return 2131558495;}

    @Override public void playStoryAt(Story story, int index) {presenter.playStory(story, index);}
    @Override public void hideLoading() {((PlaylistFragmentBinding)binding).loadingSpinner.a();Timber.tag("PlaylistActivity").d("hide Loading spinner");}
    /**
     * The adapter selection moves first so the listener gets the story now at index; if the
     * adapter returns null for that index, the listener keeps its old story.
     */
    @Override public void onStorySelected(int index) {getBaseApplication().isAllContentUnlocked();adapter.setSelectedPosition(index);Story story = adapter.getStory(index);if(story != null && playbackListener != null) {playbackListener.setStory(story);playbackListener.refresh(); }}
    @Override protected void onDownloadServiceConnected(FileDownloadService files) {if(presenter != null) presenter.setDownloadService(files);}
    @Override public void showErrorToast() {Toast.makeText(b2(), 2131951799, Toast.LENGTH_SHORT).show();}
    public void showNoStoriesToast() {Toast.makeText(b2(), y2(2131952103), Toast.LENGTH_SHORT).show();}


    @Override public Story getCurrentStory() {return (adapter != null) ? adapter.getSelectedStory() : null;}

    /**
     * Clears the title while there is no presenter or no playlist yet.
     */
    @Override  public void updateTitle() {if(presenter != null && presenter.getPlaylist() != null) U1().setTitle(presenter.getPlaylist().name); else U1().setTitle((CharSequence) null);}

    public void setupRecyclerView () {
        ((PlaylistFragmentBinding)binding).recyclerView.setLayoutManager(new LinearLayoutManager(b2()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(b2(), DividerItemDecoration.VERTICAL);
        ((PlaylistFragmentBinding)binding).recyclerView.h(dividerItemDecoration);
        SubscribeButtonStyle subscribeButtonStyle = presenter.getSubscribeButtonStyle();
        // The same unlock flag is passed again in u3 and used by updateTimeLeft when totalling
        // playtime, so the list and the duration agree on it.
        final boolean includeIntroTrack = getBaseApplication().isAllContentUnlocked();
        // Must run after the presenter exists, because the subscribe button style is read from it.
        adapter = new PlaylistAdapter(subscribeButtonStyle, includeIntroTrack);
        ((PlaylistFragmentBinding)binding).recyclerView.setAdapter(adapter);
        // Registers this fragment as the router of the fragment tagged "PlayerFragment", if one is
        // present.
        PlayerFragment playerFragment = (PlayerFragment) a2().i0("PlayerFragment");
        if (playerFragment != null) playerFragment.setPlaybackRouter(this);
    }


    /**
     * Throws if called before setupRecyclerView has created the adapter.
     */
    @Override public void setPlaybackListener (PlaybackListener callbacks) {
        Story story = adapter.getSelectedStory();
        // With nothing selected the listener is not stored and the presenter is not told a player
        // attached.
        if(story == null){showNoStoriesToast();return;}
        playbackListener = callbacks;
        callbacks.setStory(story);
        callbacks.refresh();
        presenter.onPlayerAttached();
    }


    @Override public void onPlayerDetached() {}
    @Override public void onStoryActionClicked (Story story, int position) {presenter.handleStoryAction(story, position);}
    @Override public void onSeekTo (int position) {presenter.seekTo(position);}
    @Override public void showPremiumPopup (String storyId) {r4(MindfulnessPremiumPopupActivity.Companion.newIntent(b2(), storyId));}
    @Override public void showInfoToast() {Toast.makeText(b2(), y2(2131951749), Toast.LENGTH_LONG).show();}
    @Override public void onRepeatClicked() {}
    @Override public void showEmptyState() {animateAlpha(((PlaylistFragmentBinding)binding).emptyView, 1f);}
    @Override public void onStartDrag (RecyclerView.d0 description) {}
    @Override public void onStopClicked() {presenter.stop();}
    @Override public void onFastForwardClicked() {presenter.fastForward();}
    @Override public void onPlayClicked() {presenter.play();}
    @Override public void onRewindClicked() {presenter.rewind();}
    @Override public void onPauseClicked() {presenter.pause();}
    @Override public void triggerRefresh() {((MainActivity) U1()).getRefreshTrigger().k(null);}
    @Override public void onShareClicked() {}
    /**
     * Takes both story and index from the adapter selection, so the presenter plays from the row
     * shown as selected; does nothing when nothing is selected.
     */
    @Override public void playSelectedStory() {Story story = adapter.getSelectedStory();if(story != null) {int position = adapter.getSelectedPosition();presenter.playStory(story, position);}}
    /**
     * Re-registers the callbacks that x3 clears and pushes the current unlock flag into both
     * adapter and presenter, so a flag change after setup reaches the list before it is redrawn.
     */
    @Override public void u3() {super.u3();adapter.setCallbacks(this);adapter.allContentUnlocked = getBaseApplication().isAllContentUnlocked();presenter.setAllContentUnlocked(getBaseApplication().isAllContentUnlocked());adapter.o();refreshResources();}
    @Override protected void onMediaServiceConnected() {}

    @Override
    public void e3() {
        // The PLAY message is sent before the superclass call.
        getBaseApplication().sendBackgroundMediaMessage(BackgroundMediaMessage.MessageType.PLAY);
        super.e3();
    }

    @Override
    public Playlist getPlaylistArgument () {
        Playlist playlist = null;
        // Returns null when the fragment has no argument bundle.
        if(Z1() != null) {playlist = SequentialPlaylistFragmentArgs.fromBundle(Z1()).getPlaylist();}
        return playlist;
    }

    @Override
    public void v3(Bundle outState) {
        super.v3(outState);
        // presenter_state_ref is read back in y3, recycler_view_ref in z3.
        outState.putParcelable("presenter_state_ref", presenter.getState());
        outState.putParcelable("recycler_view_ref",((PlaylistFragmentBinding)binding).recyclerView.getLayoutManager().e1());
    }

    @Override protected void onDownloadMessage(DownloadMessage msg) {if(playbackListener != null) playbackListener.handleDownloadMessage(msg);}
    @Override protected void onDownloadServiceDisconnected() {}
    @Override public void onSleepTimerClicked() {}

    @Override public void openStory (String str, String storyName) {
        r4(StoryIntents.newIntent(b2(), str, storyName));
    }

    @Override public void onPlaybackStateChanged(PlaybackStateCompat state) {if(playbackListener != null) playbackListener.updatePlaybackState(state);Timber.tag("PlaylistActivity").d("New playstate received");}
    /**
     * Previous and next clicks are ignored until the inherited isPlaybackReady flag is set.
     */
    @Override public void onPreviousClicked() {if(isPlaybackReady) presenter.previous();}
    @Override public void onNextClicked() {if(isPlaybackReady) presenter.next();}

    /**
     * Passes the whole story list and the start position to MainActivity, with the two trailing
     * flags fixed at true and false.
     */
    @Override public void startPlayback(String storyId, List<Story> stories, int position) {((MainActivity) Y3()).playStories(stories, position, storyId, true, false);}

    @Override  public void openSubscribe (String playlistName) {r4(SubscribeIntents.newIntent(b2(), playlistName));}

    @Override
    public void z3(Bundle savedInstanceState) {
        super.z3(savedInstanceState);
        // Restores only the layout-manager state here; presenter state is handled through
        // playlistState in y3 and w3.
        if(savedInstanceState != null) {
            ((PlaylistFragmentBinding)binding).recyclerView.getLayoutManager().d1(savedInstanceState.getParcelable("recycler_view_ref"));
            Timber.tag("PlaylistActivity").d("onRestoreInstanceState called");
        }
    }


    @Override
    public void showStoryList() {
        ((PlaylistFragmentBinding)binding).recyclerView.setVisibility(View.VISIBLE);
        animateAlpha(((PlaylistFragmentBinding)binding).emptyView, 0f);
    }

    @Override
    public void showPlaylist(Playlist playlist) {
        if(adapter != null) adapter.setPlaylist(playlist);
        // A non-empty playlist shows the list and fades the empty view out; an empty one hides the
        // play button and fades the empty view in.
        if (playlist.stories.size() > 0) showStoryList();else{ ((PlaylistFragmentBinding)binding).playButton.setVisibility(View.GONE);showEmptyState(); }
        // An empty or null description hides the text view, though its text is still set.
        if (TextUtils.isEmpty(playlist.description)) ((PlaylistFragmentBinding)binding).descriptionText.setVisibility(View.GONE);
        else ((PlaylistFragmentBinding)binding).descriptionText.setVisibility(View.VISIBLE);
        ((PlaylistFragmentBinding)binding).descriptionText.setText(playlist.description);
        ((PlaylistFragmentBinding)binding).durationText.setText(DurationFormatter.format(playlist.getTotalPlaytimeMillis()));
        int storiesCount = playlist.stories.size();
        // String 2131952025 is used for exactly one story and 2131952024 otherwise; for 3 stories
        // the latter is formatted with 3.
        if (storiesCount == 1) ((PlaylistFragmentBinding)binding).storyCountText.setText(z2(2131952025, storiesCount));
        else ((PlaylistFragmentBinding)binding).storyCountText.setText(z2(2131952024, storiesCount));

        // The tile image is requested only when the connectivity check allows image loading.
        if (ViewUtils.ConnectivityUtils.canLoadImage(this)) ImageLoader.with(this).I(playlist.tileUrl).g0(2131231431).j(2131231259).W0(c.j()).N0(((PlaylistFragmentBinding)binding).tileImage);
    }

    @Override
    public void x3() {
        super.x3();
        // Callbacks cleared here are set again in u3.
        adapter.setCallbacks(null);
        presenter.detachView();
    }


    @Override
    public void updateStoryCount (int storyCount) {
        if (storyCount == 1) ((PlaylistFragmentBinding)binding).storyCountText.setText(z2(2131952025, storyCount));
        else ((PlaylistFragmentBinding)binding).storyCountText.setText(z2(2131952024, storyCount));
    }


    @Override
    public void updateTimeLeft (long provisonalTimeLeftMillis) {
        final boolean includeIntroTrack = getBaseApplication().isAllContentUnlocked();
        long playlistLength = adapter.getTotalPlaytimeMillis(includeIntroTrack);
        // Shows the adapter total minus the given value; for a total of 1,800,000 ms and an
        // argument of 600,000 ms it shows 1,200,000 ms formatted.
        long timeLeft = playlistLength - provisonalTimeLeftMillis;
        String duration = DurationFormatter.format(timeLeft);
        ((PlaylistFragmentBinding)binding).durationText.setText(duration);
    }

    @Override
    public void w3() {
        super.w3();
        // With no saved state the presenter attaches fresh; otherwise the adapter gets the saved
        // playlist and selection before the presenter restores, so both start from the same
        // position.
        if(playlistState == null) {
            presenter.attachView(this);
            Timber.tag("PlaylistActivity").d("OnStart playstate is  nul!");
        }else {
            adapter.setPlaylist(playlistState.getPlaylist());
            adapter.setSelectedPosition(playlistState.getPlaylistPosition());
            presenter.restoreState(this, playlistState);
            // Cleared after one use so a later w3 attaches normally instead of restoring old state
            // again.
            playlistState = null;
            Timber.tag("PlaylistActivity").d("OnStart playstate is  not nul!");
        }
    }


    @Override public void y3(View v, Bundle vs) {
        super.y3(v, vs);
        final BaseApplication app = getBaseApplication();
        final RemoteConfigRepository settingsApi = app.getRemoteConfigRepository();

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getAppContext());
        final PlaylistSharedPrefsDataSource dataSource = new PlaylistSharedPrefsDataSource(preferences);
        final ContentRepository repo = app.getContentRepository();
        final LocalPlaylistRepository localPlaylistRepository = new LocalPlaylistRepository(repo, dataSource);
        final PlaybackPlatform playbackPlatform = new PlaybackPlatform(b2());
        final AnalyticsManager analytics = app.getAnalyticsManager();
        final PlaybackAnalyticsInterface playbackAnalyticsInterface = analytics.getPlaybackAnalytics();
        final BehaviourAnalyticsInterface behaviourAnalyticsInterface = analytics.getBehaviourAnalytics();
        final UserAnalyticsInterface userAnalyticsInterface = analytics.getUserAnalytics();
        final boolean allStoriesFree = app.isAllContentUnlocked();
        final AppInfoRepository appInfoRepository = app.getAppInfoRepository();
        final PurchaseButtonHelper purchaseButtonHelper = new PurchaseButtonHelper(settingsApi, app);

        // A new presenter is built each time y3 runs, from the application's repositories and
        // analytics plus new data sources over the default shared preferences.
        presenter = new SequentialPlaylistPresenterImpl(app, allStoriesFree, localPlaylistRepository, playbackPlatform, playbackAnalyticsInterface, behaviourAnalyticsInterface, settingsApi,
                appInfoRepository, purchaseButtonHelper, userAnalyticsInterface, repo);

            // Depends on the presenter just built, so the order of these two steps matters.
            setupRecyclerView();
        ((PlaylistFragmentBinding)binding).secondaryView.setVisibility(View.GONE);
        // Stored rather than applied now, because w3 does the restore.
        if(vs != null) playlistState = (PlaylistState) vs.getParcelable("presenter_state_ref");

        // Only landscape collapses the app bar.
        if(r2().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) animateAppBar();
        ((PlaylistFragmentBinding)binding).backButton.setOnClickListener(view -> U1().onBackPressed());
    }


}
