/*
 * Supplier whose result depends on the variant: 0 returns
 * FavoritesStorageSharedPrefsDataSource.createMoshi(), and any other value returns the boxed float
 * 1.0.
 */
package com.jalromex.sleepstories.data.filters;

import kotlin.jvm.functions.Function0;

public final class FavoritesDefaultSupplier implements Function0 {
    public final int variant;

    public FavoritesDefaultSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FavoritesStorageSharedPrefsDataSource.createMoshi();
            default:
                // reading the field makes sure its class is initialised
                f1.a1_2 holder = z0.p0_2.a;
                // The returned value does not depend on the field read above.
                return Float.valueOf(1.0f);
        }
    }
}
