/*
 * Runs the scene carousel screen. It builds the pager, adapter, position tracker and a presenter
 * with its repositories, then serves as the presenter's view: it opens screens, shows dialogs and
 * binds the home tile. Clicks, dialog callbacks and scene-loaded events go to the presenter, which
 * calls back into the view methods here. The scene position is shared by the tracker, the
 * saved-state bundle and the scene repository: y3 restores it, v3 writes it to the bundle and x3
 * persists it. y3 must run before w3 and x3, because they use the presenter, tracker and
 * repository it creates.
 */
package com.jalromex.sleepstories.ui.soundscene;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.FeatureFlagManager;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.analytics.user.UserAnalyticsInterface;
import com.jalromex.sleepstories.data.DialogFlowMananger;
import com.jalromex.sleepstories.data.HomeTileResponse;
import com.jalromex.sleepstories.data.OnSubscriptionLinkedListener;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.data.account.DialogStateDataSource;
import com.jalromex.sleepstories.data.account.DialogType;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.billing.SubscribeScreenConfigManager;
import com.jalromex.sleepstories.data.billing.SubscribeScreenRemoteConfigDataSource;
import com.jalromex.sleepstories.data.filters.ContentRepository;
import com.jalromex.sleepstories.data.gdpr.GdprEventListener;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.model.BackgroundMediaMessage;
import com.jalromex.sleepstories.data.model.soundscene.SceneItem;
import com.jalromex.sleepstories.data.referral.ReferralManager;
import com.jalromex.sleepstories.data.soundscene.SceneAssetsFileDataSource;
import com.jalromex.sleepstories.data.soundscene.ScenePositionSharedPrefsDataSource;
import com.jalromex.sleepstories.data.soundscene.SceneRepository;
import com.jalromex.sleepstories.databinding.SceneFragmentBinding;
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource;
import com.jalromex.sleepstories.networking.authapi.RetrofitEmailAuthDataSource;
import com.jalromex.sleepstories.networking.restapi.RetrofitProfileDataSource;
import com.jalromex.sleepstories.shared.ui.ActionDialogFragment;
import com.jalromex.sleepstories.shared.ui.AuthPromptDialog;
import com.jalromex.sleepstories.shared.ui.CancelSubscriptionDialog;
import com.jalromex.sleepstories.shared.ui.GdprDialog;
import com.jalromex.sleepstories.shared.ui.ManageSubscriptionDialog;
import com.jalromex.sleepstories.shared.ui.SubscriptionLinkedDialog;
import com.jalromex.sleepstories.shared.ui.base.BindingFragment;
import com.jalromex.sleepstories.ui.account.VerifyEmailActivity;
import com.jalromex.sleepstories.ui.account.login.LoginActivity;
import com.jalromex.sleepstories.ui.account.promo.PromoExpiredActivity;
import com.jalromex.sleepstories.ui.account.signup.SignUpActivity;
import com.jalromex.sleepstories.ui.contact.ContactActivity;
import com.jalromex.sleepstories.ui.referral.RedeemReferralActivity;
import com.jalromex.sleepstories.ui.referral.ShareReferralActivity;
import com.jalromex.sleepstories.ui.settings.SettingsActivity;
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionActivity;
import com.jalromex.sleepstories.ui.subscribe.SubscribeIntents;
import com.jalromex.sleepstories.util.DimensionUtils;
import com.jalromex.sleepstories.util.ExternalLinks;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.List;

import timber.log.Timber;

public class SceneMainFragment extends BindingFragment<SceneFragmentBinding> implements SceneView,
        View.OnClickListener, SceneSubscriptionListener, GdprEventListener, SceneDialogListener, OnSubscriptionLinkedListener {

    /**
     * Receives scenes in showScenes, and its scene count sizes both the indicator and the starting
     * page index.
     */
    private SceneAdapter mSceneAdapter;
    /**
     * Registered as a page-change listener on the pager, so it follows the current page. Its
     * position is restored in y3, saved in v3 and persisted in x3.
     */
    private ScenePositionTracker mPositionTracker;
    /**
     * Created in y3, attached in w3 and detached in x3. Most clicks and dialog callbacks are
     * forwarded to it.
     */
    private ScenePresenter mPresenter;

    /**
     * Assigned in y3 from the analytics manager and also passed to the dialog flow manager and the
     * presenter.
     */
    private BehaviourAnalyticsInterface mBehaviourAnalytics;

    /**
     * Guards against launching settings twice. openSettings sets it, and u3, w3 and x3 clear it so
     * settings can open again.
     */
    private boolean mSettingsOpening = false;
    /**
     * Holds the dialog that was shown or reused, so hideGdprDialog can dismiss it. It is null when
     * no dialog is tracked.
     */
    private GdprDialog mGdprDialog;
    private BaseApplication mApp;
    /**
     * Persists the scene position in x3 and supplies the stored position in y3 when there is no
     * saved bundle.
     */
    private SceneRepository sceneRepository;

    private void applyPagerPadding() {
        // The dimension is only looked up, it is not applied to any view
        @SuppressWarnings("UnusedDeclaration")
        float sidePadding;
        // Tablets get the quad gap and other devices get the double gap.
        if (DimensionUtils.isTablet(b2())) {
            sidePadding = r2().getDimension(R.dimen.mc_gap_quad);
        } else {
            sidePadding = r2().getDimension(R.dimen.mc_gap_double);
        }
    }

    /**
     * Jumps the pager and the indicator to 1000 times the scene count plus the tracked position,
     * without animation. With 5 scenes and position 2 the index is 5002, which is far from zero
     * and still equals 2 modulo 5 while the position is below the count. The adapter gets the
     * scenes first because the index uses its count.
     */
    private void showScenes(List<SceneItem> scenes) {
        mSceneAdapter.setScenes(scenes);
        binding.sceneMainPagerIndicatorView.setPageCount(mSceneAdapter.getSceneCount());
        binding.sceneMainPagerIndicatorView.c(1000 * mSceneAdapter.getSceneCount() + mPositionTracker.getPosition());
        binding.sceneMainViewPager.setCurrentItem(1000 * mSceneAdapter.getSceneCount() + mPositionTracker.getPosition(), false);
    }

    @Override
    public void openSubscribeOptions() {
        r4(SubscribeIntents.createOptionsIntent(b2()));
    }

    @Override
    public void showSignInDialog() {
        AuthPromptDialog authPrompt = new AuthPromptDialog(true);
        authPrompt.L4(getHostFragmentManager(), "");
    }

    @Override
    public void openSubscribeForResult() {
        // Unlike the other subscribe entries, this one asks for a result, tagged with request code
        // 20001.
        startActivityForResult(SubscribeIntents.createPurchaseIntent(b2()), 20001);
    }

    @Override
    public void loadHomeTile(HomeTileResponse homeTile) {
        mPresenter.onHomeTileLoaded(homeTile);
    }

    @Override
    public void hideGdprDialog() {
        // The null check makes repeated calls harmless, and clearing the field lets showGdprDialog
        // start fresh next time.
        if (mGdprDialog != null) {
            mGdprDialog.dismissDialog();
            mGdprDialog = null;
        }
    }

    @Override
    public void setPagerSwipingEnabled(boolean enabled) {
        binding.sceneMainViewPager.setSwipingEnabled(enabled);
    }

    public void openAmazonSubscription() {
        // Builds a view intent for the store's subscriptions page. showCancelSubscriptionDialog
        // picks this method for the matching store type.
        Intent subscriptionIntent = new Intent(Intent.ACTION_VIEW, ExternalLinks.AMAZON_SUBSCRIPTIONS_URI);
        r4(subscriptionIntent);
    }

    @Override
    public void openSettings() {
        // Calls made before the flag is cleared in u3, w3 or x3 return early, so only the first of
        // several rapid calls builds a settings intent.
        if (mSettingsOpening) return;
        mSettingsOpening = true;
        r4(new Intent(b2(), SettingsActivity.class));
    }

    public void openContact() {
        Intent signupIntent = new Intent(b2(), ContactActivity.class);
        r4(signupIntent);
    }

    public void openGooglePlaySubscription() {
        Intent subscriptionIntent = new Intent(Intent.ACTION_VIEW, ExternalLinks.GOOGLE_PLAY_SUBSCRIPTIONS_URI);
        r4(subscriptionIntent);
    }

    @Override
    public void showManageSubscriptionDialog() {
        ManageSubscriptionDialog manageSubscriptionDialog = new ManageSubscriptionDialog();
        // Confirming the dialog routes to openManageSubscription.
        manageSubscriptionDialog.setOnConfirmListener(this::openManageSubscription);
        manageSubscriptionDialog.L4(getHostFragmentManager(), "");
    }

    public void openManageSubscription() {
        r4(ManageSubscriptionActivity.createIntent(b2()));
    }

    @Override
    public void openShareReferral() {
        // The seen flag is recorded on the account manager before the share intent is built and
        // passed on.
        mApp.getAccountManager().setSeenShareReferralScreen();
        Intent shareReferral = ShareReferralActivity.createIntent(b2());
        r4(shareReferral);
    }

    @Override
    public void showGdprDialog() {
        // If the fragment manager already holds a dialog under this tag, it is reused so a second
        // copy is not shown. The listener is set in both branches, so a reused dialog also reports
        // accept and reject back here.
        GdprDialog gdprDialog = (GdprDialog) getHostFragmentManager().i0("gdpr_dialog_tag");
        if (gdprDialog == null) {
            mGdprDialog = GdprDialog.newInstance();
            mGdprDialog.showDialog(getHostFragmentManager());
        } else {
            mGdprDialog = gdprDialog;
        }
        mGdprDialog.setGdprEventListener(this);
    }

    @Override
    public void showSignUpDialog() {
        AuthPromptDialog authPrompt = new AuthPromptDialog(false);
        authPrompt.L4(getHostFragmentManager(), "");
    }

    @Override
    public void openSignUp() {
        Intent signupIntent = SignUpActivity.createIntent(b2());
        r4(signupIntent);
    }

    @Override
    public void animateIndicatorAlpha(boolean overscrolledToOtherCarouselPage) {
        // The indicator fades to full opacity when overscrolled onto another carousel page and to
        // fully transparent otherwise.
        float targetAlpha = overscrolledToOtherCarouselPage ? 1f : 0f;
        animateAlpha(binding.sceneMainPagerIndicatorView, targetAlpha);
    }

    @Override
    public void bindHomeTile(HomeTileResponse homeTile, boolean isTilePremium, String sceneCategory) {
        // The expired flag is set before bindTile, and the fragment itself is passed as the tile's
        // listener.
        binding.sceneMainHomeTile.setExpired(mApp.isExpired());
        binding.sceneMainHomeTile.bindTile(homeTile, isTilePremium, sceneCategory, this);
    }

    @Override
    public void openVerifyEmail() {
        r4(VerifyEmailActivity.createIntent(b2()));
    }

    @Override
    public void openPromoExpired() {
        r4(new Intent(b2(), PromoExpiredActivity.class));
    }

    @Override
    public void e3() {
        Timber.tag("FLOW").i("onDestroy called in SceneMainFragment");
        // binding can be null at this point. In that case the pager call and the release of the
        // app-wide media player manager are skipped, but the superclass call still runs last.
        if (binding != null) {
            binding.sceneMainViewPager.f();
            getBaseApplication().getMediaPlayerManager().release();
        }
        super.e3();
    }

    @Override
    public void openNotificationSettings() {
        ActionDialogFragment actionDialogFragment = new ActionDialogFragment();
        actionDialogFragment.setOnConfirmListener(() -> {
            Intent intent = new Intent();
            // On API 26 and later the documented package extra is used. API 21 to 25 use the
            // "app_package" and "app_uid" extras instead. Older versions fall back to the app
            // details screen, addressed by a "package:" URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, b2().getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", b2().getPackageName());
                intent.putExtra("app_uid", b2().getApplicationInfo().uid);
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + b2().getPackageName()));
            }
            r4(intent);
        });
        actionDialogFragment.L4(getHostFragmentManager(), "");
    }

    @Override
    public void hideReferralBanner() {
        binding.sceneMainFragmentReferralBanner.setVisibility(View.GONE);
    }

    @Override
    public void openRedeemReferral(String referralCode) {
        r4(RedeemReferralActivity.createIntent(b2(), referralCode));
    }

    @Override
    public void showCancelSubscriptionDialog() {
        CancelSubscriptionDialog manageSubscriptionDialog = new CancelSubscriptionDialog();
        manageSubscriptionDialog.setOnConfirmListener(() -> {
            // Google stores open the platform subscriptions page, the other named store opens its
            // own page, and any other store type opens nothing.
            switch (mApp.getStoreProvider().getType()) {
                case GOOGLE:
                    openGooglePlaySubscription();
                    break;
                case AMAZON:
                    openAmazonSubscription();
                    break;
                default:
                    break;
            }
            // This runs for every store type, including the default case, so the host activity
            // finishes and removes its task either way.
            U1().finishAndRemoveTask();
        });
        manageSubscriptionDialog.L4(getHostFragmentManager(), "");
    }

    @Override
    public void launchIntent(Intent intent) {
        r4(intent);
    }

    @Override
    public void openLogin() {
        r4(LoginActivity.createIntent(b2()));
    }

    @Override
    public void registerTileListener() {
        binding.sceneMainHomeTile.setTileListener(this);
    }

    public void onClick(View view) {
        // Ids other than these three buttons fall through with no effect.
        switch (view.getId()) {
            case R.id.scene_main_btn_nav:
                mPresenter.onNavigationClicked();
                break;
            case R.id.scene_main_btn_home:
                mPresenter.onHomeClicked();
                break;
            case R.id.scene_main_btn_shop:
                mPresenter.onShopClicked();
                break;
        }
    }

    @Override
    public void onGdprAccepted() {
        mPresenter.onGdprAccepted();
    }

    @Override
    public void onGdprRejected() {
        mPresenter.onGdprRejected();
    }

    @Override
    public void onSubscriptionLinkedContacUs() {
        // The analytics event is sent before the contact screen is requested.
        mBehaviourAnalytics.subscriptionAlreadyLinkedContactUs();
        openContact();
    }

    @Override
    public void onSubscriptionLinkedDismissed() {
        mBehaviourAnalytics.subscriptionAlreadyLinkedDismissed();
    }

    @Override
    public void showReferralBanner() {
        binding.sceneMainFragmentReferralBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNavigationRequested(View view) {
        // Tile navigation requests take the same presenter path as the nav button.
        mPresenter.onNavigationClicked();
    }

    @Override
    public void showSubscriptionLinkedDialog(String otherAccountEmail) {
        SubscriptionLinkedDialog subscriptionLinkedDialog = new SubscriptionLinkedDialog(otherAccountEmail);
        subscriptionLinkedDialog.setOnSubscriptionLinkedListener(this);
        subscriptionLinkedDialog.L4(getHostFragmentManager(), "");
        // The shown event is logged after the dialog is requested and carries the other account's
        // email.
        mBehaviourAnalytics.subscriptionAlreadyLinkedShown(otherAccountEmail);
    }

    @Override
    public void openSignUpForm() {
        Intent signupIntent = SignUpActivity.createFormIntent(b2());
        r4(signupIntent);
    }

    @Override
    public void u3() {
        super.u3();
        // Clears the settings guard, sends a PLAY message for background media and reloads
        // subscriptions on every call.
        mSettingsOpening = false;
        getBaseApplication().sendBackgroundMediaMessage(BackgroundMediaMessage.MessageType.PLAY);
        mApp.subscriptionManager.load();
    }

    @Override
    public void openSubscribeTrial() {
        r4(SubscribeIntents.createTrialIntent(b2()));
    }

    @Override
    public void v3(Bundle outState) {
        // The tracker exists only after y3 has run. "position_ref" is the key y3 reads back from
        // the bundle.
        if (mPositionTracker != null) {
            outState.putInt("position_ref", mPositionTracker.getPosition());
        }
        super.v3(outState);
    }

    @Override
    public void openSubscribeUpgrade() {
        r4(SubscribeIntents.createUpgradeIntent(b2()));
    }

    @Override
    public void onScenesLoaded(List<SceneItem> scenes) {
        showScenes(scenes);
    }

    @Override
    public void w3() {
        super.w3();
        // Uses the presenter built in y3. Clearing the guard here lets settings open again after
        // returning.
        mPresenter.attachView(this);
        mSettingsOpening = false;
    }

    @Override
    public void x3() {
        super.x3();
        // Detaches the presenter, then persists the position. y3 restores this value when it has
        // no bundle.
        mPresenter.detachView();
        sceneRepository.saveScenePosition(mPositionTracker.getPosition());
        mSettingsOpening = false;
    }

    @Override
    public void openSubscribeRestore() {
        r4(SubscribeIntents.createRestoreIntent(b2()));
    }

    @Override
    public void y3(View view, Bundle savedInstanceState) {
        super.y3(view, savedInstanceState);
        applyPagerPadding();
        binding.setFragment(this);
        // The adapter gets the fragment as its scene listener before it is attached to the pager.
        mSceneAdapter = new SceneAdapter(a2());
        mSceneAdapter.setSceneListener(this);
        binding.sceneMainViewPager.setAdapter(mSceneAdapter);

        mPositionTracker = new ScenePositionTracker();
        // The tracker is added before the indicator, so on each page change the tracker is
        // notified first.
        binding.sceneMainViewPager.addOnPageChangeListener(mPositionTracker);
        binding.sceneMainViewPager.addOnPageChangeListener(binding.sceneMainPagerIndicatorView);

        // mApp must be set here, because the other view methods read it through its getters.
        mApp = getBaseApplication();

        // Default shared preferences back the data source that stores the scene position.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getAppContext());
        RemoteConfigRepository remoteConfigRepository = mApp.getRemoteConfigRepository();

        SceneAssetsFileDataSource sceneAssetsFileDataSource = new SceneAssetsFileDataSource(getAppContext());
        ScenePositionSharedPrefsDataSource sceneSharedPrefsDataSource = new ScenePositionSharedPrefsDataSource(preferences);
        sceneRepository = new SceneRepository(sceneAssetsFileDataSource, sceneSharedPrefsDataSource);

        CognitoAuthDataSource authCognitoDataSource = new CognitoAuthDataSource(mApp.getCognitoClient());
        RetrofitEmailAuthDataSource authServerDataSource = new RetrofitEmailAuthDataSource(mApp.getRetrofit());
        RetrofitProfileDataSource profileServerDataSource = new RetrofitProfileDataSource(mApp.getRetrofit());

        AuthRepository authRepository = new AuthRepository(authCognitoDataSource, authServerDataSource,
                profileServerDataSource, mApp.getAuthStorage());

        ContentRepository contentRepository = mApp.getContentRepository();

        ReferralManager referralManager = mApp.getReferralManager();
        AnalyticsManager analyticsManager = mApp.getAnalyticsManager();
        mBehaviourAnalytics = analyticsManager.getBehaviourAnalytics();
        UserAnalyticsInterface userAnalytics = analyticsManager.getUserAnalytics();

        AppInfoRepository appInfoRepository = mApp.getAppInfoRepository();
        AccountManager accountManager = mApp.getAccountManager();
        ProfileRepository profileRepository = mApp.getProfileRepository();

        MixpanelAPI mixpanel = MixpanelAPI.getInstance(getAppContext(), y2(R.string.mpMixpanelToken));

        FeatureFlagManager featureFlagManager = mApp.getFeatureFlagManager();
        SubscribeScreenRemoteConfigDataSource subscribeScreenRemoteConfigDataSource = new SubscribeScreenRemoteConfigDataSource(remoteConfigRepository);
        SubscribeScreenConfigManager subscribeScreenConfigManager = new SubscribeScreenConfigManager(subscribeScreenRemoteConfigDataSource);
        PolicyRegulationManager policyRegulationManager = mApp.getPolicyRegulationManager();
        DialogStateDataSource dialogStateDataSource = mApp.getDialogStateDataSource();
        // When the subscription-linked dialog has been shown before, it is marked to show again
        // before the dialog flow manager is built.
        if (dialogStateDataSource.wasDialogAlreadyShown(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT)) {
            dialogStateDataSource.setShouldShowDialog(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT);
        }
        DialogFlowMananger dialogFlowManager = new DialogFlowMananger(policyRegulationManager, appInfoRepository,
                accountManager, mApp.getPurchaseRepository(), featureFlagManager, referralManager, subscribeScreenConfigManager,
                dialogStateDataSource, remoteConfigRepository, mBehaviourAnalytics);

        // A saved bundle takes priority over the repository, so a recreated fragment keeps its
        // in-memory position. On a fresh start the value persisted in x3 is used.
        if (savedInstanceState != null) {
            mPositionTracker.c(savedInstanceState.getInt("position_ref"));
        } else {
            mPositionTracker.c(sceneRepository.getSavedScenePosition());
        }

        // The status bar height is passed to the binding so the layout can offset its content.
        binding.setStatusBarHeight(DimensionUtils.getStatusBarHeight(getAppContext()));
        // The presenter is built last, once every dependency exists. It is attached in w3, not
        // here.
        mPresenter = new SceneMainPresenterImpl(
                mApp,
                userAnalytics,
                mBehaviourAnalytics,
                sceneRepository,
                referralManager,
                policyRegulationManager,
                remoteConfigRepository,
                appInfoRepository,
                dialogFlowManager,
                mixpanel,
                profileRepository,
                accountManager,
                authRepository,
                featureFlagManager,
                contentRepository,
                dialogStateDataSource);
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene;
    }

    @Override
    protected String getScreenName() {
        return "SceneMainFragment";
    }

    /**
     * Nothing to set up here, because all wiring happens in y3.
     */
    @Override
    protected void setupViews() {
    }

}
