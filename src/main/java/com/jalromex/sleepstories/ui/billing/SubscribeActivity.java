/*
 * Shows the subscription upsell screen and hands purchase logic to a SubscribePresenter. onCreate
 * gathers dependencies from the application and builds a BillingManager and the presenter. It then
 * starts the presenter with the entry source and optional story id read from the launching intent.
 * The presenter calls back through the SubscribeView methods to render upsell text and purchase
 * buttons, show error or parental-gate dialogs, open sign-up, or finish. Purchase taps go to the
 * presenter, and passing the parental gate starts the purchase. The stopped flag keeps the dialog
 * methods silent between saving state or destruction and the next resume.
 */
package com.jalromex.sleepstories.ui.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.analytics.purchase.PurchaseAnalyticsInterface;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.UpsellViewManager;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.billing.BillingManagerFactory;
import com.jalromex.sleepstories.data.billing.PurchaseBillingStorage;
import com.jalromex.sleepstories.data.billing.SubscriptionRepository;
import com.jalromex.sleepstories.data.billing.parentalgate.ParentalGateEventListener;
import com.jalromex.sleepstories.data.model.PlatformConfigInterface;
import com.jalromex.sleepstories.data.model.PurchaseButtonViewData;
import com.jalromex.sleepstories.data.model.UpsellViewData;
import com.jalromex.sleepstories.databinding.ActivitySubscribeBinding;
import com.jalromex.sleepstories.shared.ui.BaseActivity;
import com.jalromex.sleepstories.shared.ui.InfoDialog;
import com.jalromex.sleepstories.shared.ui.UpsellPointView;
import com.jalromex.sleepstories.ui.account.signup.SignUpActivity;
import com.jalromex.sleepstories.ui.webview.WebViewActivity;

import java.util.List;

public class SubscribeActivity extends BaseActivity<ActivitySubscribeBinding> implements SubscribeView, View.OnClickListener, PurchaseButtonListener,
                                                                          ParentalGateEventListener {
    private SubscribePresenter presenter;
    /**
     * True from onSaveInstanceState or onDestroy until the next onResume; showAccountError,
     * showGeneralError and showParentalGate do nothing while it is set.
     */
    private boolean stopped;

    @Override
    protected String getAnalyticsName() {
        return "SubscribeActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(createViewModel(this));

        BaseApplication application = (BaseApplication) getApplication();

        RemoteConfigRepository remoteConfigRepository = application.remoteConfigRepository;

        UpsellViewManager upsellViewManager = new UpsellViewManager(remoteConfigRepository);

        AnalyticsManager analyticsManager = new AnalyticsManager(application);
        BehaviourAnalyticsInterface behaviourAnalytics = analyticsManager.getBehaviourAnalytics();
        PurchaseAnalyticsInterface purchaseAnalytics = analyticsManager.getPurchaseAnalytics();

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SubscriptionRepository subscriptionRepository = application.subscriptionRepository;
        AccountManager accountManager = application.getAccountManager();
        PurchaseBillingStorage purchaseBillingStorage =
                new PurchaseBillingStorage(sharedPreferences);
        // getExtras() must not be null here: an intent started without extras, instead of through
        // the factory methods below, would make the next line throw.
        Bundle extras = getIntent().getExtras();
        String fromViewKey = extras.getString(KEY_FROM_VIEW);
        // Only the three story factories set a story id, so for every other entry point the
        // presenter receives null.
        String storyId = extras.getString(KEY_STORY_ID, null);
        BillingManager billingManager =
                BillingManagerFactory.createBillingManager(this, purchaseBillingStorage,
                        subscriptionRepository);
        // The same PurchaseBillingStorage and SubscriptionRepository instances go to both the
        // billing manager and the presenter, so both work on shared storage.
        presenter =
                new SubscribePresenterImpl(application, behaviourAnalytics, purchaseAnalytics,
                        upsellViewManager, billingManager, purchaseBillingStorage,
                        subscriptionRepository, accountManager);
        presenter.start(fromViewKey, storyId);

        // Binding listeners are set only when isReady(true) holds, while purchase buttons built
        // later in showUpsell get this activity as their listener on their own.
        if (isReady(true)) {
            binding.setClickListener((View.OnClickListener) this);
            binding.setPurchaseListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopped is set before presenter.destroy(), so any dialog callback the presenter makes
        // during teardown is ignored.
        stopped = true;
        presenter.destroy();
    }

    private static final String KEY_STORY_ID = "story_id";
    private static final String KEY_FROM_VIEW = "from_view_key";

    /**
     * Each factory tags the intent with a source name that onCreate passes to the presenter as
     * fromViewKey, and the story factories also add the story id.
     */
    public static Intent intentFromDailyDiary(Context context, String storyId) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(KEY_FROM_VIEW, "daily_diary");
        intent.putExtra(KEY_STORY_ID, storyId);
        return intent;
    }

    public static Intent intentFromDailyDiaryList(Context context, String storyId) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(KEY_FROM_VIEW, "daily_diary_list");
        intent.putExtra(KEY_STORY_ID, storyId);
        return intent;
    }

    public static Intent intentFromStory(Context context, String storyId) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(KEY_FROM_VIEW, "story");
        intent.putExtra(KEY_STORY_ID, storyId);
        return intent;
    }

    /**
     * Notification, in-app, settings and promo-expired entries carry no story id.
     */
    public static Intent intentFromNotification(Context context) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(KEY_FROM_VIEW, "Notification");
        return intent;
    }

    public static Intent intentFromInAppNotification(Context context) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(KEY_FROM_VIEW, "InApp Notification");
        return intent;
    }

    public static Intent intentFromSettings(Context context) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(KEY_FROM_VIEW, "Settings");
        return intent;
    }

    public static Intent intentFromPromoExpired(Context context) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(KEY_FROM_VIEW, "promo_expired");
        return intent;
    }

    @Override
    public void onClick(final View view) {
        // Only the terms view is handled, and clicks on any other id are ignored.
        switch (view.getId()) {
            case R.id.terms:
                startActivity(WebViewActivity.createIntent(this, "https://www.app.example/subscription-terms/"));
                break;
        }
    }

    @Override
    public void showAccountError() {
        if (!stopped) {
            // The message stays empty when the platform type is neither AMAZON nor GOOGLE, and the
            // dialog is then built with an empty message.
            String errorMessage = "";
            PlatformConfigInterface platformConfig = ((BaseApplication) getApplication()).platformConfig;
            switch (platformConfig.getType()) {
                case AMAZON:
                    errorMessage = getString(R.string.amazon_account_error);
                    break;
                case GOOGLE:
                    errorMessage = getString(R.string.google_account_error);
                    break;
            }
            InfoDialog info = InfoDialog.newInstance(errorMessage);
            info.setListener(this);
            info.a(xa(), "subscription_error");
        }
    }

    @Override
    public void showGeneralError() {
        if (!stopped) {
            InfoDialog info = InfoDialog.newInstance(getString(R.string.general_error));
            info.setListener(this);
            info.a(xa(), "subscription_error");
        }
    }

    @Override
    public void showParentalGate(PurchaseButtonViewData buttonViewData) {
        if (!stopped) {
            ParentalGateDialog parentalGate = ParentalGateDialog.newInstance(buttonViewData);
            parentalGate.setListener(this);
            parentalGate.a(xa(), "parental_gate");
        }
    }

    @Override
    public void showUpsell(UpsellViewData upsellViewData) {
        hideProgress();
        binding.content.setVisibility(View.VISIBLE);
        // A null or empty title hides the title view instead of showing blank text.
        if (upsellViewData.getTitle() != null && upsellViewData.getTitle().length() != 0) {
            binding.title.setText(upsellViewData.getTitle());
        } else {
            binding.title.setVisibility(View.GONE);
        }
        // Both containers are cleared first, so a repeated showUpsell call replaces the previous
        // points and buttons instead of adding to them.
        binding.upsellPoints.removeAllViews();
        binding.buttons.removeAllViews();
        List<String> upsellPoints = upsellViewData.getUpsellPoints();
        for (int i = 0; i < upsellPoints.size(); i++) {
            UpsellPointView upsellBenefitView = new UpsellPointView(this);
            // The second argument is true only for the last point: with three points, indexes 0
            // and 1 pass false and index 2 passes true.
            upsellBenefitView.bind(upsellPoints.get(i), i == upsellPoints.size() - 1);
            binding.upsellPoints.addView(upsellBenefitView);
        }
        binding.h();
        for (PurchaseButtonViewData buttonViewData : upsellViewData.getButtonConfigs()) {
            // Configs without price text get no view, so the buttons container can hold fewer
            // children than getButtonConfigs() has entries.
            if (buttonViewData.hasPriceText()) {
                PurchaseButtonView button = PurchaseButtonFactory.create(this, buttonViewData);
                button.setListener(this);
                binding.buttons.addView(button);
            }
        }
        applyButtonConstraints(binding.buttons,
                upsellViewData.getButtonConfigs());
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void openSignUp() {
        startActivity(SignUpActivity.createIntent(this));
        finish();
    }

    @Override
    public void purchase(final PurchaseButtonViewData buttonViewData) {
        // Forwards the tapped button's data to the presenter, with this activity as the context.
        presenter.onPurchaseClicked(this, buttonViewData);
    }

    @Override
    public void onParentalGateDenied() {

    }

    @Override
    public void onParentalGatePassed(PurchaseButtonViewData buttonViewData) {
        // presenter is still null if this callback arrives before onCreate assigns it, and
        // progress is shown only when a purchase is started.
        if (presenter != null) {
            showProgress();
            presenter.startPurchase(this, buttonViewData);
        }
    }

    @Override
    public void onPurchaseDismissed() {

    }

    @Override
    public void finishWithResult() {
        // 30001 is the result code the launching activity receives before this screen closes.
        setResult(30001);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Setting stopped before the super call blocks the dialog methods once state has been
        // saved, not only after destroy.
        stopped = true;
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before presenter.resume, so dialog callbacks made during resume are shown again.
        stopped = false;
        presenter.resume(this);
    }

    /**
     * Builds a constraint set from the parent and applies it back to the parent. An empty config
     * list returns early. A single config gets one call on the first child's id. Two or more
     * configs get one call with all child ids from getChildIds, then one call per child. The
     * branch follows the number of configs, not the number of button views that showUpsell
     * actually added.
     */
    private void applyButtonConstraints(ConstraintLayout parent, List<PurchaseButtonViewData> buttonConfigs) {
        android.support.constraint.c_2 constraintSet = new android.support.constraint.c_2();
        if (buttonConfigs.size() < 1) {
            return;
        }

        if (buttonConfigs.size() == 1) {
            constraintSet.c(parent);
            constraintSet.a(parent.getChildAt(0).getId(), 0);
            constraintSet.a(parent);
        } else {
            constraintSet.c(parent);
            constraintSet.a(0, 1, 0, 2, getChildIds(parent), null, 2);
            for (int i = 0; i < parent.getChildCount(); i++) {
                constraintSet.b(parent.getChildAt(i).getId(), 0);
            }
            constraintSet.a(parent);
        }
    }

    private int[] getChildIds(ConstraintLayout parent) {
        // Ids are returned in child order, with one slot per child, so a parent with no children
        // gives an empty array.
        int[] childIds = new int[parent.getChildCount()];
        for (int i1 = 0; i1 < parent.getChildCount(); i1++) {
            childIds[i1] = parent.getChildAt(i1).getId();
        }
        return childIds;
    }

}
