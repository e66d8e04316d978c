/*
 * Supplies one of two serializers through a single Function0, choosing the factory by a kind fixed
 * at construction.
 */
package com.jalromex.sleepstories.data.billing;

import com.jalromex.sleepstories.networking.restapi.ClientOtherPossibleConflictingSubs;
import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    public final int kind;

    /**
     * Zero selects the Moshi factory; any other value, negative ones included, selects the
     * conflict-list serializer.
     */
    public IndexedSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SubscriptionSharedPrefsDataSource.createMoshi();
            default:
                return ClientOtherPossibleConflictingSubs.conflictListSerializer();
        }
    }
}
