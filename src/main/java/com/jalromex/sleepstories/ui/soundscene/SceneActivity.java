/*
 * Hosts the main scene screen: a paging view of sound scenes with a page indicator, a menu of
 * buttons and an overlaid daily diary view. onCreate builds repositories, data sources and
 * managers over Firestore and the default shared preferences and hands them to a
 * ScenePresenterImpl. The presenter drives the screen through the SceneView and SceneNavigator
 * methods while attached between onStart and onStop. Clicks either open other activities directly
 * or go to the presenter, and GDPR choices, diary changes and story-grid results are forwarded to
 * it. The current page survives recreation through the saved instance state.
 */
package com.jalromex.sleepstories.ui.soundscene;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.databinding.SceneActivityBinding;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.notification.marketing.MarketingNotificationHandler;
import com.jalromex.sleepstories.data.DialogFlowMananger;
import com.jalromex.sleepstories.data.billing.SubscriptionSharedPrefsDataSource;
import com.jalromex.sleepstories.data.dailydiary.DailyDiaryManager;
import com.jalromex.sleepstories.data.dailydiary.DailyDiaryProgressSharedPrefsDataSource;
import com.jalromex.sleepstories.data.dailydiary.DailyDiaryRepository;
import com.jalromex.sleepstories.data.dailydiary.FirebaseDailyDiaryDataSource;
import com.jalromex.sleepstories.data.gdpr.GdprEventListener;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.general.AppInfoSharedPrefDataSource;
import com.jalromex.sleepstories.data.model.DailyDiaryViewData;
import com.jalromex.sleepstories.data.model.soundscene.SceneItem;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.soundscene.SceneAssetsFileDataSource;
import com.jalromex.sleepstories.data.soundscene.SceneFirebaseDataSource;
import com.jalromex.sleepstories.data.soundscene.SceneRepository;
import com.jalromex.sleepstories.data.story.FirebaseStoriesDataSource;
import com.jalromex.sleepstories.data.story.StoriesRepository;
import com.jalromex.sleepstories.data.story.ViewedStoriesSharedPrefsDataSource;
import com.jalromex.sleepstories.shared.ui.GdprDialogFragment;
import com.jalromex.sleepstories.shared.ui.base.BaseActivity;
import com.jalromex.sleepstories.ui.account.VerifyEmailActivity;
import com.jalromex.sleepstories.ui.account.promo.PromoExpiredActivity;
import com.jalromex.sleepstories.ui.account.signup.SignUpActivity;
import com.jalromex.sleepstories.ui.billing.SubscribeActivity;
import com.jalromex.sleepstories.ui.onboarding.OnboardingActivity;
import com.jalromex.sleepstories.ui.playback.dailydiary.DailyDiaryListActivity;
import com.jalromex.sleepstories.ui.playback.player.PlayerHolderActivity;
import com.jalromex.sleepstories.ui.playback.playlist.PlaylistActivity;
import com.jalromex.sleepstories.ui.settings.SettingsActivity;
import com.jalromex.sleepstories.ui.storygrid.StoryGridActivity;

import timber.log.Timber;

import java.util.List;

/**
 * Shows the soundscenes and buttons
 *
 */
public class SceneActivity extends BaseActivity<SceneActivityBinding> implements View.OnClickListener, SceneNavigator, SceneView, GdprEventListener {

    // Current presenter instance
    private ScenePresenter presenter;

    // Current adapter for ViewPager
    private SceneAdapter sceneAdapter;

    // Current page changed listener for ViewPager
    private ScenePageTracker pageTracker;

    private int lastPosition=0;
    private BaseApplication app;
    /**
     * The GDPR dialog created or reattached by showGdprDialog; dismissGdprDialog dismisses it and
     * resets this to null.
     */
    private GdprDialogFragment gdprDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateNavigationPadding();

        // Set this activity as click listener
        mBinding.setClickListener(this);

        // Initialize ViewPager
        sceneAdapter = new SceneAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(sceneAdapter);

        // The tracker holds the current page position, which is saved in onSaveInstanceState and
        // read back by showScenes to place the pager.
        pageTracker = new ScenePageTracker();
        mBinding.viewPager.addPageListener(pageTracker);                                // Subscribe to page changes
        mBinding.viewPager.setIndicator(mBinding.pageIndicator);                         // Bind page indicator to ViewPager
        app = (BaseApplication) getApplication();

        // Scenes come from Firestore together with a data source over the app's local asset files.
        SceneRepository sceneRepository = new SceneRepository(new SceneFirebaseDataSource(FirebaseFirestore.getInstance()), new SceneAssetsFileDataSource(getApplicationContext()));
        // One default shared-preferences instance backs the viewed-stories, diary-progress,
        // app-info and subscription data sources below.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        StoriesRepository storiesRepository =
            new StoriesRepository(
                new FirebaseStoriesDataSource(FirebaseFirestore.getInstance()),
                new ViewedStoriesSharedPrefsDataSource
                    (sp));

        // The same diary repository is shared by the diary manager and the app info repository, so
        // both see one progress store.
        DailyDiaryRepository dailyDiaryRepository =
            new DailyDiaryRepository(
                new FirebaseDailyDiaryDataSource(FirebaseFirestore.getInstance()),
                new DailyDiaryProgressSharedPrefsDataSource
                    (sp));

        DailyDiaryManager dailyDiaryManager = new DailyDiaryManager(
            (BaseApplication) getApplication(),
            dailyDiaryRepository
        );

        BehaviourAnalyticsInterface behaviourAnalytics = new AnalyticsManager((BaseApplication) getApplication()).getBehaviourAnalytics();

        AppInfoRepository appInfoRepository = new AppInfoRepository(new AppInfoSharedPrefDataSource(sp), dailyDiaryRepository);

        // The dialog flow manager combines the application's policy manager, app info, account
        // manager and stored subscription data.
        DialogFlowMananger flowMananger = new DialogFlowMananger(app.policyRegulationManager, appInfoRepository, app.getAccountManager(), new SubscriptionSharedPrefsDataSource(sp));
        PolicyRegulationManager policyRegulationManager = ((BaseApplication)getApplication()).policyRegulationManager;

        // Restore state
        if (savedInstanceState != null) {
            // The restored position goes into the tracker before any scenes are shown, so the
            // first showScenes call lands on the page the user left.
            int lastPosition = savedInstanceState.getInt("position_ref");
            pageTracker.setPosition(lastPosition);
        }

        // The presenter gets no view here; attachView in onStart supplies it.
        presenter = new ScenePresenterImpl(this.app,
            behaviourAnalytics,
            sceneRepository,
            storiesRepository,
            dailyDiaryManager,
            policyRegulationManager,
            appInfoRepository,
            flowMananger);

        MarketingNotificationHandler.handle(this);
    }

    /**
     * Moves the menu guideline up from the bottom of the screen, using a larger padding
     * on large screens.
     */
    private void updateNavigationPadding() {
        int padding;

        // Picks the larger dimension resource on large screens, the smaller one otherwise.
        if (isLargeScreen(this)) {
            // if large screen estimated
            padding = (int) getResources().getDimension(R.dimen.navigation_bar_padding_large);
        } else {
            // medium or small
            padding = (int) getResources().getDimension(R.dimen.navigation_bar_padding_small);
        }

        // The guideline is placed this many pixels above the bottom of the layout; the float
        // dimension is truncated to an int.
        mBinding.navigationGuideline.setGuidelineEnd(padding);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in onCreate, or the restore gets the default of 0.
        outState.putInt("position_ref", pageTracker.getPosition());
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onClick(View view) {
        // Clicks from ids not listed here are ignored; only the book button goes through the
        // presenter, the rest start activities directly.
        switch (view.getId()) {
            case R.id.settings_btn:
                openSettings();
                break;

            case R.id.playlist_btn:
                openPlaylist();
                break;

            case R.id.sound_btn:
                openSoundGrid();
                break;

            case R.id.sleep_btn:
                openSleepGrid();
                break;

            case R.id.music_btn:
                openMusicGrid();
                break;

            case R.id.relax_btn:
                openRelaxGrid();
                break;

            case R.id.book_btn:
                presenter.onBookClicked();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop limits presenter callbacks to the time the
        // activity is started.
        presenter.attachView(this);
        app.onSceneStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
    }


    @Override
    protected void onDestroy() {
        // Releases the pager and the application's shared sound player when this activity is
        // destroyed.
        mBinding.viewPager.release();
        ((BaseApplication) getApplication()).getSoundPlayer().release();
        super.onDestroy();
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    private void openPlaylist() {
        startActivity(new Intent(this, PlaylistActivity.class));
    }

    private void openSleepGrid() {
        // All four grid screens share request code 20002, which onActivityResult checks together
        // with result code 30002.
        startActivityForResult(StoryGridActivity.createSleepIntent(this), 20002);
    }

    private void openMusicGrid() {
        startActivityForResult(StoryGridActivity.createMusicIntent(this), 20002);
    }

    private void openRelaxGrid() {
        startActivityForResult(StoryGridActivity.createRelaxIntent(this), 20002);
    }

    private void openSoundGrid() {
        startActivityForResult(StoryGridActivity.createSoundIntent(this), 20002);
    }

    @Override
    public void openDiaryList() {
        startActivity(DailyDiaryListActivity.createIntent(this));
    }

    @Override
    public void openVerifyEmail() {
        startActivity(VerifyEmailActivity.createIntent(this));
    }

    @Override
    public void openPromoExpired() {
        startActivity(new Intent(this, PromoExpiredActivity.class));
    }

    private void showScenes(List<SceneItem> scenes) {
        sceneAdapter.setScenes(scenes);
        mBinding.pageIndicator.setPageCount(sceneAdapter.getSceneCount());
        // Offsets the tracked position by 1000 times the scene count; with 5 scenes and position 2
        // both indicator and pager get 5002, and 5002 minus 1000 times 5 leaves 2, so the same
        // scene offset is kept from a large starting index.
        mBinding.pageIndicator.setSelection(1000 * sceneAdapter.getSceneCount() + pageTracker.getPosition());
        mBinding.viewPager.setPosition(1000 * sceneAdapter.getSceneCount() + pageTracker.getPosition(),false);
    }

    @Override
    public void openSignUp() {
        startActivity(SignUpActivity.createIntent(this));
    }

    @Override
    public void acceptSubscriptionFlow() {
        presenter.acceptSubscriptionFlow();
    }

    @Override
    public void showDiary() {
        // Passes this activity as the diary's listener, so diary changes come back through
        // onDiaryDataChanged.
        mBinding.dailyDiaryView.show(this);
    }

    @Override
    public void hideDiary() {
        mBinding.dailyDiaryView.hide();
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        mBinding.setToolbarVisible(visible);
    }


    @Override
    public void showDiaryView() {
        mBinding.diaryContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public DailyDiaryViewData getDiaryData() {
        return mBinding.dailyDiaryView.getData();
    }

    @Override
    public void setDiaryData(DailyDiaryViewData dailyDiaryFile) {
        mBinding.dailyDiaryView.setData(dailyDiaryFile);
        // The expired flag is read from the application on every data update rather than kept
        // here.
        mBinding.dailyDiaryView.setExpired(((BaseApplication) getApplication()).isExpired());
    }

    @Override
    public void onDiaryDataChanged(DailyDiaryViewData data) {
        presenter.onDiaryDataChanged(data);
    }

    @Override
    public void openPlayer(Story story, long startPosition) {
        Intent intent = new Intent(this, PlayerHolderActivity.class);
        // The player receives the story, the position to start from and a flag marking the
        // playback as a daily diary story.
        intent.putExtra("extra_story", story);
        intent.putExtra("start_position", startPosition);
        intent.putExtra("extra_is_daily_diary", true);
        startActivity(intent);
    }

    @Override
    public void setIndicatorVisible(boolean isVisible) {
        // Fades the indicator to fully visible or fully transparent with the inherited
        // animateAlpha.
        if(isVisible)
            animateAlpha(mBinding.pageIndicator,1);
        else
            animateAlpha(mBinding.pageIndicator,0);
    }

    @Override
    public void setButtonsVisible(boolean isVisible) {
        mBinding.setButtonsVisible(isVisible);
    }

    @Override
    public void setNavigationEnabled(boolean isEnabled) {
        mBinding.setNavigationEnabled(isEnabled);
    }

    @Override
    public void setPagingEnabled(boolean isEnabled) {
        mBinding.viewPager.setSwipingEnabled(isEnabled);
    }

    @Override
    public void setMenuEnabled(boolean isEnabled) {
        mBinding.setMenuEnabled(isEnabled);
    }

    @Override
    public void setSoundEnabled(boolean isEnabled) {
        mBinding.setSoundEnabled(isEnabled);
    }

    @Override
    public void setScenes(List<SceneItem> scenes) {
        showScenes(scenes);
    }

    @Override
    public void showGdprDialog() {
        // Looks up an existing dialog by tag so that after recreation the already shown fragment
        // is reused instead of a second one being shown; the listener is set in both branches so
        // the dialog reports to this instance.
        GdprDialogFragment gdprDialogFragment = (GdprDialogFragment) getSupportFragmentManager().findFragmentByTag("gdpr_dialog_tag");
        if(gdprDialogFragment==null) {
            gdprDialog = GdprDialogFragment.newInstance();
            gdprDialog.show(getSupportFragmentManager());
        }
        else
            gdprDialog = gdprDialogFragment;
        gdprDialog.setListener(this);
    }

    @Override
    public void openSubscription(String message) {
        // Started with request code 20001, which onActivityResult does not act on.
        startActivityForResult(SubscribeActivity.intentFromDailyDiary(this, message), 20001);
    }

    @Override
    public void openOnboarding(){
        startActivity(new Intent(this, OnboardingActivity.class));
    }

    @Override
    public void dismissGdprDialog() {
        // The null check makes repeated dismiss calls do nothing after the first.
        if(gdprDialog!=null) {
            gdprDialog.dismiss();
            gdprDialog = null;
        }
    }

    @Override
    public void onGdprAccepted() {
        presenter.onGdprAccepted();
    }

    @Override
    public void onGdprRejected() {
        presenter.onGdprRejected();
    }

    @Override
    protected String getScreenName() {
        return "SceneActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_soundscene;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Logs the new intent's extras under the activity's tag.
        Timber.tag("SceneActivity").d("onNewIntent called! %s", intent.getExtras());



        // set the new intent as the current one
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a story grid closing with result code 30002 notifies the presenter; every other
        // request or result is dropped here.
        if (requestCode == 20002 && resultCode == 30002) {
            if(presenter!=null) {
                presenter.onStoryGridResult();
            }
        }
    }
}
