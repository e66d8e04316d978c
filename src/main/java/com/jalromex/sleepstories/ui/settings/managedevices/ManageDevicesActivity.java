/*
 * Lists the account's devices in three fixed device views and lets the user remove one after a
 * confirmation dialog. Devices load through ManageDevicesViewModel, whose device state stream
 * repaints the views and toggles the loading indicator. The three device views report taps to
 * onDeviceSelected, which opens the removal dialog; confirming passes the device to the view
 * model. The activity builds the auth repository it needs from application services in onCreate.
 */
package com.jalromex.sleepstories.ui.settings.managedevices;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.data.model.DeviceInfo;
import com.jalromex.sleepstories.databinding.ManageDevicesBinding;
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource;
import com.jalromex.sleepstories.networking.authapi.RetrofitEmailAuthDataSource;
import com.jalromex.sleepstories.networking.restapi.RetrofitProfileDataSource;
import com.jalromex.sleepstories.shared.ui.base.BaseActivity;
import com.jalromex.sleepstories.util.DimensionUtils;

import java.util.List;

public class ManageDevicesActivity extends BaseActivity<ManageDevicesBinding> implements DeviceSelectionListener, View.OnClickListener {

	private ManageDevicesViewModel viewModel;
	/**
	 * Holds at most one removal dialog, so that one can be replaced in showRemoveDialog and
	 * cancelled in onDestroy.
	 */
	private AlertDialog dialog;

	private void removeDevice(DeviceInfo device) {
		viewModel.removeDevice(device);
	}

	/**
	 * A dialog still showing is cancelled before a new one is built, so two taps on different
	 * devices leave only the latest confirmation. The device is captured by the positive button's
	 * lambda, so confirming removes exactly the device named in the message.
	 */
	private void showRemoveDialog(DeviceInfo device) {
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
			dialog = null;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(2131951817);
		builder.setMessage(getString(2131951825, device.name));
		builder.setPositiveButton(getString(2131951824), (d, w) -> removeDevice(device));
		builder.setNegativeButton(getString(2131951818), (d, w) -> d.cancel());

		dialog = builder.create();
		dialog.show();
	}

	private void showMessage(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDeviceSelected(DeviceInfo device) {
		showRemoveDialog(device);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.back_button) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication application = (BaseApplication) getApplication();
		CognitoAuthDataSource cognito = new CognitoAuthDataSource(application.getCognitoClient());
		RetrofitEmailAuthDataSource retrofitEmailAuthDataSource = new RetrofitEmailAuthDataSource(application.getRetrofit());
		RetrofitProfileDataSource retrofitProfileDataSource = new RetrofitProfileDataSource(application.getRetrofit());
		AuthRepository repository = new AuthRepository(cognito, retrofitEmailAuthDataSource, retrofitProfileDataSource, application.getAppInfoDataSource());
		AnalyticsManager analytics = application.getAnalyticsManager();

		viewModel = new ManageDevicesViewModel(repository, analytics);
		// On success the three views are cleared first, so a device that is gone since the last
		// load does not linger. The first three list entries then fill the views in order, and
		// later entries are not shown. For example, two devices fill the first and second views
		// and leave the third empty, and an empty list leaves all three cleared.
		viewModel.getDeviceState().observe(this, result -> {
			if (result.isSuccessful()) {
				hideLoading();

				List<DeviceInfo> devices = result.getData();

				binding.firstDeviceView.clear();
				binding.secondDeviceView.clear();
				binding.thirdDeviceView.clear();

				if (devices.size() > 0) {
					binding.firstDeviceView.setDevice(devices.get(0));
				}

				if (devices.size() > 1) {
					binding.secondDeviceView.setDevice(devices.get(1));
				}

				if (devices.size() > 2) {
					binding.thirdDeviceView.setDevice(devices.get(2));
				}
			} else if (result.isInProgress()) {
				showLoading();
			} else {
				// On failure the views keep their previous contents; only the error message is
				// shown.
				showMessage(result.getErrorMessage());

				hideLoading();
			}
		});

		binding.setClickHandler(this);
		viewModel.loadDevices();
		binding.firstDeviceView.setListener(this);
		// Ordinals 1 to 3 line up with list positions 0 to 2 used when filling the views.
		binding.firstDeviceView.setOrdinal(1);
		binding.secondDeviceView.setListener(this);
		binding.secondDeviceView.setOrdinal(2);
		binding.thirdDeviceView.setListener(this);
		binding.thirdDeviceView.setOrdinal(3);
		binding.setStatusBarHeight(DimensionUtils.getStatusBarHeight(getApplicationContext()));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Made here rather than by a ViewModel store, so its requests are disposed here.
		viewModel.onCleared();
		// The dialog is cancelled here so it is not left showing after the activity is destroyed.
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
	}

	@Override
	protected int getLayoutId() {
		return 2131558437;
	}

	@Override
	protected String getScreenName() {
		return "ManageDevActivity";
	}
}
