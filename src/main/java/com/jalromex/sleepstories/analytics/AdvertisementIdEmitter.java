package com.jalromex.sleepstories.analytics;

import android.content.Context;

import com.adjust.sdk.Adjust;

import i.a.n_2;
import i.a.p;

import n.a.a;

/**
 * Emits the Adjust Google advertising id once, through the emitter.
 */
public class AdvertisementIdEmitter implements p<String> {
    private static final String TAG = "AdvIDEmitter";
    private Context context;

    public AdvertisementIdEmitter(Context context){
        this.context = context;
    }

    @Override
    public void subscribe(n_2<String> emitter) {
        // The id lookup is asynchronous, so emitter.e() is checked both before starting it and
        // again when it returns.
        if(!emitter.e()){
            Adjust.getGoogleAdId(context, advertisementId -> {
                // Checked again because the emitter may change while the lookup is pending; the id
                // is passed on only if this check still fails.
                if(!emitter.e()) {
                    emitter.b(advertisementId);
                } else {
                    a.c(TAG).a("Emitter already disposed!");
                }
            });
        } else {
            a.c(TAG).a("Emitter already disposed!");
        }
    }

}
