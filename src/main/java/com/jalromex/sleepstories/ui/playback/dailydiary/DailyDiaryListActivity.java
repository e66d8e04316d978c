/*
 * Runs the daily diary screen: an expandable list of seasons and their stories, a play/pause bar,
 * and a player panel that is added when needed. onCreate builds one manager from a Firestore diary
 * source and a SharedPreferences progress source, and the adapter and the presenter share that
 * manager. The presenter drives the screen through the DailyDiaryView calls, such as loading, play
 * states, seasons and error toasts. List clicks and play-bar events go back to the presenter. The
 * presenter is attached in onStart, with saved state if onCreate found any, and detached in
 * onStop; playerController is non-null only while a player panel is bound.
 */
package com.jalromex.sleepstories.ui.playback.dailydiary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.ImageLoader;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.behaviour.FacebookBehaviourAnalytics;
import com.jalromex.sleepstories.data.dailydiary.DailyDiaryManager;
import com.jalromex.sleepstories.data.dailydiary.DailyDiaryProgressSharedPrefsDataSource;
import com.jalromex.sleepstories.data.dailydiary.DailyDiaryRepository;
import com.jalromex.sleepstories.data.dailydiary.FirebaseDailyDiaryDataSource;
import com.jalromex.sleepstories.data.model.DailyDiaryProgress;
import com.jalromex.sleepstories.data.model.Season;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.databinding.DailyDiaryListBinding;
import com.jalromex.sleepstories.media.service.PlaybackIntentFactory;
import com.jalromex.sleepstories.shared.ui.ActivityCallbacks;
import com.jalromex.sleepstories.shared.ui.PlayPauseComponent;
import com.jalromex.sleepstories.shared.ui.base.BaseActivity;
import com.jalromex.sleepstories.tracking.activity.ActivityTracker;
import com.jalromex.sleepstories.ui.billing.SubscribeActivity;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackCallbacks;
import com.jalromex.sleepstories.ui.playback.shared.PlaybackController;
import com.jalromex.sleepstories.ui.playback.shared.PlayerFragment;
import com.jalromex.sleepstories.ui.playback.shared.PlayerListener;

import timber.log.Timber;

import java.util.List;

public class DailyDiaryListActivity extends BaseActivity<DailyDiaryListBinding> implements DailyDiaryView, PlayerListener, ActivityCallbacks, PlaybackCallbacks, ExpandableListView.OnChildClickListener {

    private static final String TAG = "DailyDiaryListActivity";

    private DailyDiaryAdapter adapter;
    private DailyDiaryPresenter presenter;
    /**
     * Read from the saved bundle in onCreate and used once in onStart, which then resets it to
     * null so a later onStart attaches the presenter without it.
     */
    private DailyDiaryState presenterState;
    /**
     * Set by attachPlayer only when the presenter has a current story, and cleared by
     * hidePlayerFragment. While it is non-null, back presses go to the controller and playback
     * states are forwarded to it.
     */
    private PlaybackController playerController;
    /**
     * Group position of the last expanded group, or -1 before any group has expanded; the
     * group-expand listener uses it to collapse the earlier group.
     */
    private int expandedGroup = -1;


    public static Intent createIntent(Context context) {
        return new Intent(context, DailyDiaryListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialy_diary_overview;
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public void playCurrentStory() {
        presenter.playCurrent();
    }

    @Override
    public void playStory(Story story) {
        // Playback runs in a service started with an intent that carries only this story; the
        // activity does not play audio itself.
        startService(PlaybackIntentFactory.createPlayIntent(this, story));
    }

    @Override
    public void onNextPageRequested() {

    }

    @Override
    public void onCollapseRequested() {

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
    public void replayCurrentStory() {
        // Replay takes the same path as play: the presenter replays its current story.
        presenter.playCurrent();
    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onRetryRequested() {
        presenter.retry();
    }

    @Override
    public void showLoading() {
        binding.loadingSpinner.show();
    }

    @Override
    public void showPlaying() {
        binding.playPauseComponent.setPlayState(PlayPauseComponent.PlayState.PLAYING);
    }

    @Override
    public void showPlayerFragment() {
        // The fragment found under the "PlayerFragment" tag is reused, so repeated calls do not
        // stack a second panel. The listener is set in both branches, so a panel found by tag also
        // reports to this activity.
        PlayerFragment playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentByTag("PlayerFragment");
        if (playerFragment == null) {
            playerFragment = PlayerFragment.newInstance();
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // One slide-in-from-bottom and slide-out-to-bottom pair is used for both the forward
            // and the back-stack directions.
            beginTransaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom);
            beginTransaction.a(R.id.container, playerFragment, "PlayerFragment");
            beginTransaction.a();
        }
        playerFragment.setPlayerListener(this);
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
        // While a panel is bound, back goes to the controller first, and the panel is hidden only
        // when the controller returns true; the activity stays open either way. Only with no panel
        // does back stop the presenter and finish the screen.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent navigation and no-limits layout are cleared before fullscreen is added, so
        // the window has plain system-bar handling with the status bar hidden.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Builds the data stack by hand: diary content comes from Firestore and listening progress
        // from the default SharedPreferences, combined in one repository behind the manager.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        FirebaseDailyDiaryDataSource dataSource = new FirebaseDailyDiaryDataSource(FirebaseFirestore.getInstance());
        DailyDiaryProgressSharedPrefsDataSource progressDataSource = new DailyDiaryProgressSharedPrefsDataSource(preferences);
        DailyDiaryRepository repository = new DailyDiaryRepository(dataSource, progressDataSource);
        DailyDiaryManager manager = new DailyDiaryManager((BaseApplication) getApplication(), repository);

        ActivityTracker activityTracker = new ActivityTracker(this);
        FacebookBehaviourAnalytics behaviourAnalytics = new FacebookBehaviourAnalytics(getApplication());
        // Premium status is read once, and the adapter and presenter get the same value; a change
        // while the screen is open is not seen by them until the activity is created again.
        boolean isPremium = ((BaseApplication) getApplication()).isPremium();

        adapter = new DailyDiaryAdapter(isPremium, manager);
        binding.diaryList.setAdapter(adapter);
        binding.diaryList.setOnChildClickListener(this);
        presenter = new DailyDiaryPresenterImpl(manager, behaviourAnalytics, activityTracker, isPremium);
        //load presenter if there is a state
        if (savedInstanceState != null) {
            presenterState = savedInstanceState.getParcelable("presenter_state_ref");
        }

        setUpViews();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the expanded groups and scroll position saved under list_state_ref. The
        // platform calls this after onStart, so the presenter is already attached by then.
        binding.diaryList.onRestoreInstanceState(savedInstanceState.getParcelable("list_state_ref"));
        Timber.tag(TAG).d("onRestoreInstanceState called");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is removed in onStop and set again here, so child clicks are ignored while
        // the screen is stopped.
        binding.diaryList.setOnChildClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //save presenter state
        outState.putParcelable("presenter_state_ref", presenter.getState());
        outState.putParcelable("list_state_ref", binding.diaryList.onSaveInstanceState());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Saved state is used for a single attach and then cleared, so a stop and restart later
        // attaches the presenter without it.
        if (presenterState == null) {
            presenter.attachView(this);
            Timber.tag(TAG).d("OnStart playstate is  null!");
        } else {
            presenter.attachView(this, presenterState);
            presenterState = null;
            Timber.tag(TAG).d("OnStart playstate is  not null!");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clicks are cut off before the presenter loses its view, so onChildClick cannot reach a
        // detached presenter.
        binding.diaryList.setOnChildClickListener(null);
        presenter.detachView();
    }

    //view methods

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
        // fragment with the panel animations and drops playerController, so back presses and
        // playback states no longer go to the old controller.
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
    public void showTomorrowUnavailable() {
        Toast.makeText(this, R.string.tomorrows_diary_unavailable, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDiaryUnavailable() {
        Toast.makeText(this, R.string.diary_unavailable, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void pausePlayer() {
        presenter.pause();
    }

    @Override
    public void hideLoading() {
        binding.loadingSpinner.hide();
    }

    @Override
    public void showDiary(Story dailyDiaryStory) {
        // A null story leaves the bar showing the diary it already had.
        if (dailyDiaryStory != null) {
            binding.playPauseComponent.setNewDailyDiary(dailyDiaryStory);
        }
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
    public void updatePlayingStory(long packedPosition) {
        // The packed position identifies group and child together, so the adapter can mark the
        // playing story in any season.
        adapter.setPlayingPosition(packedPosition);
    }

    @Override
    public void attachPlayer(PlaybackController playerController) {
        // The panel is bound only when the presenter has a current story; if it has none, the
        // panel just shown is hidden again and a generic error toast appears. syncPlaybackState
        // runs after setStory, so the first state pushed reaches a controller that already has its
        // story.
        if (presenter.getCurrentStory() != null) {
            this.playerController = playerController;
            playerController.setStory(presenter.getCurrentStory());
            presenter.syncPlaybackState();
        } else {
            hidePlayerFragment();
            showGenericError();
        }
    }

    @Override
    public void showSeasons(List<Season> seasons, DailyDiaryProgress progress, boolean hasProgress) {
        // Progress is set before the seasons, so it is already in place when the new season list
        // reaches the adapter.
        adapter.setProgress(progress, hasProgress);
        adapter.setSeasons(seasons);
    }

    @Override
    public void openSubscription(String authorName) {
        startActivity(SubscribeActivity.intentFromDailyDiaryList(this, authorName));
    }

    @Override
    public void setPlayProgress(long progress) {
        binding.playPauseComponent.setProgress(progress);
    }

    private void setUpViews() {
        ImageLoader.with(this).load(2131165385).transition(com.bumptech.glide.load.c.c.c_2.c()).into(binding.backgroundImage);
        // keep only one group expanded at a time
        binding.diaryList.setOnGroupExpandListener(groupPosition -> {
            // For example, with group 2 expanded, expanding group 5 collapses 2 and records 5, and
            // expanding 2 again skips the collapse. On the first expansion expandedGroup is still
            // -1, so collapseGroup receives -1.
            if (groupPosition != expandedGroup) {
                binding.diaryList.collapseGroup(expandedGroup);
            }
            expandedGroup = groupPosition;
        });
        binding.diaryList.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);

        binding.playPauseComponent.setEventListener(this);

        // A fragment already held by the fragment manager, for example after the activity is
        // created again, is given this activity as its listener here, because showPlayerFragment
        // may not run again.
        PlayerFragment playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentByTag("PlayerFragment");
        if (playerFragment != null) {
            playerFragment.setPlayerListener(this);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The selection mark is moved by hand. The previously selected row is unmarked if it is on
        // screen, the clicked row is marked, and then the presenter and the adapter both store the
        // new packed position before the story is selected.
        Story story = adapter.getChild(groupPosition, childPosition);
        long packedPosition = ExpandableListView.getPackedPositionForChild(groupPosition, childPosition);
        int flatListPosition = binding.diaryList.getFlatListPosition(packedPosition);
        long previousPosition = adapter.getSelectedPosition();
        if (previousPosition != -1) {
            //get old child
            try {
                int previousFlatPosition = binding.diaryList.getFlatListPosition(previousPosition);
                // getChildAt takes an index among the rows on screen, so the flat position is
                // offset by the first visible one; for example, flat 12 with first visible 9 gives
                // child 3. A row scrolled off screen gives null and is skipped.
                View previousView = binding.diaryList.getChildAt(previousFlatPosition - binding.diaryList.getFirstVisiblePosition());
                if (previousView != null) {
                    adapter.unmarkSelected(previousView);
                }
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }
        //mark new child
        View view = binding.diaryList.getChildAt(flatListPosition - binding.diaryList.getFirstVisiblePosition());
        if (view != null) {
            adapter.markSelected(view);
        }
        presenter.setSelectedPosition(packedPosition);
        adapter.setSelectedPosition(packedPosition);
        presenter.selectStory(story);
        // Returning false leaves the click unconsumed, so the list's own handling of it still
        // runs.
        return false;
    }
}
