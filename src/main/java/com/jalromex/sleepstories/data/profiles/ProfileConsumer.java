package com.jalromex.sleepstories.data.profiles;

import app.ui.CallbackHandler;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A consumer that hands each value to its CallbackHandler target.
 */
public final class ProfileConsumer implements Consumer {
    // Selects which of the callbacks sharing this class runs
    public final int kind;
    public final Object target;

    public ProfileConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        // Every kind runs the same path, so the target must be a CallbackHandler whatever the kind.
        switch (kind) {
            case 1:
                {
                    ((CallbackHandler) target).invoke(o);
                    return;
                }
            case 2:
                {
                    ((CallbackHandler) target).invoke(o);
                    return;
                }
            case 3:
                {
                    ((CallbackHandler) target).invoke(o);
                    return;
                }
            default:
                {
                    ((CallbackHandler) target).invoke(o);
                    return;
                }
        }
    }
}
