/*
 * Shows four privacy and marketing switches, fills them from the stored profile and policy state,
 * and sends the user's choices for saving when the save button is pressed.
 * AnalyticsSettingsViewModel does the loading and saving and reports through three result streams
 * (save, profile and policy), plus a separate error stream. The activity observes each stream to
 * toggle the loading indicator and the save button. On a successful save it shows a toast and
 * returns to SettingsActivity. onCreate builds the view model from application services, then
 * starts init and loadSettings before attaching the observers.
 */
package com.jalromex.sleepstories.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.ProfileInfo;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.general.AppInfoDataSource;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.locale.LocaleRepository;
import com.jalromex.sleepstories.databinding.AnalyticsSettingsBinding;
import com.jalromex.sleepstories.networking.restapi.AnalyticAndMarketingSettings;
import com.jalromex.sleepstories.shared.ui.base.BaseActivity;
import com.jalromex.sleepstories.util.DimensionUtils;

public class AnalyticsSettingsActivity extends BaseActivity<AnalyticsSettingsBinding>
		implements View.OnClickListener {

	private AnalyticsSettingsViewModel viewModel;
	private AppInfoDataSource appInfoSource;

	/**
	 * Takes a snapshot of the four switches at the moment of the call into a fresh settings
	 * object. Whatever is on screen is what gets saved, whether the user toggled it or
	 * showProfileSettings or showPolicySettings set it.
	 */
	private AnalyticAndMarketingSettings collectSettings() {

		AnalyticAndMarketingSettings settings = new AnalyticAndMarketingSettings();
		settings.analyticsOptIn = binding.analyticsSwitch.isChecked();
		settings.partnerUpdateOptIn = binding.partnerUpdatesSwitch.isChecked();
		settings.twilightUpdateOptIn = binding.twilightUpdatesSwitch.isChecked();
		settings.optOutOfSale = binding.optOutOfSaleSwitch.isChecked();
		return settings;
	}

	private void showError(Throwable error) {
		showMessage(error.getMessage());
	}

	/**
	 * Runs after a successful save. REORDER_TO_FRONT brings an existing SettingsActivity in the
	 * task forward instead of stacking a second copy, and finish then removes this screen.
	 */
	private void returnToSettings() {
		Toast.makeText(this, 2131951663, Toast.LENGTH_SHORT).show();

		Intent intent = new Intent(this, SettingsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		finish();
	}

	/**
	 * Overwrites all four switches from the profile held by the view model. Because it runs when
	 * the profile result succeeds, any toggles the user made before that point are replaced.
	 */
	private void showProfileSettings() {
		ProfileInfo profile = viewModel.getProfileInfo();

		binding.analyticsSwitch.setChecked(profile.analyticsOptIn);
		binding.partnerUpdatesSwitch.setChecked(profile.partnerUpdateOptIn);
		binding.twilightUpdatesSwitch.setChecked(profile.twilightUpdateOptIn);
		binding.optOutOfSaleSwitch.setChecked(profile.optOutOfSale);
	}

	/**
	 * Sets only the analytics and opt-out-of-sale switches, so the partner and update switches
	 * keep whatever they already show. The opt-out value comes from the app info source, not from
	 * the view model.
	 */
	private void showPolicySettings() {
		PolicyRegulationManager manager = viewModel.getPolicyRegulationManager();

		binding.analyticsSwitch.setChecked(manager.isFullAnalyticsCollectionEnabled());
		binding.optOutOfSaleSwitch.setChecked(appInfoSource.getOptOfOfSale());
	}

	public void showMessage(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Only the save button is handled; any other view routed here through the binding's click
	 * handler is ignored.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.save_button) {
			viewModel.saveSettings(collectSettings());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BaseApplication application = (BaseApplication) getApplication();
		appInfoSource = application.getAppInfoDataSource();
		PolicyRegulationManager manager = application.getPolicyRegulationManager();
		AccountManager accountManager = application.getAccountManager();
		ProfileRepository profileRepository = application.getProfileRepository();
		BehaviourAnalyticsInterface analytics = application.getAnalyticsManager().getBehaviourAnalytics();
		AppInfoRepository appInfoRepository = application.getAppInfoRepository();
		LocaleRepository localeRepository = application.getLocaleRepository();

		viewModel = new AnalyticsSettingsViewModel(
				accountManager,
				profileRepository,
				manager,
				analytics,
				appInfoRepository
		);

		viewModel.init();
		viewModel.loadSettings();

		// All three result streams follow the same pattern. While a request is in progress,
		// loading is shown and save is disabled so a second save cannot start mid-request. Success
		// and failure both hide loading and re-enable save.
		viewModel.getSaveResult().observe(this, result -> {
			if (result.isSuccessful()) {
				hideLoading();
				binding.saveButton.setEnabled(true);

				returnToSettings();
			} else if (result.isInProgress()) {
				showLoading();
				binding.saveButton.setEnabled(false);
			} else {
				hideLoading();
				binding.saveButton.setEnabled(true);

				showError(result.getError());
			}

		});

		// The profile, policy and save streams share one loading indicator and one save button.
		// Whichever stream reports last decides whether the spinner is shown and the button is
		// enabled.
		viewModel.getProfileResult().observe(this, result -> {
			if (result.isSuccessful()) {
				hideLoading();
				binding.saveButton.setEnabled(true);

				showProfileSettings();
			} else if (result.isInProgress()) {
				showLoading();
				binding.saveButton.setEnabled(false);
			} else {
				hideLoading();
				binding.saveButton.setEnabled(true);

				showMessage(result.getErrorMessage());
			}
		});

		viewModel.getPolicyResult().observe(this, result -> {
			if (result.isSuccessful()) {
				hideLoading();
				binding.saveButton.setEnabled(true);

				showPolicySettings();
			} else if (result.isInProgress()) {
				showLoading();
				binding.saveButton.setEnabled(false);
			} else {
				hideLoading();
				binding.saveButton.setEnabled(true);

				showMessage(result.getErrorMessage());
			}
		});

		viewModel.getErrors().observe(this, throwable -> {
			showMessage(throwable.getMessage());
		});

		// Login state and US locale are read once here and pushed into the binding, so changes
		// while the screen is open are not reflected.
		binding.setClickHandler(this);
		binding.setStatusBarHeight(DimensionUtils.getStatusBarHeight(getApplicationContext()));
		binding.setLoggedIn(accountManager.isLoggedIn());
		binding.setUsLocale(localeRepository.isCurrentLocaleUS());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Made here rather than by a ViewModel store, so its requests are disposed here.
		viewModel.onCleared();
	}

	@Override
	protected int getLayoutId() {
		return 2131558430;
	}

	@Override
	protected String getScreenName() {
		return "AnalyticsSettingsA";
	}
}
