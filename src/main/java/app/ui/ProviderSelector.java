/*
 * Picks one of two values on invoke: variant 0 gives Dimensions.box(48), and any other variant
 * gives the result of OnboardingStorageSharedPrefsDataSource.create().
 */
package app.ui;

import com.jalromex.sleepstories.data.filters.OnboardingStorageSharedPrefsDataSource;

import kotlin.jvm.functions.Function0;
import unit.Dimensions;

public final class ProviderSelector implements Function0 {
    /**
     * Fixed at construction; only 0 is special-cased, and every other value, negative ones
     * included, takes the default branch.
     */
    public final int variant;

    public ProviderSelector(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Dimensions.box(48);
            default:
                return OnboardingStorageSharedPrefsDataSource.create();
        }
    }
}
