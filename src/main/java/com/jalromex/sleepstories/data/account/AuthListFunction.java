/*
 * Kotlin Function1 that pairs each incoming List with the captured DeviceInfo and AuthRepository
 * and returns AuthRepository.handleDeviceList's result.
 */
package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.model.DeviceInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AuthListFunction implements Function1 {
    public final DeviceInfo deviceInfo;
    public final AuthRepository authRepository;

    public AuthListFunction(DeviceInfo deviceInfo, AuthRepository authRepository) {
        this.deviceInfo = deviceInfo;
        this.authRepository = authRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast is to a raw List, so the element types are not checked here.
        return AuthRepository.handleDeviceList(this.deviceInfo, this.authRepository, (List) obj);
    }
}
