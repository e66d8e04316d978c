/*
 * Gives one stored target three callback roles: an RxJava Consumer whose kind picks the target's
 * type, an RxJava Function for account profiles, and a q6 listener callback. Each role casts the
 * target at call time, so an instance built for one role fails with ClassCastException in the
 * others.
 */
package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.profiles.ProfilesCacheFunction;

import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository;

import listeners.StateListener;

import receivers.ReceiverFunction;

import io.reactivex.rxjava3.functions.Consumer;
import androidx.media3.cast.CastPlayer;
import io.reactivex.rxjava3.functions.Function;

public final class ProfileCallback implements Function, Consumer, q6.q_2.a_2 {
    public final int kind;
    public final Object target;

    public ProfileCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // Kind 1 passes the item through ProfilesCachingRepository with a ProfilesCacheFunction
        // target, kind 2 invokes a ReceiverFunction, and kind 0 or any other kind invokes a
        // StateListener.
        switch (this.kind) {
            case 1:
                ProfilesCachingRepository.invokeProfilesCacheFunction((ProfilesCacheFunction) this.target, obj);
                return;
            case 2:
                ((ReceiverFunction) this.target).invoke(obj);
                return;
            default:
                ((StateListener) this.target).invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        // apply ignores kind and needs an AccountProfileFunction target.
        return AccountRepository.invokeAccountProfile((AccountProfileFunction) this.target, obj);
    }

    @Override // q6.q_2.a_2
    public void invoke(Object obj) {
        // The target must be a CastPlayer here. onMediaItemTransition receives that player's current media item and the fixed 3.
        androidx.media3.common.Player player = (androidx.media3.cast.CastPlayer) this.target;
        ((androidx.media3.common.Player.Listener) obj).onMediaItemTransition(player.getCurrentMediaItem(), 3);
    }
}
