/*
 * Wraps the asynchronous Adjust advertising-id lookup as an RxJava Single source, so each
 * subscription starts one lookup and emits its result once.
 */
package com.jalromex.sleepstories.analytics;

import android.content.Context;

import com.adjust.sdk.Adjust;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import timber.log.Timber;

public class AdvertisementIdEmitter implements SingleOnSubscribe<String> {
    private static final String TAG = "AdvIDEmitter";
    private Context context;

    public AdvertisementIdEmitter(Context context){
        this.context = context;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        if(!emitter.isDisposed()){
            Adjust.getGoogleAdId(context, advertisementId -> {
                // The callback arrives later, so the subscriber may have disposed in the meantime;
                // in that case the id is dropped and only logged.
                if(!emitter.isDisposed()) {
                    emitter.onSuccess(advertisementId);
                } else {
                    Timber.tag(TAG).d("Emitter already disposed!");
                }
            });
        } else {
            Timber.tag(TAG).d("Emitter already disposed!");
        }
    }

}
