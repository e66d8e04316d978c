/*
 * Routes values from an RxJava Consumer to one of three Function1 targets. The kind fixed at
 * construction chooses the target type. accept casts the target to that type and calls its invoke
 * with the received value.
 */
package com.jalromex.sleepstories.data.version;

import codec.CategoriesListBase;

import app.navroutes.SettingsCallback;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

public final class SwitchingConsumer implements Consumer {
    public final int kind;

    public final Function1 target;

    public SwitchingConsumer(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        Object obj = o;
        // kind 0 expects an AppConfigInvoker and kind 1 a SettingsCallback. Any other kind expects
        // a CategoriesListBase. If the target is of the wrong type, the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0 -> {
                AppConfigInvoker appConfigInvoker = (AppConfigInvoker) this.target;
                appConfigInvoker.invoke(obj);
            }
            case 1 -> {
                SettingsCallback settingsCallback = (SettingsCallback) this.target;
                settingsCallback.invoke(obj);
            }
            default -> {
                CategoriesListBase categoriesListBase = (CategoriesListBase) this.target;
                categoriesListBase.invoke(obj);
            }
        }
    }
}
