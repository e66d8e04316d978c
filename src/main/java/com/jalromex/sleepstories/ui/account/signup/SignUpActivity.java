/*
 * Collects a name, email and password, validates them, and passes them with profile preferences to
 * SignUpViewModel to create an account. Static factories record the source screen, the flow type
 * and an optional heading as intent extras, and private getters read them back with defaults.
 * setupContent builds the view model and observes its results; on success the user is saved and
 * the thanks screen opened. The add-to-favorites flow launches login and thanks for a result under
 * request code 20011 and finishes with result 30004 once either returns OK.
 */
package com.jalromex.sleepstories.ui.account.signup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.ConfigurationCompat;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.data.account.ProfileInfo;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.account.SignUpFlowType;
import com.jalromex.sleepstories.data.account.SignUpRequestData;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.locale.LocaleRepository;
import com.jalromex.sleepstories.data.model.ReferralRedeemEligibilityInfo;
import com.jalromex.sleepstories.data.model.User;
import com.jalromex.sleepstories.databinding.SignUpBinding;
import com.jalromex.sleepstories.util.DimensionUtils;
import com.jalromex.sleepstories.util.InputValidator;
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource;
import com.jalromex.sleepstories.networking.authapi.RetrofitEmailAuthDataSource;
import com.jalromex.sleepstories.networking.restapi.RetrofitProfileDataSource;
import com.jalromex.sleepstories.shared.ui.ClickableLinkSpan;
import com.jalromex.sleepstories.shared.ui.LinkClickListener;
import com.jalromex.sleepstories.ui.account.BaseAccountActivity;
import com.jalromex.sleepstories.ui.account.finalstep.ThanksForSigningUpActivity;
import com.jalromex.sleepstories.ui.account.login.LoginActivity;
import com.jalromex.sleepstories.ui.webview.WebViewActivity;

import java.util.Locale;
import java.util.TimeZone;

public class SignUpActivity
    extends BaseAccountActivity<SignUpBinding>
    implements View.OnClickListener, LinkClickListener {

  /**
   * Created in setupContent; every click path and result handler relies on that having run.
   */
  private SignUpViewModel viewModel;

  /**
   * Reads the fields at call time: the name is trimmed, the email lowercased with Locale.ROOT so
   * locale-specific case rules don't alter it, and the password sent as typed.
   */
  private SignUpRequestData buildRequestData() {
    String name = contentBinding.nameInput.getText().toString().trim();
    String email = contentBinding.emailInput.getText().toString().toLowerCase(Locale.ROOT);
    String password = contentBinding.passwordInput.getText().toString();

    // Uses the first configured locale's toString, such as "en_US" for US English.
    String language =
        ConfigurationCompat.getLocales(getResources().getConfiguration()).
            get(0).toString();
    SignUpRequestData signUpRequestData = new SignUpRequestData(name, email, password, language);
    return signUpRequestData;
  }

  /**
   * Returns null when the intent carries no extras, and signUpShown then receives null as the
   * source.
   */
  private String getFromViewKey() {
    Intent intent = getIntent();
    if (intent != null && intent.getExtras() != null) {
      return intent.getStringExtra("from_view_key");
    }
    return null;
  }

  public static Intent newAddToFavoritesIntent(Context context) {
    Intent intent =  new Intent(context, SignUpActivity.class);
    intent.putExtra("from_view_key", "player");
    intent.putExtra("key_type", SignUpFlowType.ADD_TO_FAVORITES);
    intent.putExtra("top_text", context.getString(2131951680));
    return intent;
  }

  public static Intent newManageDevicesIntent(Context context) {
    Intent intent =  new Intent(context, SignUpActivity.class);
    intent.putExtra("from_view_key", "manage_devices");
    intent.putExtra("key_type", SignUpFlowType.NORMAL);
    return intent;
  }

  public static Intent newIntent(
      Context context,
      String fromViewKey) {
    Intent intent =  new Intent(context, SignUpActivity.class);
    intent.putExtra("from_view_key", fromViewKey);
    intent.putExtra("key_type", SignUpFlowType.NORMAL);
    return intent;
  }

  public static Intent newSettingsIntent(Context context) {
    Intent intent =  new Intent(context, SignUpActivity.class);
    intent.putExtra("from_view_key", "settings_menu");
    intent.putExtra("key_type", SignUpFlowType.NORMAL);
    return intent;
  }

  public static Intent newSubscriptionIntent(Context context) {
    Intent intent = new Intent(context, SignUpActivity.class);
    intent.putExtra("from_view_key", "Subscription");
    intent.putExtra("key_type", SignUpFlowType.NORMAL);
    return intent;
  }

  /**
   * The only factory that sets updated_to_v3, which makes setupContent mark the sign-up dialog as
   * seen.
   */
  public static Intent newHomeIntent(Context context) {
    Intent intent = new Intent(context, SignUpActivity.class);
    intent.putExtra("updated_to_v3", true);
    intent.putExtra("from_view_key", "Home");
    intent.putExtra("key_type", SignUpFlowType.NORMAL);
    return intent;
  }

  /**
   * With extras present but no key_type this returns null, so the == checks in openLogin and
   * onSignUpSuccess fall to their default branches.
   */
  private SignUpFlowType getFlowType() {
    Intent intent = getIntent();
    if (intent != null && intent.getExtras() != null) {
      return  (SignUpFlowType) intent.getSerializableExtra("key_type");
    }
    return SignUpFlowType.NORMAL;
  }

  /**
   * Falls back to the default heading when no factory supplied top_text.
   */
  private String getTopText() {
    Intent intent = getIntent();
    if (intent != null && intent.getExtras() != null) {
      if (intent.hasExtra("top_text")) {
        return intent.getStringExtra("top_text");
      }
    }
    return getString(2131951679);
  }

  public static Intent newReferralIntent(
      Context context,
      ReferralRedeemEligibilityInfo referralInfo) {
    Intent intent =  new Intent(context, SignUpActivity.class);
    intent.putExtra("from_view_key", "redeem_referral_code");
    intent.putExtra("key_type", SignUpFlowType.REDEEM_REFERRAL);
    intent.putExtra("top_text", context.getString(2131951678));
    return intent;
  }

  public static Intent newShareReferralIntent(Context context) {
    Intent intent =  new Intent(context, SignUpActivity.class);
    intent.putExtra("from_view_key", "share_referral_dialog");
    intent.putExtra("key_type", SignUpFlowType.NORMAL);
    intent.putExtra("top_text", context.getString(2131951683));
    return intent;
  }

  public static Intent newPromoIntent(Context context) {
    Intent intent =  new Intent(context, SignUpActivity.class);
    intent.putExtra("key_type", SignUpFlowType.PROMO);
    intent.putExtra("top_text", context.getString(2131951682));
    intent.putExtra("from_view_key", "redeem_code");
    return intent;
  }

  /**
   * Also hides progress, which is how the failure branch of the sign-up observer clears the
   * spinner.
   */
  private void showError(Throwable error) {
    hideProgress();
    viewModel.logError(error);
    showToast(error.getMessage());
  }

  private boolean isUpdatedToV3() {
    Intent intent = getIntent();
    if (intent != null && intent.getExtras() != null) {
      return intent.getBooleanExtra("updated_to_v3", false);
    }
    return false;
  }

  /**
   * Links two phrases in one sentence, each span reporting its own key to onLinkClicked; both
   * phrases must occur in the sentence or indexOf returns -1 and setSpan rejects the range.
   */
  private void addPolicyLinks() {
    ClickableLinkSpan terms = new ClickableLinkSpan(getApplicationContext(), this, "terms");
    ClickableLinkSpan privacy = new ClickableLinkSpan(getApplicationContext(), this, "privacy");

    String text = getString(2131952100);

    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(terms, text.indexOf(getString(2131952133)),
        (text.indexOf(getString(2131952133))
            + getString(2131952133).length()),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    String privacyPolicy = getString(2131952099);
    spannableString.setSpan(privacy, text.indexOf(privacyPolicy),
        (text.indexOf(privacyPolicy)
            + privacyPolicy.length()),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    accountLayout.termsText.setText(spannableString);
    accountLayout.termsText.setMovementMethod(LinkMovementMethod.getInstance());
    accountLayout.termsText.setHighlightColor(Color.TRANSPARENT);
  }

  /**
   * Referral and default flows replace this screen with login; the favorites flow keeps it and
   * waits for login's result under request code 20011.
   */
  private void openLogin() {
    if (getFlowType() == SignUpFlowType.REDEEM_REFERRAL) {
      startActivity(LoginActivity.createReferralIntent(this));
      finish();
    } else if (getFlowType() == SignUpFlowType.ADD_TO_FAVORITES) {
      startActivityForResult(LoginActivity.createFavoritesIntent(this), 20011);
    } else {
      startActivity(LoginActivity.createSignUpIntent(this));
      finish();
    }
  }

  private void openPrivacy() {
    startActivity(WebViewActivity.createIntent(this, "https://www.storyapp.example/privacy-policy/?lp"));
  }

  private void openTerms() {
    startActivity(WebViewActivity.createIntent(this, "https://www.storyapp.example/terms-conditions/?lp"));
  }

  /**
   * All three checks run before deciding, so every invalid field is flagged at once rather than
   * only the first.
   */
  private void submitForm() {
    boolean proceed = true;

    // The bound is on the trimmed name: "  Al  " trims to "Al", two characters, and is rejected,
    // as is anything over 25.
    if (contentBinding.nameInput.getText().toString().trim().length() < 3
        || contentBinding.nameInput.getText().toString().trim().length() > 25) {
      contentBinding.nameError.setText(getString(2131952009));
      contentBinding.nameError.setVisibility(View.VISIBLE);
      proceed = false;
    } else {
      // INVISIBLE rather than GONE keeps the error row's space, so the form doesn't shift as
      // errors appear and clear.
      contentBinding.nameError.setVisibility(View.INVISIBLE);
    }

    if (!InputValidator.isValidEmail(contentBinding.emailInput.getText().toString())) {
      contentBinding.emailError.setText(getString(2131951835));
      contentBinding.emailError.setVisibility(View.VISIBLE);
      proceed = false;
    } else {
      contentBinding.emailError.setVisibility(View.INVISIBLE);
    }

    if (!InputValidator.isValidPassword(contentBinding.passwordInput.getText().toString())) {
      Toast.makeText(this, 2131952034, Toast.LENGTH_SHORT).show();
      // The password hint colour marks the failure alongside the toast; a valid password restores
      // the normal colour.
      contentBinding.passwordHint.setTextColor(getResources().getColor(2131099675));
      proceed = false;
    } else {
      contentBinding.passwordHint.setTextColor(getResources().getColor(2131099960));
    }

    // The profile is built on every submit, even when validation fails and it goes unused.
    Locale locale =
        ConfigurationCompat.getLocales(getResources().getConfiguration()).
            get(0);
    // Lowercases the platform enum's name for the profile's platform field.
    String platform = ((BaseApplication) getApplication()).getPlatform().getType().name().toLowerCase();
    ProfileInfo profileInfo = new ProfileInfo.Builder()
        .analyticsOptIn(viewModel.isAnalyticsOptIn())
        .optOutOfSale(viewModel.isOptedOutOfSale())
        .twilightUpdateOptIn(contentBinding.twilightUpdatesCheckBox.isChecked())
        .partnerUpdateOptIn(contentBinding.partnerUpdatesCheckBox.isChecked())
        .platform(platform)
        .country(locale.getCountry())
        .appVersion(getResources()
            .getString(2131952153, "4.6.2", 814))
        .timezone(TimeZone.getDefault().getID())
        .build();

    if (proceed) {
      viewModel.signUp(buildRequestData(), profileInfo);
    }
  }

  @Override
  public void onLinkClicked(String link) {
    switch (link) {
      case "terms":
        openTerms();
        break;
      case "privacy":
        openPrivacy();
        break;
    }
  }

  @Override
  protected void adjustForKeyboard(boolean shown) {
    // Converts the root height from pixels to dp so the thresholds match across screen densities.
    int height = (int) DimensionUtils.pxToDp(accountLayout.getRoot().getHeight(), getApplicationContext());
    // Changes apply only when the keyboard is shown, and thresholds stack: at 550 dp the header
    // goes and compact mode starts, while the top icon and text stay until 500 dp or less.
    if (shown) {
      if (height <= 640) {
        accountLayout.headerImage.setVisibility(View.GONE);
        accountLayout.headerSpacer.setVisibility(View.GONE);
      }

      if (height <= 600) {
        accountLayout.setCompactMode(true);
      }

      if (height <= 500) {
        accountLayout.topIcon.setVisibility(View.GONE);
        accountLayout.topText.setVisibility(View.GONE);
      }
    }
  }

  @Override
  protected void setupContent() {
    BaseApplication baseApplication = (BaseApplication) getApplication();
    // Builds a fresh AuthRepository per activity from Cognito, Retrofit email-auth and profile
    // data sources plus the app's auth storage; the other managers come from the application.
    CognitoAuthDataSource cognitoDataSource =
        new CognitoAuthDataSource(baseApplication.getCognitoClient());

    RetrofitEmailAuthDataSource authDataSource =
        new RetrofitEmailAuthDataSource(baseApplication.getRetrofit());

    RetrofitProfileDataSource profileDataSource =
        new RetrofitProfileDataSource(baseApplication.getRetrofit());

    AuthRepository authRepo = new AuthRepository(cognitoDataSource, authDataSource,
        profileDataSource, baseApplication.getAuthStorage());
    AccountManager accountManager = baseApplication.getAccountManager();
    ProfileRepository profileRepository = baseApplication.getProfileRepository();
    AnalyticsManager analyticsManager = baseApplication.getAnalyticsManager();

    PolicyRegulationManager policyRegulationManager = baseApplication.getPolicyRegulationManager();

    LocaleRepository localeRepository = baseApplication.getLocaleRepository();
    AppInfoRepository appInfoRepository = baseApplication.getAppInfoRepository();

    // Logs the screen as shown with its source key before the view model exists.
    analyticsManager.getAccountAnalytics().signUpShown(getFromViewKey());
    viewModel =  new SignUpViewModel(accountManager, authRepo, profileRepository, analyticsManager, policyRegulationManager, appInfoRepository);

    accountLayout.setClickListener(this);
    contentBinding.setClickListener(this);
    // Both marketing opt-ins start checked unless the locale is a data-protection locale, where
    // they start unchecked.
    contentBinding.partnerUpdatesCheckBox.setChecked(!localeRepository.isDataProtectionLocale());
    contentBinding.twilightUpdatesCheckBox.setChecked(!localeRepository.isDataProtectionLocale());

    // Success re-enables the button and moves on; in progress disables it against duplicate
    // submits; failure re-enables it and lets showError hide progress.
    viewModel.getSignUpResult().observe(this, result -> {
      if (result.success) {
        hideProgress();
        contentBinding.signUpButton.setEnabled(true);
        onSignUpSuccess();
      } else if (result.inProgress) {
        showProgress();
        contentBinding.signUpButton.setEnabled(false);
      } else {
        contentBinding.signUpButton.setEnabled(true);
        showError(result.getError());
      }
    });

    viewModel.getErrors().observe(this, error -> showError(error));

    accountLayout.topText.setText(getTopText());

    // Only intents from newHomeIntent carry this flag.
    if (isUpdatedToV3()) {
      accountManager.setSignUpDialogSeen();
    }
  }

  @Override
  protected int getLayoutResId() {
    return 2131558512;
  }

  @Override
  protected String getScreenName() {
    return "SignUpActivity";
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case 2131362088:
        viewModel.logSignUpClosed();
        finish();
        break;
      case 2131362564:
        submitForm();
        break;
      case 2131362250:
        openLogin();
        break;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    addPolicyLinks();
  }

  public void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Rebuilds the request data from the form fields as they stand now instead of reusing what was
   * submitted.
   */
  public void onSignUpSuccess() {
    SignUpRequestData signUpRequestData = buildRequestData();
    User user = new User(signUpRequestData.getEmail(), signUpRequestData.getName());
    viewModel.saveSignedUpUser(user, getFlowType());
    // RESULT_OK is set before leaving so a caller that started this for a result sees success even
    // when the flow finishes here.
    setResult(RESULT_OK);

    Intent intent = ThanksForSigningUpActivity.createIntent(buildRequestData().getEmail(), this);
    // The favorites flow stays open to await the thanks screen's result; other flows finish right
    // after starting it.
    if (getFlowType() == SignUpFlowType.ADD_TO_FAVORITES) {
      startActivityForResult(intent, 20011);
    } else {
      startActivity(intent);
      finish();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 20011 covers both login and thanks in the favorites flow; an OK from either
    // replaces the result with 30004 and closes this screen.
    if (requestCode == 20011
        && resultCode == RESULT_OK) {
      setResult(30004);
      finish();
    }
  }
}
