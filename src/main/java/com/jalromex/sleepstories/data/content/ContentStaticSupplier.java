/*
 * Runs one of three actions by kind: zero reports cache success through the stored emitter, one
 * runs a Function0, and others pass FALSE to the view model's flag through i.
 */
package com.jalromex.sleepstories.data.content;

import app.melvoria.MelvoRiaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentStaticSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ContentStaticSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContentStaticRepository.onContentCacheSuccess((io.reactivex.rxjava3.core.SingleEmitter) this.target);
            case 1:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((MelvoRiaViewModel) this.target).flag.i(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
