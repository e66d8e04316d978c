/*
 * Supplier with three behaviours chosen by the variant. Each branch reads target as a different
 * type, so the variant and target must match at construction.
 */
package com.jalromex.sleepstories.data.filters;

import kotlin.Unit;

import okhttp3.Handshake;
import kotlin.jvm.functions.Function0;

public final class FavoritesLoadingSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public FavoritesLoadingSupplier(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 returns createFiltersResponseAdapter for the data source held in
                // target.
                return FavoritesStorageSharedPrefsDataSource.createFiltersResponseAdapter((FavoritesStorageSharedPrefsDataSource) this.target);
            case 1:
                // Variant 1 passes Unit to accountSettingsEvent when the account subscription is
                // valid, and to subscriptionRequiredEvent otherwise, so each call reaches exactly
                // one of the two.
                if (((app.settings.SettingsViewModel) this.target).accountManager.isAccountSubscriptionValid()) {
                    ((app.settings.SettingsViewModel) this.target).accountSettingsEvent.i(Unit.INSTANCE);
                } else {
                    ((app.settings.SettingsViewModel) this.target).subscriptionRequiredEvent.i(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                // Every other variant casts target to Function0 and returns the result of
                // Handshake.a on it.
                return Handshake.a((kotlin.jvm.functions.Function0) this.target);
        }
    }
}
