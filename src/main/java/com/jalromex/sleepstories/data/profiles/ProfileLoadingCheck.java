package com.jalromex.sleepstories.data.profiles;

import app.home.w0_2;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.rxjava3.core.SingleEmitter;

public final class ProfileLoadingCheck implements Function0 {
    // Selects which of the callbacks sharing this class runs
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * What the argument means depends on kind. For kind 0 it is a SingleEmitter; otherwise it is the action
     * to run.
     */
    public ProfileLoadingCheck(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds the profile cache. Every other kind treats the target as state and runs
        // the action, with the result discarded.
        switch (kind) {
            case 0:
                return ProfilesCachingRepository.createProfileCache((ProfilesCachingRepository) this.target, (SingleEmitter) this.argument);
            default:
                {
                    State state = (State) this.target;
                    Function0 action = (Function0) this.argument;
                    // Ignore the action while still loading
                    if (state.getValue() != w0_2.LOADING) {
                        action.invoke();
                    }
                    // Returns Unit whether or not the action ran.
                    return Unit.INSTANCE;
                }
        }
    }
}
