/*
 * Loads and removes the user's signed-in devices through AuthRepository, publishing each outcome
 * on one deviceState LiveData and stream failures on errors. Construction also reports a
 * removeDevice event to account analytics, once per ViewModel instance. Both operations keep their
 * disposable so onCleared can cancel them.
 */
package com.jalromex.sleepstories.ui.settings.managedevices;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.data.model.DeviceInfo;

public class ManageDevicesViewModel extends ViewModel {

    private final AuthRepository authRepository;
    private final MutableLiveData<DevicesResource> deviceState = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    private Disposable devicesDisposable;
    private Disposable removeDisposable;

    public ManageDevicesViewModel(AuthRepository authRepository, AnalyticsManager analyticsManager) {
        this.authRepository = authRepository;
        // Fires when the ViewModel is created, not when removeDevice runs, so opening the screen
        // is what gets counted.
        analyticsManager.getAccountAnalytics().removeDevice();
    }

    @Override
    protected void onCleared() {
        if (devicesDisposable != null) {
            devicesDisposable.dispose();
            devicesDisposable = null;
        }

        if (removeDisposable != null) {
            removeDisposable.dispose();
            removeDisposable = null;
        }

        super.onCleared();
    }

    public LiveData<DevicesResource> getDeviceState() {
        return deviceState;
    }

    public void loadDevices() {
        // Results go to deviceState with no success check, so observers handle failed loads as
        // well.
        devicesDisposable = authRepository.getDevices()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(deviceState::a, errors::a);
    }

    public void removeDevice(DeviceInfo d) {
        removeDisposable = authRepository.removeDevice(d)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(result -> {
                    if (result.isSuccess()) {

                    }
                    // The removal result, successful or not, goes into the same deviceState that
                    // carries device-list results.
                    deviceState.a(result);
                }, errors::a);
    }
}
