/*
 * Shows an upsell screen once a promo or trial has lapsed. setupContent marks the expiry dialog as
 * seen on the account manager, logs the expiry event, and fills the upsell label and button from
 * remote config. One clicked view closes the screen, another replaces it with the subscribe flow,
 * and the terms phrase in the shared account layout opens the terms page in a web view.
 */
package com.jalromex.sleepstories.ui.account.promo;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.model.RemoteConfigMapping;
import com.jalromex.sleepstories.databinding.PromoExpiredBinding;
import com.jalromex.sleepstories.shared.ui.ClickableLinkSpan;
import com.jalromex.sleepstories.shared.ui.LinkClickListener;
import com.jalromex.sleepstories.ui.account.BaseAccountActivity;
import com.jalromex.sleepstories.ui.subscribe.SubscribeIntents;
import com.jalromex.sleepstories.ui.webview.WebViewActivity;

public class PromoExpiredActivity
    extends BaseAccountActivity<PromoExpiredBinding>
    implements View.OnClickListener, LinkClickListener {

  /**
   * Assigned in setupContent and used there to read the upsell text and button label.
   */
  private RemoteConfigRepository remoteConfig;

  private void openSubscribe() {
    startActivity(SubscribeIntents.newIntent(this));
    finish();
  }

  /**
   * Turns just the terms phrase of the sentence into a span that calls onLinkClicked with "terms";
   * the phrase has to appear in the sentence, since indexOf yields -1 otherwise and setSpan
   * rejects that start.
   */
  private void addTermsLink() {
    ClickableLinkSpan termsSpan = new ClickableLinkSpan(getApplicationContext(), this, "terms");
    String text = getString(2131952055);

    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(termsSpan, text.indexOf(getString(2131952056)),
        (text.indexOf(getString(2131952056))
            + getString(2131952056).length()),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    accountLayout.termsText.setText(spannableString);
    accountLayout.termsText.setMovementMethod(LinkMovementMethod.getInstance());
    accountLayout.termsText.setHighlightColor(Color.TRANSPARENT);
  }

  private void openTerms() {
    startActivity(WebViewActivity.createIntent(this, "https://www.storyapp.example/terms-conditions/?lp"));
  }

  @Override
  public void onLinkClicked(String link) {
    if ("terms".equals(link)) {
      openTerms();
    }
  }

  @Override
  protected void setupContent() {
    accountLayout.topText.setText(2131951685);
    BaseApplication baseApplication = (BaseApplication) getApplication();
    AccountManager accountManager = baseApplication.getAccountManager();
    AnalyticsManager analyticsManager = baseApplication.getAnalyticsManager();
    remoteConfig = baseApplication.getRemoteConfigRepository();

    // Recorded as soon as the screen's content is set up, before the user taps anything.
    accountManager.setPromoExpiredDialogSeen();
    analyticsManager
        .getPurchaseAnalytics()
        .logPromoExpired();

    accountLayout.setClickListener(this);
    contentBinding.setClickListener(this);

    String upsellText = remoteConfig.getString(RemoteConfigMapping.TRIAL_EXPIRED_UPSELL_TEXT);
    // The remote text is parsed as HTML with flags 0, the legacy mode, so markup in the config
    // value renders as styled text.
    contentBinding.upsellLabel.setText(HtmlCompat.fromHtml(upsellText, 0));
    contentBinding.upsellButton.setText(remoteConfig.getString(RemoteConfigMapping.TRIAL_EXPIRED_UPSELL_BUTTON));
  }

  @Override
  protected void adjustForKeyboard(boolean shown) {

  }

  @Override
  protected int getLayoutResId() {
    return 2131558509;
  }

  @Override
  protected String getScreenName() {
    return "PromoExpiredA";
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case 2131362088:
        finish();
        break;
      case 2131362567:
        // Finishes after launching subscribe, so backing out of subscribe does not return to this
        // screen.
        openSubscribe();
        break;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Reapplied on every onStart, so the link is restored whenever the activity comes back into
    // view.
    addTermsLink();
  }
}
