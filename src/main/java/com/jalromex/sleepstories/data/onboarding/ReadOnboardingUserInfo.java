/*
 * Each invoke returns whatever OnboardingUserInfoSharedPrefsDataSource.createMoshi builds, and
 * takes no input.
 */
package com.jalromex.sleepstories.data.onboarding;

import kotlin.jvm.functions.Function0;

public final class ReadOnboardingUserInfo implements Function0 {
    @Override
    public final Object invoke() {
        return OnboardingUserInfoSharedPrefsDataSource.createMoshi();
    }
}
