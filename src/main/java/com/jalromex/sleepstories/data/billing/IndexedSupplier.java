package com.jalromex.sleepstories.data.billing;

import com.jalromex.sleepstories.networking.restapi.ClientOtherPossibleConflictingSubs;

public final class IndexedSupplier implements fp.a_2 {
    public final int kind;

    public IndexedSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds the subscription Moshi instance. Every other kind returns the
        // conflict-list serializer.
        switch (this.kind) {
            case 0:
                return SubscriptionSharedPrefsDataSource.createMoshi();
            default:
                return ClientOtherPossibleConflictingSubs.conflictListSerializer();
        }
    }
}
