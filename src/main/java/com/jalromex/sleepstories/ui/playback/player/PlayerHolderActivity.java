/*
 * Hosts story playback. Static factories put the story or story id, source flags, filter name,
 * screen type and repeat mode into the launch intent, and getters read those extras back from the
 * current intent whenever they are needed. onCreate builds a PlaybackControllerImpl from
 * application-wide repositories and analytics. The controller gets this activity as its view in
 * onResume and loses it in onPause. The regular or breathing player fragment is added under a
 * fixed tag and given this activity as host. Its presenter, once attached, receives playback
 * state, back presses, download messages and the current story, while button callbacks go straight
 * to the controller.
 */
package com.jalromex.sleepstories.ui.playback.player;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.x;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.ImageLoader;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.analytics.playback.PlaybackAnalyticsInterface;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.filters.ContentRepository;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.model.BackgroundMediaMessage;
import com.jalromex.sleepstories.data.model.DownloadMessage;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.model.story.StoryScreenType;
import com.jalromex.sleepstories.data.story.SeenStoriesSharedPrefsDataSource;
import com.jalromex.sleepstories.databinding.ActivityPlayerBinding;
import com.jalromex.sleepstories.media.download.FileDownloadService;
import com.jalromex.sleepstories.media.service.MediaServiceIntents;
import com.jalromex.sleepstories.playback.state.CurrentStoryHolder;
import com.jalromex.sleepstories.playback.state.PlaybackPlatform;
import com.jalromex.sleepstories.shared.ui.BaseServiceActivity;
import com.jalromex.sleepstories.ui.account.signup.SignUpActivity;
import com.jalromex.sleepstories.ui.breathing.player.BreathingPlayerFragment;
import com.jalromex.sleepstories.ui.breathing.player.BreathingPlayerView;
import com.jalromex.sleepstories.ui.breathing.player.BreathingPresenter;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackControls;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackListener;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackRouter;
import com.jalromex.sleepstories.ui.playback.shared.PlayerFragment;
import com.jalromex.sleepstories.ui.subscribe.SubscribeIntents;
import com.jalromex.sleepstories.utils.StoryIntents;
import com.jalromex.sleepstories.utils.network.ConnectivityUtils;

import timber.log.Timber;

public class PlayerHolderActivity extends BaseServiceActivity<ActivityPlayerBinding> implements PlayerView, PlaybackRouter, BreathingPlayerView, PlaybackControls {

    /**
     * Created once in onCreate. Every method that uses it without a null check relies on that
     * having run.
     */
    private PlaybackController playbackController;
    /**
     * Null until attachPlayerPresenter runs. onBackPressed falls through to the breathing
     * presenter while this is unset.
     */
    private PlaybackListener playerPresenter;
    private BreathingPresenter breathingPresenter;
    /**
     * Comes from the "start_position" extra, or 0 without extras. It is sent with every play
     * intent until resetStartPosition zeroes it.
     */
    private long startPosition;
    private AppInfoRepository appInfoRepository;

    /**
     * The last value seen in onPlaybackPositionChanged. It starts at -1, so the first different
     * value counts as a change.
     */
    private long lastPosition = -1;

    @Override protected int getLayoutResId() {
        return R.layout.activity_player;
    }

    @Override protected void onServiceDisconnected() {}

    @Override protected String getScreenTag() {
        return "PlayerHolderActivity";
    }

    /**
     * Carries only an id, so getCurrentStory yields null here until updateStoryExtra stores a
     * story, unless a playlist holder story applies.
     */
    public static Intent createDeeplinkIntentWithScreen(Context context,
                                                        String storyId,
                                                        String extraStoryScreenType) {
        Intent intent = new Intent(context, PlayerHolderActivity.class);
        intent.putExtra("story_id", storyId);
        intent.putExtra("extra_story_screen_type", extraStoryScreenType);
        intent.putExtra("extra_from_deeplink", true);
        return intent;
    }

    /**
     * The filter name and screen type set here later reach PlayerFragment.newInstance and the play
     * intent built in startPlaybackService.
     */
    public static Intent createFilterIntent(Context context,
                                            Story story,
                                            String filterName,
                                            StoryScreenType storyScreenType,
                                            int repeatMode) {
        Intent intent = new Intent(context, PlayerHolderActivity.class);
        intent.putExtra("extra_story", story);
        intent.putExtra("extra_from_filter", filterName);
        intent.putExtra("extra_story_screen_type", storyScreenType);
        intent.putExtra("extra_repeat_mode", repeatMode);
        return intent;
    }

    /**
     * The flag set here makes openSubscribe and startPlaybackService use their home-tile intent
     * variants.
     */
    public static Intent createHomeTileIntent(Context context, String storyId) {
        Intent intent = new Intent(context, PlayerHolderActivity.class);
        intent.putExtra("story_id", storyId);
        intent.putExtra("extra_from_home_tile", true);
        return intent;
    }

    /**
     * isFromDeeplink is checked first in showPlayerFragment, so this intent always gets the
     * deeplink fragment variant.
     */
    public static Intent createDeeplinkIntent(Context context, String storyId) {
        Intent intent = new Intent(context, PlayerHolderActivity.class);
        intent.putExtra("story_id", storyId);
        intent.putExtra("extra_from_deeplink", true);
        return intent;
    }

    /**
     * The custom-playlist flag is negated when passed to newPlaylistInstance. While the playlist
     * flag is set, getCurrentStory prefers the application's CurrentStoryHolder over the story
     * stored here.
     */
    public static Intent createPlaylistIntent(Context context,
                                              Story story,
                                              int repeatMode,
                                              boolean isCustomPlaylist) {
        Intent intent = new Intent(context, PlayerHolderActivity.class);
        intent.putExtra("extra_story", story);
        intent.putExtra("extra_from_playlist", true);
        intent.putExtra("extra_repeat_mode", repeatMode);
        intent.putExtra("extra_is_custom_playlist", isCustomPlaylist);
        return intent;
    }

    /**
     * Rewrites the launch intent to carry only a story id, then removes the existing player
     * fragment. attachHost(null) runs first so the removed fragment no longer refers to this
     * activity.
     */
    private void reloadPlayerFragment() {
        Timber.tag("PlayerHolderActivity").d("Logged in, player requires a reload");
        Story highestResolutionStoryAvailable = getCurrentStory();
        // Uses the current story's id when there is one and falls back to the "story_id" extra, as
        // for a deeplink launch with no story object.
        String storyId = highestResolutionStoryAvailable != null ?
                highestResolutionStoryAvailable.id : getStoryId();
        Intent intent = this.getIntent();
        intent.removeExtra("extra_story");
        intent.putExtra("story_id", storyId);
        this.setIntent(intent);

        PlayerFragment playerFragment =
                (PlayerFragment) Z1().i0("PlayerFragment");
        if (playerFragment != null) {
            playerFragment.attachHost(null);
            x transaction = Z1().m();
            transaction.p(playerFragment);
            transaction.i();
        }
    }

    /**
     * Download messages that arrive before a player presenter is attached are dropped.
     */
    @Override protected void onDownloadMessage(DownloadMessage downloadMessage) {
        if (playerPresenter != null) {
            playerPresenter.onDownloadMessage(downloadMessage);
        }
    }

    @Override public String getScreenName() {
        return getString(R.string.analytics_screen_story_player);
    }

    /**
     * The service is handed over only if the controller exists. onServiceDisconnected clears
     * nothing here.
     */
    @Override protected void onServiceConnected(FileDownloadService fileDownloadService) {
        if (playbackController != null) {
            playbackController.setDownloadService(fileDownloadService);
        }
    }

    @Override public void openStoryScreen(String storyId, String storyScreenType) {
        startActivity(StoryIntents.createStoryIntent(getBaseContext(), storyId, storyScreenType));
    }

    @Override public void reloadPlayback() {
        playbackController.reload();
    }

    /**
     * These getters read the current intent on every call, so changes from updateStoryExtra or
     * reloadPlayerFragment show at once. Missing flags read as false, a missing repeat mode as 0
     * and a missing filter name as "".
     */
    @Override public boolean isFromHomeTile() {
        return getIntent().getExtras().getBoolean("extra_from_home_tile", false);
    }

    private boolean isFromDeeplink() {
        return getIntent().getExtras().getBoolean("extra_from_deeplink", false);
    }

    private boolean isFromPlaylist() {
        return getIntent().getExtras().getBoolean("extra_from_playlist", false);
    }

    public boolean isCustomPlaylist() {
        return getIntent().getExtras().getBoolean("extra_is_custom_playlist", false);
    }

    private int getRepeatMode() {
        return getIntent().getExtras().getInt("extra_repeat_mode", 0);
    }

    /**
     * Null for filter and playlist intents, which carry a Story instead of an id.
     */
    @Override public String getStoryId() {
        return getIntent().getExtras().getString("story_id");
    }

    @Override public String getFilterName() {
        return getIntent().getExtras().getString("extra_from_filter", "");
    }

    /**
     * In a playlist, a non-null holder story wins. Otherwise this falls back to the "extra_story"
     * parcelable, which is null for intents built only with an id.
     */
    @Override public Story getCurrentStory() {
        if (isFromPlaylist()) {
            CurrentStoryHolder currentStoryHolder = ((BaseApplication) getApplication()).currentStoryHolder;
            if (currentStoryHolder.getStory() != null) {
                return currentStoryHolder.getStory();
            }
        }
        return (Story) getIntent().getExtras().getParcelable("extra_story");
    }

    /**
     * Later getCurrentStory calls return this story unless a playlist holder story takes
     * precedence.
     */
    @Override public void updateStoryExtra(Story story) {
        Intent intent = this.getIntent();
        intent.putExtra("extra_story", story);
        this.setIntent(intent);
    }

    public StoryScreenType getScreenType() {
        // Deeplink intents store the screen type as a plain string, which is treated as absent here.
        Object screenType = getIntent().getExtras().getSerializable("extra_story_screen_type");
        return screenType instanceof StoryScreenType ? (StoryScreenType) screenType : null;
    }

    @Override public void resetStartPosition() {
        startPosition = 0L;
    }

    @Override public void releasePlayback() {
        playbackController.release();
    }

    /**
     * Nothing happens unless canShowFragment(true) allows it. When no fragment exists under the
     * tag, a new one is added. New or existing, it gets this activity as host.
     */
    @Override public void showBreathingPlayer() {
        BreathingPlayerFragment fragment =
                (BreathingPlayerFragment) Z1().i0("BreathingPlayerFragment");
        if (canShowFragment(true)) {
            if (fragment == null) {
                fragment = BreathingPlayerFragment.newInstance(isFromHomeTile(), getFilterName());
                x transaction = Z1().m();
                transaction.b(R.id.player_sv_main, fragment,
                        "BreathingPlayerFragment");
                transaction.i();
            }
            fragment.attachHost(this);
        }
    }

    @Override public void openSignUp() {
        // onActivityResult does not check this request code and reacts only to the result code.
        startActivityForResult(SignUpActivity.createIntent(getBaseContext()), 20010);
    }

    /**
     * Needs a non-null current story, because its id is read for both intent variants.
     */
    @Override public void openSubscribe() {
        final Intent subscribeIntent;
        if (isFromHomeTile()) {
            subscribeIntent = SubscribeIntents.createHomeTileIntent(this, getCurrentStory().id);
        } else {
            subscribeIntent = SubscribeIntents.createIntent(this, getCurrentStory().id);
        }
        startActivity(subscribeIntent);
    }

    /**
     * The home-tile variant passes no filter name or screen type. Both variants send the current
     * startPosition.
     */
    @Override public void startPlaybackService(Story story, int repeatMode) {
        final Intent startIntent;
        if (isFromHomeTile()) {
            startIntent = MediaServiceIntents.createHomeTilePlayIntent(this, story, startPosition, repeatMode);
        } else {
            startIntent = MediaServiceIntents.createPlayIntent(this, story, startPosition, repeatMode,
                    getFilterName(), getScreenType());
        }
        startService(startIntent);
    }

    @Override public void openCategoryStories() {
        // Opens one fixed category by its display name and key.
        startActivity(StoryIntents.createCategoryIntent(getBaseContext(), "7 Days of Moshi Mindfulness", "7_Days_of_Moshi_Mindfulness"));
    }

    /**
     * Any request that ends with result code 30004 reloads the player fragment.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 30004) {
            reloadPlayerFragment();
        }
    }

    /**
     * The player presenter is asked first, then the breathing presenter, and each decides through
     * handleBackPressed whether to leave. With neither attached, the activity finishes at once.
     */
    @Override public void onBackPressed() {
        if (playerPresenter != null) {
            if (playerPresenter.handleBackPressed()) {
                finishPlayer();
            }
        } else if (breathingPresenter != null) {
            if (breathingPresenter.handleBackPressed()) {
                finishPlayer();
            }
        } else {
            finishPlayer();
        }
    }

    /**
     * Runs the default back behaviour, then sets a fade in with a slide down as the exit
     * transition, the reverse of the slide-up entry set in onCreate.
     */
    void finishPlayer() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fadein, R.anim.slide_down_fade_out);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_up_fade_in, R.anim.fadein);
        // Tablets follow the sensor orientation, and every other device is locked to portrait.
        if (getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            startPosition = bundle.getLong("start_position", 0L);
        }
        BaseApplication application = (BaseApplication) getApplication();
        RemoteConfigRepository configRepository = application.getRemoteConfigRepository();
        PlaybackPlatform repository = new PlaybackPlatform(this);
        AnalyticsManager analyticsManager = application.getAnalyticsManager();
        BehaviourAnalyticsInterface behaviourAnalyticsManager =
                analyticsManager.getBehaviourAnalytics();
        PlaybackAnalyticsInterface playbackAnalyticsManager =
                analyticsManager.getPlaybackAnalytics();
        ContentRepository contentRepository = application.getContentRepository();
        appInfoRepository = application.getAppInfoRepository();
        application.getObjectGraph();
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SeenStoriesSharedPrefsDataSource seenStoriesSharedPrefsDataSource =
                new SeenStoriesSharedPrefsDataSource(sharedPreferences);
        // The download service is not passed here; onServiceConnected supplies it once bound.
        playbackController =
                new PlaybackControllerImpl(application, repository, behaviourAnalyticsManager,
                        playbackAnalyticsManager, contentRepository, configRepository,
                        appInfoRepository, seenStoriesSharedPrefsDataSource);
    }

    @Override protected void onDestroy() {
        ((BaseApplication) getApplication()).sendBackgroundMediaMessage(BackgroundMediaMessage.MessageType.PLAY);
        super.onDestroy();
    }

    @Override protected void onPause() {
        super.onPause();
        // Queued clicks and long presses are cancelled before detaching, so none reach the
        // controller after pause.
        binding.s().cancelPendingInputEvents();
        playbackController.detachView();
    }

    @Override protected void onResume() {
        super.onResume();
        playbackController.attachView(this);
    }

    /**
     * The source picks the factory: deeplink first, then playlist, otherwise the general form with
     * home-tile, filter, screen type and repeat mode. A fragment is created only when none exists
     * under the tag, but either way it gets this activity as host.
     */
    @Override public void showPlayerFragment() {
        PlayerFragment fragment =
                (PlayerFragment) Z1().i0("PlayerFragment");
        if (fragment == null) {
            if (isFromDeeplink()) {
                fragment = PlayerFragment.newDeeplinkInstance(playbackController.getPlaybackSession());
            } else if (isFromPlaylist()) {
                fragment = PlayerFragment.newPlaylistInstance(
                        playbackController.getPlaybackSession(),
                        !isCustomPlaylist(),
                        getRepeatMode());
            } else {
                fragment = PlayerFragment.newInstance(
                        playbackController.getPlaybackSession(),
                        isFromHomeTile(),
                        getFilterName(),
                        getScreenType(),
                        getRepeatMode());
            }
            x transaction = Z1().m();
            transaction.b(R.id.player_sv_main, fragment, "PlayerFragment");
            transaction.i();
        }
        fragment.attachHost(this);
    }

    @Override public void onPlayerShown() {

    }

    @Override public void onPlayerHidden() {

    }

    @Override public void attachBreathingPresenter(BreathingPresenter presenter) {
        this.breathingPresenter = presenter;
        // Breathing sessions keep the screen awake until clearKeepScreenOn removes the flag.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setPlaybackTransparent(binding.playerContainer, 1);
        // The breathing presenter gets the current story together with the filter name.
        this.breathingPresenter.loadStory(getCurrentStory(), getFilterName());
    }

    @Override public void attachPlayerPresenter(PlaybackListener presenter) {
        this.playerPresenter = presenter;
        setPlaybackTransparent(binding.playerContainer, 1);
        // The story is set before updateViews so the views draw that story.
        this.playerPresenter.setStory(getCurrentStory());
        this.playerPresenter.updateViews();
    }

    @Override public void onPlaybackPositionChanged(PlaybackStateCompat playbackStateCompat) {
        // In a playlist, show the current story again whenever the playback state reports a new value
        if (isFromPlaylist() && playbackStateCompat != null &&
                playbackStateCompat.c() != lastPosition) {
            lastPosition = playbackStateCompat.c();
            // Values of -1 or less are stored but do not refresh the views. For values 3, 3, -1,
            // 4, the second 3 is skipped as unchanged, -1 is stored and ignored, and 4 refreshes.
            if (lastPosition > -1) {
                Story story = getCurrentStory();
                playerPresenter.setStory(story);
                playerPresenter.updateViews();
            }
        }
    }

    /**
     * With no player presenter, the state is logged and dropped.
     */
    @Override public void updatePlaybackState(PlaybackStateCompat currentPlaybackState) {
        if (playerPresenter != null) {
            playerPresenter.updatePlaybackState(currentPlaybackState);
        } else {
            Timber.tag("PlayerHolderActivity").i("player presenter was null! couldn't update playback state");
        }
    }

    @Override public void showPlayerBackground() {
        // The background image is loaded only when connected, but the background and overlay views
        // are shown either way.
        if (ConnectivityUtils.isConnected(this)) {
            ImageLoader.with(this).t(R.drawable.player_background).N0(binding.playerBackground);
        }
        binding.playerBackground.setVisibility(View.VISIBLE);
        binding.playerOverlay.setVisibility(View.VISIBLE);
    }

    @Override public void clearKeepScreenOn() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override public void onPlayClicked() {
        playbackController.play();
    }

    @Override public void onPauseClicked() {
        playbackController.pause();
    }

    @Override public void onNextClicked() {
        // Only "next" is gated on serviceConnected; the other controls call the controller
        // directly.
        if (serviceConnected) {
            playbackController.next();
        }
    }

    @Override public void onPreviousClicked() {
        playbackController.previous();
    }

    @Override public void onStopClicked() {
        playbackController.stop();
    }

    @Override public void onSeekTo(int progress) {
        playbackController.seekTo(progress);
    }

    @Override public void onBackRequested() {
        finishPlayer();
    }

    /**
     * Returns -1 when no player presenter is attached.
     */
    @Override public int getPlaybackProgress() {
        if(playerPresenter != null) {
            return this.playerPresenter.getPlaybackProgress();
        }
        return -1;
    }

    @Override public void showErrorAndFinish(String errorText) {
        Toast.makeText(this, errorText, Toast.LENGTH_LONG).show();
        // The toast is shown before finish, so the message stays visible after the activity
        // closes.
        this.finish();
    }

    /**
     * Unlike showErrorAndFinish, this only shows a toast and leaves the activity open.
     */
    @Override public void showLoadError() {
        Toast.makeText(this, getString(R.string.message_player_loading_error), Toast.LENGTH_LONG).show();
    }
}
