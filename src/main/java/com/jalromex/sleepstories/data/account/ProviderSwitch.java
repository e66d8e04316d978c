package com.jalromex.sleepstories.data.account;

import app.codec.s2_2;

import kotlin.jvm.functions.Function1;

import y0.b2_2;
import y0.k_2;
import androidx.navigation.NavBackStackEntry;

public final class ProviderSwitch implements Function1 {
    public final int kind;

    public ProviderSwitch(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a Throwable and kind 1 a b2_2. Any other kind expects a NavBackStackEntry and
        // returns its A field.
        switch (this.kind) {
            case 0:
                return AuthRepository.handleError((Throwable) obj);
            case 1:
                {
                    k_2 state = (b2_2) obj;
                    Number number = state.a();
                    k3.h_2 result;
                    // A null number gives a null result. For example, number 10 with low word 4
                    // gives k3.h_2(0, 6).
                    if (number != null) {
                        int intValue = number.intValue();
                        long packed = state.f;
                        int companionValue = s2_2.c;
                        // the lower 32 bits of the packed value hold the end offset
                        result = new k3.h_2(0, intValue - (int) (packed & 0xffffffffL));
                    } else {
                        result = null;
                    }
                    return result;
                }
            default:
                return ((NavBackStackEntry) obj).A;
        }
    }
}
