/*
 * Supplier whose four branches each read target as a different type, so the variant and target
 * must match at construction.
 */
package com.jalromex.sleepstories.data.filters;

import java.util.ArrayList;

import kotlin.Unit;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public SwitchSupplier(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 returns createAdapter for the onboarding data source held in target.
                return OnboardingStorageSharedPrefsDataSource.createAdapter((OnboardingStorageSharedPrefsDataSource) this.target);
            case 1:
                // Variant 1 returns target itself after the cast, so a value that is not an f3.b_2
                // throws ClassCastException.
                return (f3.b_2) this.target;
            case 2:
                SoftwareKeyboardController handle = (SoftwareKeyboardController) this.target;
                // Variant 2 accepts a null controller, skipping the call and still returning Unit.
                if (handle != null) {
                    handle.b();
                }
                return Unit.INSTANCE;
            default:
                // Variant 3 and above return the list's current size, boxed, for example 4 for a
                // list of four elements.
                return Integer.valueOf(((ArrayList) this.target).size());
        }
    }
}
