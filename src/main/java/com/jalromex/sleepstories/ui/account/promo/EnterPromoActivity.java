/*
 * Lets a user type a promo or referral code, redeems it through EnterPromoViewModel, and routes
 * onward by the kind of result. setupContent wires app-level managers into the view model and
 * observes its redeem-result and error streams, while submitCode forwards only input of six or
 * more characters. A usable referral-code result opens sign-up or subscribe, any other redeem type
 * shows a toast and returns to settings, and failures are logged through the view model before
 * showing as a snackbar or toast.
 */
package com.jalromex.sleepstories.ui.account.promo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.ApiError;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.filters.ContentRepository;
import com.jalromex.sleepstories.data.model.ReferralRedeemEligibilityInfo;
import com.jalromex.sleepstories.data.model.network.Subscription;
import com.jalromex.sleepstories.databinding.EnterPromoBinding;
import com.jalromex.sleepstories.marketing.deeplinking.DeepLinkNavigator;
import com.jalromex.sleepstories.shared.exception.ReferralRedemptionNotAvailableException;
import com.jalromex.sleepstories.shared.ui.ClickableLinkSpan;
import com.jalromex.sleepstories.shared.ui.LinkClickListener;
import com.jalromex.sleepstories.ui.account.BaseAccountActivity;
import com.jalromex.sleepstories.ui.account.signup.SignUpActivity;
import com.jalromex.sleepstories.ui.settings.SettingsActivity;
import com.jalromex.sleepstories.ui.subscribe.SubscribeIntents;
import com.jalromex.sleepstories.ui.webview.WebViewActivity;

public class EnterPromoActivity
    extends BaseAccountActivity<EnterPromoBinding>
    implements View.OnClickListener, LinkClickListener {

  /**
   * Created in setupContent, so click and observer paths assume that has already run.
   */
  private EnterPromoViewModel viewModel;

  public static Intent newIntent(Context context) {
    return new Intent(context, EnterPromoActivity.class);
  }

  /**
   * Makes only the terms phrase inside the longer sentence tappable; the span reports the "terms"
   * key back through onLinkClicked.
   */
  private void addTermsLink() {
    ClickableLinkSpan termsSpan = new ClickableLinkSpan(getApplicationContext(), this, "terms");
    String text = getString(2131952055);

    SpannableString spannableString = new SpannableString(text);
    // The phrase must occur in the sentence: indexOf returns -1 otherwise, and setSpan rejects a
    // negative start.
    spannableString.setSpan(termsSpan, text.indexOf(getString(2131952056)),
        (text.indexOf(getString(2131952056))
            + getString(2131952056).length()),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    accountLayout.termsText.setText(spannableString);
    accountLayout.termsText.setMovementMethod(LinkMovementMethod.getInstance());
    // Suppresses the selection tint that LinkMovementMethod would paint over the tapped span.
    accountLayout.termsText.setHighlightColor(Color.TRANSPARENT);
  }

  /**
   * A null subscription skips the view-model callback but still shows the success toast and leaves
   * for settings.
   */
  private void showRedeemedSubscription(Subscription subscription) {
    if (subscription != null) {
      viewModel.onCodeRedeemed(subscription.code, subscription.startDate);
    }
    Toast.makeText(this, getString(2131952053), Toast.LENGTH_LONG).show();
    Intent intent = new Intent(this, SettingsActivity.class);
    // CLEAR_TOP reuses an existing settings screen on the back stack and drops the screens above
    // it instead of stacking a second copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  /**
   * A true flag opens sign-up and false opens subscribe; the redeem observer chooses which flag to
   * pass.
   */
  private void navigateAfterReferral(ReferralRedeemEligibilityInfo referralInfo,
      boolean isLoggedIn) {
    if (isLoggedIn) {
      openSignUp(referralInfo);
    } else {
      openSubscribe(referralInfo);
    }
  }

  private void openSubscribe(ReferralRedeemEligibilityInfo info) {
    startActivity(SubscribeIntents.newReferralIntent(this, info));
    finish();
  }

  private void openSignUp(ReferralRedeemEligibilityInfo info) {
    startActivity(SignUpActivity.newReferralIntent(getApplicationContext(), info));
    finish();
  }

  private void openTerms() {
    startActivity(WebViewActivity.createIntent(this, "https://www.storyapp.example/terms-conditions/?lp"));
  }

  private void submitCode() {
    boolean proceed = true;

    // Length is measured on the raw text, untrimmed, so "AB 12 " with its spaces counts as six
    // characters.
    if (contentBinding.codeInput
        .getText()
        .toString()
        .length() < 6) {
      // The label colour doubles as the error indicator; the valid branch restores the normal
      // colour so a corrected code clears the warning.
      contentBinding.codeLabel.setTextColor(getResources().getColor(2131099675));
      proceed = false;
    } else {
      contentBinding.codeLabel.setTextColor(getResources().getColor(2131099960));
    }

    if (proceed) {
      viewModel.redeemCode(contentBinding.codeInput
          .getText()
          .toString());
    }
  }

  @Override
  public void onLinkClicked(String link) {
    if ("terms".equals(link)) {
      openTerms();
    }
  }

  @Override
  protected void setupContent() {
    accountLayout.topText.setText(2131951676);
    // Appends AllCaps to the field's existing filters instead of replacing them, so any filters
    // already on the field keep working.
    InputFilter[] currentFilters = contentBinding.codeInput.getFilters();
    InputFilter[] newFilters = new InputFilter[currentFilters.length + 1];
    System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
    newFilters[currentFilters.length] = new InputFilter.AllCaps();
    contentBinding.codeInput.setFilters(newFilters);

    BaseApplication baseApplication = (BaseApplication) getApplication();
    AnalyticsManager analyticsManager = baseApplication.getAnalyticsManager();
    AccountManager accountManager = baseApplication.getAccountManager();
    ProfileRepository profileRepository = baseApplication.getProfileRepository();
    ContentRepository contentRepository = baseApplication.getContentRepository();

    accountLayout.setClickListener(this);
    contentBinding.setClickListener(this);

    viewModel = new EnterPromoViewModel(profileRepository,accountManager, analyticsManager, contentRepository);
    // The LiveData observer is tied to this activity's lifecycle, so it stops delivering once the
    // activity is destroyed.
    viewModel.getRedeemResult().observe(this, result -> {
      if (result.isSuccessful()) {
        hideProgress();
        contentBinding.submitButton.setEnabled(true);
        // Only the "referral-code" redeem type reads referralResponse; every other type is treated
        // as a subscription grant.
        if ("referral-code".equals(result.getData().redeemType)) {
          if (result.getData().referralResponse.isUsable) {
            // A logged-in account passes false and goes to subscribe; a logged-out one passes true
            // and goes to sign-up.
            if (accountManager.isLoggedIn()) {
              navigateAfterReferral(result.getData().referralResponse, false);
            } else {
              navigateAfterReferral(result.getData().referralResponse, true);
            }
          } else {
            // An unusable referral is reported through the same path as view-model errors, showing
            // the exception's message in a toast.
            this.onError(
                new ReferralRedemptionNotAvailableException(null)
            );
          }
        } else {
          showRedeemedSubscription(result.getData().subscription);
        }
      } else if (result.isInProgress()) {
        showProgress();
        contentBinding.submitButton.setEnabled(false);
      } else {
        hideProgress();
        contentBinding.submitButton.setEnabled(true);
        showApiError(result.getError());
      }
    });

    // The errors stream is separate from redeem results; its handler hides progress but leaves the
    // submit button state alone.
    viewModel.getErrors().observe(this, error -> {
      hideProgress();
      this.onError(error);
    });
  }

  /**
   * Redirect errors get an indefinite snackbar whose action opens the error's redirect URL through
   * the deep-link navigator; all others get a short toast.
   */
  public void showApiError(ApiError apiError) {
    viewModel.logError(new Throwable(apiError.getMessage()));
    if (apiError.isRedirectError()) {
      Snackbar snackbar = Snackbar.make(accountLayout.getRoot(), apiError.getMessage(), Snackbar.LENGTH_INDEFINITE);
      snackbar.setAction(2131951649, view -> {
        BaseApplication baseApplication = (BaseApplication) getApplication();
        startActivity(DeepLinkNavigator.createIntent(this, apiError.getUrlRedirect(), baseApplication.getAccountManager(),
            baseApplication));
      });
      snackbar.show();
    } else {
      Toast.makeText(this, apiError.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void adjustForKeyboard(boolean shown) {

  }

  @Override
  protected int getLayoutResId() {
    return 2131558506;
  }

  @Override
  protected String getScreenName() {
    return "EnterPromoA";
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case 2131362088:
        finish();
        break;
      case 2131362444:
        submitCode();
        break;
    }
  }

  /**
   * Logs through the view model first, then shows the throwable's message to the user.
   */
  public void onError(Throwable error) {
    viewModel.logError(error);
    Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Rebuilt on each onStart, so the span is reapplied whenever the screen becomes visible again.
    addTermsLink();
  }
}
