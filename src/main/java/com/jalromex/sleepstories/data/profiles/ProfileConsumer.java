package com.jalromex.sleepstories.data.profiles;

import app.ui.r3_2;

import on.y_2;

import sn.g_2;

/**
 * Serves both as a consumer and through f(); each path casts the target to a different type.
 */
public final class ProfileConsumer implements y_2, g_2 {
    // Selects which of the callbacks sharing this class runs
    public final int kind;
    public final Object target;

    public ProfileConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        // Every kind runs the same path, so the target must be an r3_2 whatever the kind.
        switch (kind) {
            case 1:
                {
                    ((r3_2) target).invoke(o);
                    return;
                }
            case 2:
                {
                    ((r3_2) target).invoke(o);
                    return;
                }
            case 3:
                {
                    ((r3_2) target).invoke(o);
                    return;
                }
            default:
                {
                    ((r3_2) target).invoke(o);
                    return;
                }
        }
    }

    @Override
    public void f(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        // Here the target must be the repository; the emitter is passed to it unchanged.
        AllProfilesCachingRepository.subscribeAllProfiles((AllProfilesCachingRepository) target, emitter);
    }
}
