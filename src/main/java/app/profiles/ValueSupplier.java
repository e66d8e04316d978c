package app.profiles;

import f1.r4_2;

import kotlin.jvm.functions.Function0;

import t3.IntOffsets;

public final class ValueSupplier implements Function0 {
    // Supplies a false state holder or a zero value, depending on id.

    public final int id;

    public ValueSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Each call creates a new holder, so results are not shared between calls.
            case 0:
                return r4_2.h(Boolean.FALSE);
            // Any id other than 0 gives a new k_2 built from 0 on each call.
            default:
                long offset = 0L;
                return IntOffsets.box(offset);
        }
    }
}
