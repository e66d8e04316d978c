/*
 * Lets the user redeem a referral code. A presenter checks eligibility using the key code and
 * optional referral info from the launching intent, and the result is shown as a message naming
 * the code's owner. The redeem button stays disabled until eligibility succeeds, and a failed
 * check shows the error and closes the screen. Redeeming sends logged-in users to the subscribe
 * screen and others to sign-up, closing this screen in both cases. Leaving by the back key or the
 * navigation bar back button goes through a confirmation dialog whose choice is reported to the
 * presenter.
 */
package com.jalromex.sleepstories.ui.referral;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.GlideApp;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.model.ReferralRedeemEligibilityInfo;
import com.jalromex.sleepstories.data.referral.ReferralManager;
import com.jalromex.sleepstories.databinding.RedeemReferralBinding;
import com.jalromex.sleepstories.ui.account.BaseAccountActivity;
import com.jalromex.sleepstories.ui.account.signup.SignUpActivity;
import com.jalromex.sleepstories.ui.subscribe.SubscribeIntents;
import com.jalromex.sleepstories.util.network.ConnectivityUtils;

public class RedeemReferralActivity extends BaseAccountActivity<RedeemReferralBinding> implements View.OnClickListener {

    private ReferralRedeemPresenter referralPresenter;
    private AppInfoRepository appInfoRepository;
    private AccountManager accountManager;

    /**
     * Intents from this factory mark the source as a deep link and request a refresh, but they
     * carry no referral info, so getReferralInfo returns null for them.
     */
    public static Intent createIntent(Context context, String keyCode) {
        Intent intent = new Intent(context, RedeemReferralActivity.class);
        intent.putExtra("from_view_key", "deeplink");
        intent.putExtra("key_code", keyCode);
        intent.putExtra("require_refresh", true);
        return intent;
    }

    @Override
    protected String getScreenName() {
        return "RedeemReferralA";
    }

    @Override
    protected void setSignUpMode(boolean isSignUp) { }

    @Override
    protected int getContentLayoutId() {
        return 2131558510;
    }

    @Override
    protected void setupContent() {
        BaseApplication baseApplication = (BaseApplication) getApplication();
        appInfoRepository = baseApplication.getAppInfoRepository();
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        RemoteConfigRepository remoteConfigRepository = baseApplication.getRemoteConfigRepository();
        accountManager = baseApplication.getAccountManager();
        ReferralManager referralManager = baseApplication.getReferralManager();
        AnalyticsManager analyticsManager = baseApplication.getAnalyticsManager();

        // Both the outer binding and the content binding route clicks to onClick, which handles
        // the redeem and back buttons.
        binding.setClickListener(this);
        contentBinding.setClickListener(this);

        binding.firstFeatureIcon.setImageDrawable(getDrawable(2131230820));
        binding.secondFeatureIcon.setImageDrawable(getDrawable(2131230899));
        binding.thirdFeatureIcon.setImageDrawable(getDrawable(2131230903));
        binding.headerText.setText(getString(2131951657));
        binding.profileImage.setVisibility(View.VISIBLE);

        // The profile image is loaded only when online; offline the view is made visible without
        // an image being set here.
        if(ConnectivityUtils.isOnline(this)) {
            GlideApp.with(this)
                    .load(2131231423)
                    .Z0()
                    .into(binding.profileImage);
        }

        referralPresenter = new ReferralRedeemPresenter(baseApplication.getResourceProvider(), referralManager, analyticsManager, baseApplication.getAccountManager(), remoteConfigRepository);
        // Any result that is neither in progress nor successful counts as a failure: the error
        // toast is shown and the activity finishes.
        referralPresenter.getEligibility().observe(this, result -> {
            if(result.isInProgress()) {
                showLoading();
            } else if(result.isSuccessful()) {
                hideLoading();
                showEligibility(result.getData());
                contentBinding.redeemButton.setEnabled(true);
            } else {
                hideLoading();
                showError(result.getError());
                finish();
            }
        });
        // Either argument may be null when the intent has no extras.
        referralPresenter.checkEligibility(getKeyCode(), getReferralInfo());
    }

    public String getKeyCode() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getString("key_code");
        }
        return null;
    }

    public ReferralRedeemEligibilityInfo getReferralInfo() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getParcelable("key_referral_info");
        }
        return null;
    }

    private void showError(Throwable error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Back never closes the screen directly; it opens the same confirmation dialog as the
     * navigation bar button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_redeem:
                // The redeem click is reported before the user is routed by login state.
                referralPresenter.onRedeemClicked();
                if(accountManager.isLoggedIn()) {
                    openSubscribe();
                } else {
                    openSignUp();
                }
                break;
            case R.id.btn_navbar_back:
                confirmExit();
                break;
        }
    }

    private void openSignUp() {
        Intent intent = SignUpActivity.createIntent(getApplicationContext(), referralPresenter.getReferralSource());
        startActivity(intent);
        finish();
    }

    private void openSubscribe() {
        appInfoRepository.hasShownSubscribeDaily();
        Intent startSubscribeScreen = SubscribeIntents.createIntent(getApplicationContext(), referralPresenter.getReferralSource());
        startActivity(startSubscribeScreen);
        finish();
    }

    /**
     * Choosing "continue" only dismisses the dialog and keeps the user here, while choosing "miss
     * out" closes the activity. Each choice is reported to the presenter with its label.
     */
    private void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RedeemReferralActivity.this);
        builder.setMessage(2131951942);
        builder.setPositiveButton(2131951819, (dialog, id) -> {
            referralPresenter.onLeaveDialogAction("continue");
            dialog.dismiss();
        });
        builder.setNegativeButton(2131951820, (dialog, id) -> {
            referralPresenter.onLeaveDialogAction("miss_out");
            finish();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showEligibility(ReferralRedeemEligibilityInfo info) {
        // A missing owner name becomes an empty string, so a template such as "Gift from %@"
        // becomes "Gift from " instead of containing null.
        String referralOwnerName = info.referralCodeOwnerName != null ? info.referralCodeOwnerName : "";

        String message = referralPresenter.getRedeemMessage().replace("%@", referralOwnerName);

        // Compact HTML mode is passed on API 24 and above; older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentBinding.messageText.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        } else {
            contentBinding.messageText.setText(Html.fromHtml(message));
        }

        // Users who had a trial before get an additional long toast on top of the message.
        if(info.userHadTrialBefore) {
            Toast.makeText(this, 2131952063, Toast.LENGTH_LONG).show();
        }
    }
}
