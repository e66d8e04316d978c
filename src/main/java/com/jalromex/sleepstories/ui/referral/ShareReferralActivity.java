/*
 * Lets the user share a referral link. A presenter supplies the message text, the referral data
 * and the share texts, and the share button is enabled once referral data is available. The
 * launching intent records where the screen was opened from and whether the referral must be
 * fetched again. A failed fetch, or a result marking the user as not eligible, shows an error
 * toast and closes the screen.
 */
package com.jalromex.sleepstories.ui.referral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.model.ShareReferral;
import com.jalromex.sleepstories.data.referral.ReferralManager;
import com.jalromex.sleepstories.databinding.ShareReferralBinding;
import com.jalromex.sleepstories.shared.ui.base.BaseActivity;
import com.jalromex.sleepstories.util.StoryIntents;

public class ShareReferralActivity extends BaseActivity<ShareReferralBinding> implements View.OnClickListener {

    private ShareReferralPresenter referralPresenter;

    /**
     * Returns null when the intent has no extras, and that null is passed to the presenter
     * unchanged.
     */
    private String getFromViewKey() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getString("from_view_key");
        }
        return null;
    }

    /**
     * The three factories differ only in the source label and the refresh flag, and only the deep
     * link entry forces a refresh. All three clear any activities above an existing instance of
     * this screen.
     */
    public static Intent createDeeplinkIntent(Context context) {
        Intent intent = new Intent(context, ShareReferralActivity.class);
        intent.putExtra("from_view_key", "deeplink");
        intent.putExtra("require_refresh", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createHomeIntent(Context context) {
        Intent intent = new Intent(context, ShareReferralActivity.class);
        intent.putExtra("from_view_key", "home");
        intent.putExtra("require_refresh", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createSettingsIntent(Context context) {
        Intent intent = new Intent(context, ShareReferralActivity.class);
        intent.putExtra("from_view_key", "settings");
        intent.putExtra("require_refresh",false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected String getScreenName() {
        return "ShareReferralActivity";
    }

    @Override
    protected int getLayoutId() {
        return 2131558444;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication baseApplication = (BaseApplication) getApplication();

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        RemoteConfigRepository remoteConfigRepository = baseApplication.getRemoteConfigRepository();
        ReferralManager referralManager = baseApplication.getReferralManager();
        AnalyticsManager analyticsManager = baseApplication.getAnalyticsManager();

        binding.setClickListener(this);

        referralPresenter = new ShareReferralPresenter(baseApplication.getResourceProvider(), referralManager, analyticsManager, baseApplication.getAccountManager(), remoteConfigRepository);
        // On success the share button is enabled before eligibility is checked; an ineligible
        // result then shows the error and finishes.
        referralPresenter.getShareReferralState().observe(this, result -> {
            if(result.isInProgress()) {
                showLoading();
            } else if(result.isSuccessful()) {
                hideLoading();
                ShareReferral share = result.getData();
                binding.shareButton.setEnabled(true);
                if(!share.isEligible) {
                    showError();
                    finish();
                }
            } else {
                hideLoading();
                showError();
                finish();
            }
        });

        // The message is set immediately, regardless of the load state.
        String message = referralPresenter.getMessage();
        binding.messageText.setText(message);

        String fromView = getFromViewKey();
        referralPresenter.setFromView(fromView);

        // Skips the fetch only when the intent opts out of refresh and the presenter already holds
        // referral data, in which case the button is enabled straight away.
        if(!requireRefresh() && referralPresenter.getShareReferral() != null) {
            binding.shareButton.setEnabled(true);
            return;
        }
        referralPresenter.loadShareReferral();
    }

    private void shareReferralLink(String referralLink) {
        String facebookMessage = referralPresenter.getFacebookMessage();
        String intentMessage = referralPresenter.getShareMessage();
        Intent sendIntent = StoryIntents.createShareIntent(getApplicationContext(), facebookMessage, intentMessage, referralLink);
        startActivity(sendIntent);
    }

    /**
     * Defaults to true both when extras are missing and when the flag is absent, so intents not
     * built by the factories always refetch.
     */
    private boolean requireRefresh() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getBoolean("require_refresh", true);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_navbar_close:
                finish();
                break;
            // The share button is enabled only in the success and cached paths of onCreate, and
            // this reads the link from the presenter's current referral data.
            case R.id.btn_share_referral_link:
                referralPresenter.onShareClicked();
                shareReferralLink(referralPresenter.getShareReferral().referralLink);
                break;
        }
    }

    /**
     * Shows a fixed long toast whatever caused the failure.
     */
    public void showError() {
        Toast.makeText(this, 2131951697, Toast.LENGTH_LONG).show();
    }
}
