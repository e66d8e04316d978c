/*
 * Runs the login screen: it builds a LoginPresenter from application-wide dependencies, validates
 * the typed email and password, submits the login, and reacts to the presenter's LiveData streams
 * for login results, confirmation results and errors. Static factory methods record how the screen
 * was opened as intent extras, and the private getters read those extras back for analytics and
 * for choosing where to go after a successful login. When opened with a confirmation type and
 * reference, it also confirms an email or email change on start. The presenter must exist before
 * getFromView runs, which is why initialize creates it before logging the screen view.
 */
package com.jalromex.sleepstories.ui.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.FeatureFlagManager;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AccountState;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.data.account.LoginRequestData;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.player.AutoToggleFavoriteDataSource;
import com.jalromex.sleepstories.data.referral.ReferralManager;
import com.jalromex.sleepstories.databinding.LoginBinding;
import com.jalromex.sleepstories.util.InputValidator;
import com.jalromex.sleepstories.media.service.MediaServiceIntents;
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource;
import com.jalromex.sleepstories.networking.authapi.RetrofitEmailAuthDataSource;
import com.jalromex.sleepstories.networking.restapi.RetrofitProfileDataSource;
import com.jalromex.sleepstories.shared.exception.AccountAlreadyConfirmedException;
import com.jalromex.sleepstories.shared.exception.CodeExpiredException;
import com.jalromex.sleepstories.shared.exception.EmailNotVerifiedException;
import com.jalromex.sleepstories.shared.ui.ClickableLinkSpan;
import com.jalromex.sleepstories.shared.ui.LinkClickListener;
import com.jalromex.sleepstories.ui.MainActivity;
import com.jalromex.sleepstories.ui.account.VerifyEmailActivity;
import com.jalromex.sleepstories.ui.account.BaseAccountActivity;
import com.jalromex.sleepstories.ui.account.forgotpassword.ForgotPasswordActivity;
import com.jalromex.sleepstories.ui.account.promo.EnterPromoActivity;
import com.jalromex.sleepstories.ui.account.signup.SignUpActivity;
import com.jalromex.sleepstories.ui.playback.player.PlayerHolderActivity;
import com.jalromex.sleepstories.ui.settings.SettingsActivity;
import com.jalromex.sleepstories.ui.subscribe.SubscribeIntents;
import com.jalromex.sleepstories.ui.subscribe.ScreenType;
import com.jalromex.sleepstories.ui.webview.WebViewActivity;

import java.util.Locale;

import timber.log.Timber;

/**
 * The binding and accountBinding fields come from BaseAccountActivity; this class registers itself
 * both as the click listener for both bindings and as the link listener for the terms text spans.
 */
public class LoginActivity extends BaseAccountActivity<LoginBinding> implements View.OnClickListener, LinkClickListener {

    /**
     * Assigned from the application in initialize; navigateAfterLogin reads it, so it is null
     * until initialize has run.
     */
    AutoToggleFavoriteDataSource autoToggleFavorite;
    /**
     * Created in initialize; getFromView, the observers and every click handler dereference it.
     */
    private LoginPresenter presenter;

    /**
     * True only when opened through createFavoritesIntent; any intent without extras yields false.
     */
    private boolean isFromFavorites() {

        Intent intent = getIntent();

        if (intent != null && intent.getExtras() != null) {
            return  intent.getBooleanExtra("came_from_favorites_ref", false);
        } else {
            return false;
        }
    }

    /**
     * True only for intents built by createReferralIntent; navigateAfterLogin combines it with the
     * presenter's referral info.
     */
    private boolean isReferralFlow() {

        Intent intent = getIntent();

        if (intent != null && intent.getExtras() != null) {
            return  intent.getBooleanExtra("is_referral_flow", false);
        } else {
            return false;
        }
    }

    private LoginRequestData buildLoginRequest() {
        String email = binding.emailInput.getText().toString().toLowerCase(Locale.ROOT);
        String password = binding.passwordInput.getText().toString();

        return new LoginRequestData(email, password);
    }

    /**
     * An UNCONFIRMED_REFERRAL account state overrides the stored extra with
     * "redeem_referral_code"; the presenter is only consulted when extras exist, and null is
     * returned for an intent without extras.
     */
    private String getFromView() {

        Intent intent = getIntent();

        if (intent != null && intent.getExtras() != null) {

            if (presenter.getAccountState() == AccountState.UNCONFIRMED_REFERRAL) {
                return "redeem_referral_code";
            }

            return  intent.getStringExtra("from_view_ref");
        } else {
            return null;
        }
    }

    /**
     * Sets both the source label and the referral flag, so after login the referral branch of
     * navigateAfterLogin can apply when the presenter has referral info.
     */
    public static Intent createReferralIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from_view_ref", "redeem_referral_code");
        intent.putExtra("is_referral_flow", true);
        return intent;
    }

    public static Intent createSettingsIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from_view_ref", "settings");
        return intent;
    }

    public static Intent createSettingsMenuIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from_view_ref", "settings_menu");
        return intent;
    }

    public static Intent createFavoritesIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("came_from_favorites_ref", true);
        intent.putExtra("from_view_ref", "favorites");
        return intent;
    }

    public static Intent createSignUpIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from_view_ref", "sign_up");
        return intent;
    }

    /**
     * Stores the enum's name so it survives as a plain string extra; a null screen type falls back
     * to the literal "subscribe", which is then passed to the loginShown analytics call.
     */
    public static Intent createSubscribeIntent(Context context, ScreenType subscribeScreenType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from_view_ref", "subscribe");
        intent.putExtra("subscribe_screen_type_ref", subscribeScreenType != null ? subscribeScreenType.name() : "subscribe");
        return intent;
    }

    public static Intent createDeeplinkIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from_view_ref", "deeplink");
        return intent;
    }

    /**
     * Carries LOGIN_REMINDER_PROMPT but no conf_ref, so initialize only shows the reminder toast
     * and notifies the feature flag manager, and never starts a confirmation.
     */
    public static Intent createHomePromptIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("confirmation_type",
                LoginActivity.ConfirmationType.LOGIN_REMINDER_PROMPT);
        intent.putExtra("from_view_ref",
                "home_prompt");
        return intent;
    }

    /**
     * The conf_ref and username extras make initialize call presenter.confirmEmail as soon as the
     * screen is set up.
     */
    public static Intent createConfirmEmailIntent(Context context, String username, String confRef) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("confirmation_type",
                LoginActivity.ConfirmationType.CONFIRM_EMAIL);
        intent.putExtra("conf_ref", confRef);
        intent.putExtra("username_ref", username);
        intent.putExtra("from_view_ref",
                "sign_up");
        return intent;
    }

    /**
     * Same extras as createConfirmEmailIntent, but the CONFIRM_EMAIL_CHANGE type routes initialize
     * to presenter.confirmEmailChange instead.
     */
    public static Intent createConfirmEmailChangeIntent(Context context, String username, String confRef) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("confirmation_type",
                LoginActivity.ConfirmationType.CONFIRM_EMAIL_CHANGE);
        intent.putExtra("conf_ref", confRef);
        intent.putExtra("username_ref", username);
        intent.putExtra("from_view_ref",
                "sign_up");
        return intent;
    }

    /**
     * Returns null for every entry point except createSubscribeIntent, since only that factory
     * sets this extra.
     */
    private String getSubscribeScreenType() {
        return getIntent().getStringExtra("subscribe_screen_type_ref");
    }

    private String getUsername() {

        Intent intent = getIntent();

        if (intent != null && intent.getExtras() != null) {
            return  intent.getStringExtra("username_ref");
        } else {
            return null;
        }
    }

    /**
     * The presenter sees every error first, then the exception type decides the screen: an
     * unverified email opens verification for the typed address, an expired code uses the username
     * extra because the confirmation flow may have no typed input, an already-confirmed account
     * opens the main screen without finishing this one, and anything else only shows the message.
     */
    private void handleError(Throwable error) {
        presenter.onError(error);
        if (error instanceof EmailNotVerifiedException) {
            openVerifyEmail(buildLoginRequest().getEmail());
        } else if (error instanceof CodeExpiredException) {
            Toast.makeText(this, getString(R.string.login_success_verification_code_expired), Toast.LENGTH_LONG).show();
            openVerifyEmail(getUsername());
        } else if (error instanceof AccountAlreadyConfirmedException) {
            openMain();
            showToast(error.getMessage());
        } else {
            showToast(error.getMessage());
        }
    }

    /**
     * Checks run in order and the first match wins: promo, then referral, then favorites, then
     * auto-toggle, then settings. Every branch ends in finish(), so a favorites caller receives
     * RESULT_OK while the other paths start their destination first.
     */
    private void navigateAfterLogin(AccountState accountState) {
        if (accountState == AccountState.UNCONFIRMED_PROMO) {
            startActivity(new Intent(this, EnterPromoActivity.class));
        } else if (accountState == AccountState.UNCONFIRMED_REFERRAL || (isReferralFlow() && presenter.getReferralInfo() != null)) {
            startActivity(SubscribeIntents.createIntent(this, presenter.getReferralInfo()));
        } else if (isFromFavorites()) {
            setResult(Activity.RESULT_OK);
        } else if(shouldToggleAfterLogin()) {
            // Opens the player for the story recorded before login, using the story id held by the
            // shared data source.
            startActivity(PlayerHolderActivity.createDeeplinkIntent(this, autoToggleFavorite.getStoryId()));
        } else {
            // CLEAR_TOP drops any activities above an existing settings screen, so returning there
            // does not stack a second copy.
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    private boolean shouldToggleAfterLogin() {
        return autoToggleFavorite.getToggleAfterLogin();
    }

    /**
     * Auth data sources and the AuthRepository are built fresh for this screen, while the other
     * dependencies are shared instances taken from the application.
     */
    @Override
    protected void initialize() {
        accountBinding.title.setText(R.string.mz_title_login);
        accountBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.heading2_size_settings));

        BaseApplication app = (BaseApplication) getApplication();
        autoToggleFavorite = app.getAutoToggleFavoriteDataSource();
         final CognitoAuthDataSource authDataSource = new CognitoAuthDataSource(app.getCognitoClient());
         final RetrofitEmailAuthDataSource authEmailDataSource = new RetrofitEmailAuthDataSource(app.getRetrofit());
         final RetrofitProfileDataSource profileDataSource = new RetrofitProfileDataSource(app.getRetrofit());
         final AuthRepository authRepository = new AuthRepository(authDataSource, authEmailDataSource, profileDataSource, app.getAuthStorage());
        final AccountManager accountManager = app.getAccountManager();
        final AnalyticsManager analytics = app.getAnalyticsManager();
        final ProfileRepository profileRepository = app.getProfileRepository();
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        FeatureFlagManager featureFlagManager = app.getFeatureFlagManager();
        final RemoteConfigRepository remoteConfig = app.getRemoteConfigRepository();
        final AppInfoRepository appInfo = app.getAppInfoRepository();
        ReferralManager referralManager = app.getReferralManager();
        PolicyRegulationManager policyRegulationManager = app.getPolicyRegulationManager();

        presenter = new LoginPresenter(app, accountManager, authRepository, profileRepository, analytics, appInfo, featureFlagManager, referralManager, remoteConfig, policyRegulationManager);

        accountBinding.setClickListener(this);
        binding.setClickListener(this);

        // Must follow presenter construction, because getFromView asks the presenter for the
        // account state.
        analytics.getAccountAnalytics().loginShown(getFromView(), getSubscribeScreenType());

        // Errors pushed on this stream go through the same handleError path as failed login and
        // confirmation results.
        presenter.getErrors().observe(this, t -> handleError(t));

        // Confirmation only starts when both a type and a conf_ref are present; the reminder
        // prompt needs only the type.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            String confirmationRef = extras.getString("conf_ref");
            LoginActivity.ConfirmationType confirmationType = (LoginActivity.ConfirmationType) extras.getSerializable("confirmation_type");
            if (confirmationType != null) {
                if(confirmationType == LoginActivity.ConfirmationType.LOGIN_REMINDER_PROMPT) {
                    Toast.makeText(this, R.string.login_reminder_toast, Toast.LENGTH_LONG).show();
                    featureFlagManager.onLoginReminderShown();
                }
                if (confirmationRef != null) {
                    final String username = getUsername();
                    // The observer is attached before confirmEmail or confirmEmailChange is
                    // called, so the loading state and final result of this request reach the UI.
                    presenter.getConfirmationResult().observe(this, voidLiveDataResult -> {
                        if (voidLiveDataResult.isSuccessful()) {
                            hideLoading();
                            onConfirmationSucceeded();
                        } else if (voidLiveDataResult.isInProgress()){
                            showLoading();
                        } else {
                            hideLoading();
                            handleError(voidLiveDataResult.getError());
                        }
                    });
                    // LOGIN_REMINDER_PROMPT has no case here; with a conf_ref present it would
                    // attach the observer but start nothing.
                    switch (confirmationType) {
                        case CONFIRM_EMAIL:
                            presenter.confirmEmail(username, confirmationRef);
                            break;
                        case CONFIRM_EMAIL_CHANGE:
                            presenter.confirmEmailChange(username, confirmationRef);
                            break;
                    }
                }
            }

        }

        // The login button is disabled while a result is loading so a second tap cannot send
        // another request, and it is re-enabled on both success and failure. On success the media
        // service starts after navigateAfterLogin has already called finish().
        presenter.getLoginResult().observe(this, liveDataResult -> {
            if (liveDataResult.isSuccess()) {
                Timber.tag("LoginActivity").d("login successful");
                hideLoading();
                navigateAfterLogin(liveDataResult.getData());
                binding.loginButton.setEnabled(true);
                startMediaService();
            } else if (liveDataResult.isLoading()) {
                Timber.tag("LoginActivity").d("login in progress");
                showLoading();
                binding.loginButton.setEnabled(false);
            } else {
                hideLoading();
                handleError(liveDataResult.getException());
                binding.loginButton.setEnabled(true);
            }
        });
    }

    private void openTerms() {
        startActivity(WebViewActivity.createIntent(this, "https://www.legal-pages.example/terms-conditions/?lp"));
    }

    private void openPrivacyPolicy() {
        startActivity(WebViewActivity.createIntent(this, "https://www.legal-pages.example/privacy-policy/?lp"));
    }

    private void openVerifyEmail(String email) {
        email = email != null ? email.replace("-at-", "@") : email;
        startActivity(VerifyEmailActivity.createEmailRefIntent(email, this));
        finish();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Both link titles must appear inside the intro text, because each span's range is found with
     * indexOf and runs for the title's length; the refs "terms" and "privacy" must match the cases
     * in onLinkClicked.
     */
    private void setupTermsText() {
        ClickableLinkSpan clickableTerms = new ClickableLinkSpan(this.getApplicationContext(), this,  "terms");
        ClickableLinkSpan clickablePolicy = new ClickableLinkSpan(this.getApplicationContext(), this, "privacy");

        String text = getString(R.string.mz_intro_terms);
        SpannableString termsString = new SpannableString(text);
        termsString.setSpan(clickableTerms, text.indexOf(getString(R.string.mz_web_terms_title)), text.indexOf(getString(R.string.mz_web_terms_title)) + getString(R.string.mz_web_terms_title).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String policyString = getString(R.string.mz_intro_privacy_policy);
        termsString.setSpan(clickablePolicy, text.indexOf(policyString), text.indexOf(policyString) + policyString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        accountBinding.termsText.setText(termsString);
        // LinkMovementMethod is what lets the TextView route taps to the ClickableLinkSpans; the
        // transparent highlight hides the tap background.
        accountBinding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        accountBinding.termsText.setHighlightColor(Color.TRANSPARENT);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected String getScreenName() {
        return "LoginActivity";
    }

    /**
     * Skipping login tells the presenter before finishing, so no login result is handled
     * afterwards.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginButton:
                validateAndLogin();
                break;
            case R.id.forgotPassword:
                openForgotPassword();
                break;
            case R.id.createAccount:
                openSignUp();
                break;
            case R.id.skipLogin:
                presenter.onSkipLogin();
                finish();
                break;
        }
    }

    private void startMediaService() {
        startService(MediaServiceIntents.createServiceIntent(this));
    }

    private void onConfirmationSucceeded() {
        presenter.onEmailConfirmed();
        Toast.makeText(this, R.string.login_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both checks always run, so an invalid email and an invalid password are flagged together;
     * the email error is set INVISIBLE rather than GONE so the layout keeps its space. Validation
     * uses the raw text, while the request sends the lower-cased email.
     */
    private void validateAndLogin() {
        boolean isValid = true;
        if (!InputValidator.isValidEmail(binding.emailInput.getText().toString())) {
            binding.emailError.setText(getString(R.string.mz_err_invalid_email));
            binding.emailError.setVisibility(View.VISIBLE);
            isValid = false;
        } else {
            binding.emailError.setVisibility(View.INVISIBLE);
        }

        if (!InputValidator.isValidPassword(binding.passwordInput.getText().toString())) {
            Toast.makeText(this, R.string.mz_err_password_too_short, Toast.LENGTH_SHORT).show();
            binding.passwordLabel.setTextColor(getResources().getColor(R.color.mz_error_feedback));
            isValid = false;
        } else {
            binding.passwordLabel.setTextColor(getResources().getColor(R.color.hb_color_53bca4));
        }

        if (isValid) {
            presenter.login(buildLoginRequest());
        }
    }

    private void openSignUp() {
        // Request code 20005 tags the sign-up result; forgot password uses 20004.
        startActivityForResult(new Intent(this, SignUpActivity.class), 20005);
    }

    @Override
    protected void setLoadingVisible(boolean isVisible) {}

    /**
     * Unknown refs are ignored, so only the two spans built in setupTermsText do anything.
     */
    @Override
    public void onLinkClicked(String linkRef) {
        switch (linkRef) {
            case "terms":
                openTerms();
                break;
            case "privacy":
                openPrivacyPolicy();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    /**
     * Rebuilds the terms spans on every start, so they are attached again whenever the screen
     * returns to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setupTermsText();
    }

    /**
     * Hiding the loading indicator before the activity stops avoids leaving a spinner showing when
     * the user comes back.
     */
    @Override
    protected void onStop() {
        hideLoading();
        super.onStop();
    }

    private void openForgotPassword() {
        startActivityForResult(new Intent(this, ForgotPasswordActivity.class), 20004);
    }

    /**
     * Stored as a Serializable extra under "confirmation_type" and cast back in initialize.
     */
    public enum ConfirmationType {
        CONFIRM_EMAIL,
        CONFIRM_EMAIL_CHANGE,
        LOGIN_REMINDER_PROMPT
    }

}
