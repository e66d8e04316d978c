/*
 * Drives the subscription paywall screen: onCreate builds a SubscribeViewModel from application
 * services and intent extras, observes its LiveData streams, and then asks it to load data. Each
 * stream delivers a Result whose in-progress, success or error state shows or hides the loading
 * indicator, binds content, or routes the Throwable through onError to a dialog, toast or log.
 * Content goes into one of two inflated layouts, a paged plans layout when plans exist or an
 * empty-plans layout otherwise, and both are sized from the display height. Purchases start in
 * onPurchaseClicked and are completed in onParentalGatePassed. The isStopped flag keeps dialogs
 * from being shown once the activity's state has been saved or it is destroyed.
 */
package com.jalromex.sleepstories.ui.subscribe;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.ImageLoader;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.analytics.purchase.PurchaseAnalyticsInterface;
import com.jalromex.sleepstories.analytics.user.UserAnalyticsInterface;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.billing.BillingManager;
import com.jalromex.sleepstories.data.billing.BillingManagerFactory;
import com.jalromex.sleepstories.data.billing.PurchaseBillingStorage;
import com.jalromex.sleepstories.data.billing.SubscribeScreenConfigManager;
import com.jalromex.sleepstories.data.billing.SubscribeScreenRemoteConfigDataSource;
import com.jalromex.sleepstories.data.billing.SubscriptionRepository;
import com.jalromex.sleepstories.data.billing.parentalgate.ParentalGateEventListener;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.model.PlatformConfigInterface;
import com.jalromex.sleepstories.data.model.ReferralRedeemEligibilityInfo;
import com.jalromex.sleepstories.data.referral.ReferralManager;
import com.jalromex.sleepstories.databinding.SubscribePlansBinding;
import com.jalromex.sleepstories.databinding.SubscribeActivityBinding;
import com.jalromex.sleepstories.databinding.EmptyPlansBinding;
import com.jalromex.sleepstories.util.DimensionUtils;
import com.jalromex.sleepstories.util.connectivity.ConnectivityUtils;
import com.jalromex.sleepstories.shared.exception.AlreadySubscribedException;
import com.jalromex.sleepstories.shared.exception.FeatureNotSupportedException;
import com.jalromex.sleepstories.shared.exception.RetryableException;
import com.jalromex.sleepstories.shared.exception.SubscriptionConfigNotAvailableException;
import com.jalromex.sleepstories.shared.ui.ErrorDialogFragment;
import com.jalromex.sleepstories.shared.ui.base.BaseActivity;
import com.jalromex.sleepstories.ui.account.login.LoginActivity;
import com.jalromex.sleepstories.ui.account.signup.SignUpActivity;
import com.jalromex.sleepstories.ui.webview.WebViewActivity;
import timber.log.Timber;

public class SubscribeActivity extends BaseActivity<SubscribeActivityBinding>
        implements View.OnClickListener, PurchaseClickListener, ParentalGateEventListener {

    /**
     * Created on the first bindPlans call and reused afterwards; null means the plans layout was
     * never shown, which applyPriceText and onDestroy both check.
     */
    private SubscribePlansBinding plansBinding;
    /**
     * Created on the first bindEmptyPlans call; values set inside that first-inflation block are
     * not refreshed on later calls.
     */
    private EmptyPlansBinding emptyPlansBinding;

    /**
     * Filled in onCreate with the real display metrics, which cover the full screen including
     * system bars, and read by the height calculations in both bind methods.
     */
    private DisplayMetrics displayMetrics;
    private SubscribeViewModel viewModel;
    /**
     * True after onSaveInstanceState or onDestroy and false again after onResume; the dialog
     * methods check it because committing a DialogFragment after state has been saved throws
     * IllegalStateException.
     */
    private boolean isStopped;

    private BaseApplication application;
    private AccountManager accountManager;

    /**
     * Keeps the page indicator and the view model in step with the pager; the same instance is
     * registered in bindPlans and unregistered in onDestroy, so it must stay one field rather than
     * a new object per call.
     */
    private ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (plansBinding != null) {
                plansBinding.pageIndicator.setCurrentPage(position);
            }
            viewModel.onPageChanged(position);
        }
    };

    /**
     * Sets result code 30001 for the caller before finishing; showAlreadySubscribed and the upload
     * observer set the same code.
     */
    private void finishWithResult(){
        setResult(30001);
        finish();
    }

    /**
     * isCloseClicked is true for the close button and false for the back key; when the view model
     * asks for an exit dialog, tracking and finishing move to that dialog's miss-out button, so a
     * user who chooses to continue is not tracked as exiting.
     */
    private void exitScreen(boolean isCloseClicked) {
        if (viewModel.isExitDialogNeeded()) {
            showExitDialog(isCloseClicked);
        } else {
            viewModel.trackExit(isCloseClicked);
            finish();
        }
    }

    /**
     * Divides the pixel height by density and truncates, e.g. 2400 px at density 3.0 gives 800 dp.
     */
    private int heightInDp(DisplayMetrics displayMetrics) {
        float density = displayMetrics.density;
        return (int) (displayMetrics.heightPixels / density);
    }

    /**
     * Returns null when the intent has no extras or no referral_info_ref entry; the value goes
     * straight into the view model.
     */
    private ReferralRedeemEligibilityInfo getReferralInfo() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getParcelable("referral_info_ref");
        }
        return null;
    }

    /**
     * Null when the screen was opened without a screen_type extra; callers compare it against
     * REFERRAL, and onCreate logs its name only when it is non-null.
     */
    private ScreenType getScreenType() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return (ScreenType) extras.getSerializable("screen_type");
        }
        return null;
    }

    private void openPrivacyPolicy() {
        startActivity(WebViewActivity.A2(this, "https://www.bedtime-app.example/privacy-policy/?lp"));
    }

    private void openTerms() {
        startActivity(WebViewActivity.A2(this, "https://www.bedtime-app.example/terms-conditions/?lp"));
    }

    /**
     * Runs for each successful initial-info or billing-info result, so it can run several times;
     * inflation and listener wiring happen only on the first call, while adapter, page count,
     * product, subtitle and sizes are reapplied each time.
     */
    private void bindPlans(SubscribeScreenViewData screenViewData) {
        if (plansBinding == null) {
            plansBinding = DataBindingUtil.inflate(
                    getLayoutInflater(),
                    R.layout.subscribe_plans,
                    binding.contentContainer,
                    true);
            plansBinding.setClickListener(this);
            plansBinding.setIsTablet(DimensionUtils.isTablet(this));
        }

        // Runs after inflation so applyPriceText finds plansBinding non-null and writes to the
        // plans purchase view.
        applyPriceText();

        // A new adapter replaces the previous one on every call, so the pager reflects the latest
        // plan list; the indicator count uses the same list size.
        PlansAdapter adapter = new PlansAdapter(screenViewData.plans);
        plansBinding.plansPager.setAdapter(adapter);
        plansBinding.pageIndicator.setPageCount(screenViewData.plans.size());
        plansBinding.plansPager.registerOnPageChangeCallback(pageChangeListener);

        // The login button is shown only to signed-out users, read from account state at bind
        // time.
        if (accountManager.isLoggedIn()) {
            plansBinding.loginButton.setVisibility(View.GONE);
        } else {
            plansBinding.loginButton.setVisibility(View.VISIBLE);
        }

        // The logo image is loaded only when the device is online.
        if (ConnectivityUtils.isOnline(this)) {
            ImageLoader.GlideRequestManager(this).load(R.drawable.subscribe_logo).circleCrop().into(binding.logo);
        }

        Product selectedProduct = screenViewData.selectedProduct;

        // With no selected product the purchase view keeps whatever product and listener an
        // earlier bind gave it.
        if (selectedProduct != null) {
            plansBinding.purchaseView.setProduct(selectedProduct, true);
            plansBinding.purchaseView.setListener(this);
        }

        String subtitle = screenViewData.subtitle;
        // The subtitle is parsed as HTML in legacy mode, so markup in the view data is rendered
        // rather than shown as text.
        plansBinding.subtitle.setText(HtmlCompat.fromHtml(subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Fit the plans area to the screen height in dp
        int height = heightInDp(displayMetrics);
        // Example: at 800 dp tall with multiple_plans_scroll false, the container gets 800 - 40 =
        // 760 dp, converted back to pixels with dpToPx; with it true, the subtitle's measured
        // height is subtracted instead.
        if (getResources().getBoolean(R.bool.multiple_plans_scroll)) {
            height -= plansBinding.subtitle.getMeasuredHeight();
        } else {
            height -= 40;
        }
        ViewGroup.LayoutParams layoutParams = plansBinding.plansContainer.getLayoutParams();
        layoutParams.height = (int) DimensionUtils.dpToPx(height, this);
        plansBinding.plansContainer.setLayoutParams(layoutParams);

        // An empty subtitle gives the title a fixed height of 40 dp.
        if (TextUtils.isEmpty(subtitle)) {
            ViewGroup.LayoutParams layoutParamsTitle = plansBinding.title.getLayoutParams();
            layoutParamsTitle.height = (int) DimensionUtils.dpToPx(40.0F, this);
            plansBinding.title.setLayoutParams(layoutParamsTitle);
        }

        // For referral screens the badge image is loaded into the same logo view after the regular
        // logo, replacing it.
        if (getScreenType() == ScreenType.REFERRAL && ConnectivityUtils.isOnline(this)) {
            ImageLoader.GlideRequestManager(this).load(R.drawable.modal_open_badge).circleCrop().into(binding.logo);
        }
        // Applies pending data-binding expressions such as isTablet and the click listener now
        // rather than on the next frame.
        binding.executePendingBindings();
    }

    /**
     * Chooses the layout by plan count: any plans go to the pager, zero plans to the empty layout.
     */
    private void bindContent(SubscribeScreenViewData screenViewData) {
        if (screenViewData.plans.size() > 0) {
            bindPlans(screenViewData);
        } else {
            bindEmptyPlans(screenViewData);
        }
    }

    /**
     * Title, login-button visibility and images are set only when the layout is first inflated,
     * while subtitle, product, content visibility and height are refreshed on every call.
     */
    private void bindEmptyPlans(SubscribeScreenViewData screenViewData) {
        if (emptyPlansBinding == null) {
            emptyPlansBinding = DataBindingUtil.inflate(
                    getLayoutInflater(),
                    R.layout.empty_plans,
                    binding.contentContainer,
                    true);
            emptyPlansBinding.setClickListener(this);
            emptyPlansBinding.setIsTablet(DimensionUtils.isTablet(this));
            emptyPlansBinding.title.setText(HtmlCompat.fromHtml(screenViewData.title, HtmlCompat.FROM_HTML_MODE_LEGACY));

            if (accountManager.isLoggedIn()) {
                emptyPlansBinding.loginButton.setVisibility(View.GONE);
            } else {
                emptyPlansBinding.loginButton.setVisibility(View.VISIBLE);
            }

            // The image and container views are null-checked, as data binding leaves such fields
            // null when a layout variant lacks the view.
            if (emptyPlansBinding.image != null && ConnectivityUtils.isOnline(this)) {
                ImageLoader.GlideRequestManager(this).load(R.drawable.subscribe_unicorn).circleCrop().into(emptyPlansBinding.image);
            }

            if (ConnectivityUtils.isOnline(this)) {
                ImageLoader.GlideRequestManager(this).load(R.drawable.subscribe_logo).circleCrop().into(binding.logo);
            }
        }

        applyPriceText();

        String subtitle = screenViewData.subtitle;
        emptyPlansBinding.subtitle.setText(HtmlCompat.fromHtml(subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY));
        emptyPlansBinding.content.setVisibility(View.VISIBLE);
        Product selectedProduct = screenViewData.selectedProduct;

        if (selectedProduct != null) {
            // The second argument is false here, where bindPlans passes true.
            emptyPlansBinding.purchaseView.setProduct(selectedProduct, false);
            emptyPlansBinding.purchaseView.setListener(this);
        }

        if (emptyPlansBinding.container != null) {
            // Subtracts half of the subtitle's measured height, e.g. 800 dp minus 100 / 2 gives
            // 750 dp before conversion to pixels.
            int height = heightInDp(displayMetrics) - emptyPlansBinding.subtitle.getMeasuredHeight() / 2;
            ViewGroup.LayoutParams layoutParams = emptyPlansBinding.container.getLayoutParams();
            layoutParams.height = (int) DimensionUtils.dpToPx(height, this);
            emptyPlansBinding.container.setLayoutParams(layoutParams);
        }
        if (getScreenType() == ScreenType.REFERRAL && ConnectivityUtils.isOnline(this)) {
            ImageLoader.GlideRequestManager(this).load(R.drawable.modal_open_badge).circleCrop().into(binding.logo);
        }
        emptyPlansBinding.executePendingBindings();
    }

    /**
     * Writes both strings to the plans purchase view when that layout exists, otherwise to the
     * empty-plans one; if neither layout is inflated yet it does nothing.
     */
    private void applyPriceText() {
        String text = viewModel.getPriceText();
        String subtext = viewModel.getPriceSubtext();
        if (plansBinding != null) {
            plansBinding.purchaseView.setPriceText(text, subtext);

        } else if (emptyPlansBinding != null) {
            emptyPlansBinding.purchaseView.setPriceText(text, subtext);
        }
    }

    /**
     * Shows a long toast, then closes with result code 30001, as finishWithResult does.
     */
    private void showAlreadySubscribed() {
        Toast.makeText(this, getString(R.string.error_already_subscribed), Toast.LENGTH_LONG).show();
        setResult(30001);
        finish();
    }

    @Override
    public void onBackPressed() {
        exitScreen(false);
    }

    /**
     * Continue only records the choice and dismisses the dialog; miss out records the choice and
     * the exit with the original isCloseClicked value, then finishes.
     */
    private void showExitDialog(boolean isCloseClicked) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_leave_subscribe);
        builder.setPositiveButton(R.string.continue_label, (dialog, which) -> {
            viewModel.trackExitAction("continue");
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.miss_out, (dialog, which) -> {
            viewModel.trackExitAction("miss_out");
            viewModel.trackExit(isCloseClicked);
            finish();
        });
        builder.create().show();
    }

    /**
     * Finishes this screen after starting sign-up, so leaving sign-up does not return to this
     * screen.
     */
    private void openSignUp() {
        startActivity(SignUpActivity.newSubscriptionIntent(this));
        finish();
    }

    /**
     * Returns the from_view_key extra or null; it is logged, passed to the view model, and sent
     * with billing loads.
     */
    public String getFromView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getString("from_view_key");
        }
        return null;
    }

    public String getProgramName() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getString("program_name_ref");
        }
        return null;
    }

    public void openLogin() {
        startActivity(LoginActivity.createSubscribeIntent(this, getScreenType()));
    }

    /**
     * Picks the store-specific message from the platform config type, GOOGLE or AMAZON; it shares
     * the subscription_error tag with showSubscriptionError and registers this activity as the
     * dialog listener.
     */
    public void showStoreError() {
        if (!isStopped) {
            String errorMessage = "";
            PlatformConfigInterface platformConfig = ((BaseApplication) getApplication()).getPlatformConfig();
            switch (platformConfig.getType()) {
                case GOOGLE:
                    errorMessage = getString(R.string.error_store_google);
                    break;
                case AMAZON:
                    errorMessage = getString(R.string.error_store_amazon);
                    break;
            }
            ErrorDialogFragment errorDialogFragment = ErrorDialogFragment.newInstance(errorMessage);
            errorDialogFragment.setListener(this);
            errorDialogFragment.show(getSupportFragmentManager(), "subscription_error");
        }
    }

    public void showSubscriptionError() {
        if (!isStopped) {
            ErrorDialogFragment errorDialogFragment = ErrorDialogFragment.newInstance(
                    getString(R.string.error_store_subscription)
            );
            errorDialogFragment.setListener(this);
            errorDialogFragment.show(getSupportFragmentManager(), "subscription_error");
        }
    }

    /**
     * Passing the gate reaches onParentalGatePassed through the listener, which completes the
     * purchase of the same product.
     */
    public void showParentalGate(Product product) {
        if (!isStopped) {
            ParentalGateDialogFragment parentalGateDialogFragment = ParentalGateDialogFragment.newInstance(product);
            parentalGateDialogFragment.setListener(this);
            parentalGateDialogFragment.show(getSupportFragmentManager(), "parental_gate");
        }
    }

    /**
     * Every error is logged and reported to Crashlytics first; only the four listed exception
     * types produce a dialog or toast, and any other type is just recorded.
     */
    public void onError(Throwable throwable) {
        Timber.tag(SubscribeActivity.class.getSimpleName()).d("Error occurred with IAP!");
        Timber.tag(SubscribeActivity.class.getSimpleName()).e(throwable);
        FirebaseCrashlytics.getInstance().recordException(throwable);

        // Retryable and missing-config errors share the generic subscription error dialog.
        if (throwable instanceof RetryableException || throwable instanceof SubscriptionConfigNotAvailableException) {
            showSubscriptionError();
        } else if (throwable instanceof FeatureNotSupportedException) {
            showStoreError();
        } else if (throwable instanceof AlreadySubscribedException) {
            showAlreadySubscribed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                exitScreen(true);
                break;
            case R.id.restore:
                openPrivacyPolicy();
                break;
            case R.id.terms:
                openTerms();
                break;
            // Starts login with the current screen type and closes this screen.
            case R.id.cancel:
                openLogin();
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.modal_header_background));
        application = (BaseApplication) getApplication();

        AnalyticsManager manager = application.getAnalyticsManager();
        BehaviourAnalyticsInterface behaviourAnalytics = manager.getBehaviourAnalytics();
        PurchaseAnalyticsInterface purchaseAnalytics = manager.getPurchaseAnalytics();
        UserAnalyticsInterface userAnalytics = manager.getUserAnalytics();

        // PurchaseBillingStorage is built over the default shared preferences and handed to both
        // the billing manager and the view model.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        accountManager = application.getAccountManager();
        RemoteConfigRepository remoteConfigRepository = application.getRemoteConfigRepository();
        SubscriptionRepository subscriptionRepository = application.getSubscriptionRepository();
        PurchaseBillingStorage purchaseBillingStorage = new PurchaseBillingStorage(pref);
        AppInfoRepository appInfoRepository = application.getAppInfoRepository();
        ReferralManager referralManager = application.getReferralManager();
        displayMetrics = new DisplayMetrics();
        // Real metrics include system decoration areas, so heights computed from them cover the
        // whole display.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        binding.setIsTablet(DimensionUtils.isTablet(getApplicationContext()));
        binding.setClickListener(this);

        SubscribeScreenRemoteConfigDataSource subscribeScreenRemoteConfigDataSource = new SubscribeScreenRemoteConfigDataSource(remoteConfigRepository);
        SubscribeScreenConfigManager subscribeScreenConfigManager = new SubscribeScreenConfigManager(subscribeScreenRemoteConfigDataSource);
        BillingManager billingManager = BillingManagerFactory.createBillingManager(this, purchaseBillingStorage, subscriptionRepository);
        com.mixpanel.android.mpmetrics.p mixpanel = application.getMixpanel();

        Bundle extras = getIntent().getExtras();

        // getScreenType re-reads the extras on each call, here and in the constructor arguments
        // below.
        if (getScreenType() != null) {
            Timber.tag(SubscribeActivity.class.getSimpleName()).d("Subscribe screen shown, type: %s, fromview: %s", getScreenType().getName(), getFromView());
        }

        // Argument order must match the view model constructor; the referral info, screen type and
        // from-view values may each be null.
        viewModel = new SubscribeViewModel(
                application,
                behaviourAnalytics,
                purchaseAnalytics,
                userAnalytics,
                billingManager,
                purchaseBillingStorage,
                subscriptionRepository,
                accountManager,
                appInfoRepository,
                subscribeScreenConfigManager,
                referralManager,
                getReferralInfo(),
                remoteConfigRepository,
                getScreenType(),
                getString(R.string.pricing_average),
                getApplicationContext(),
                getFromView(),
                mixpanel
        );

        // Extras-based state is loaded only when the intent carried extras.
        if (extras != null) {
            viewModel.loadFromExtras();
        }

        // All observers and the loadData call depend on canProceed(true); when it returns false no
        // content is bound.
        if (canProceed(true)) {
            viewModel.initialInfo().observe(this, result -> {
                if (result.isSuccessful()) {
                    hideLoading();
                    Timber.tag(SubscribeActivity.class.getSimpleName()).d("fetching initial info successful");
                    bindContent(result.getData());
                } else if (result.isInProgress()) {
                    Timber.tag(SubscribeActivity.class.getSimpleName()).d("fetching initial info in progress");
                    showLoading();
                } else {
                    hideLoading();
                    onError(result.getError());
                }
            });

            // On success, content is rebound and then loadBillingInfo is called with the
            // from-view, story_id, selected filter and program name extras; story_id falls back to
            // null without extras.
            viewModel.billingInfo().observe(this, result -> {
                if (result.isSuccessful()) {
                    String storyId = extras != null ? extras.getString("story_id", null) : null;
                    hideLoading();
                    Timber.tag(SubscribeActivity.class.getSimpleName()).d("fetching billing info successful");
                    bindContent(result.getData());
                    viewModel.loadBillingInfo(getFromView(), storyId, getSelectedFilter(), getProgramName());

                } else if (result.isInProgress()) {
                    Timber.tag(SubscribeActivity.class.getSimpleName()).d("fetching billing in progress");
                    showLoading();
                } else {
                    hideLoading();
                    onError(result.getError());
                }
            });

            // The result code is set before the status is checked, so any emission, including
            // progress or failure, leaves 30001 for the caller.
            viewModel.uploadBillingResult().observe(this, result -> {
                setResult(30001);
                if (result.isSuccessful()) {
                    hideLoading();
                    Timber.tag(SubscribeActivity.class.getSimpleName()).d("uploading billing successful");
                    // Logged-in users close the screen directly; others go to sign-up, which also
                    // finishes this activity.
                    if (accountManager.isLoggedIn()) {
                        finishWithResult();
                    } else {
                        openSignUp();
                    }
                } else if (result.isInProgress()) {
                    Timber.tag(SubscribeActivity.class.getSimpleName()).d("uploading billing info in progress");
                    showLoading();
                } else {
                    hideLoading();
                    onError(result.getError());
                }
            });

            // Any loading-state emission only hides the loading indicator.
            viewModel.loadingState().observe(this, result -> hideLoading());
            viewModel.parentalGateRequest().observe(this, result -> {
                Product product = result.getProduct();
                // A parental gate request without a product is ignored.
                if (product != null) {
                    showParentalGate(product);
                }
            });
            // Called last so every observer is registered before loading starts.
            viewModel.loadData();

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.subscribe_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStopped = true;
        // Unregisters the page callback only if the plans layout was ever inflated.
        if (plansBinding != null) {
            plansBinding.plansPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
    }

    @Override
    public void onParentalGateDenied() {

    }

    @Override
    public void onParentalGatePassed(Product product) {
        // Hands the gated product to the view model to complete the purchase, with this activity
        // as the context.
        viewModel.completePurchase(this, product);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStopped = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The flag is raised before super so the dialog checks see it as soon as state saving
        // begins.
        isStopped = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPurchaseClicked(Product product) {
        // Called by the purchase view's listener; the view model decides how the purchase
        // proceeds.
        viewModel.initiatePurchase(this, product);
    }

    @Override
    protected String getLogTag() {
        return SubscribeActivity.class.getSimpleName();
    }

    /**
     * Returns the selected_filter extra or null; it is used only as an argument to
     * loadBillingInfo.
     */
    public String getSelectedFilter() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getString("selected_filter");
        }
        return null;
    }
}
