/*
 * Produces a value by kind: zero builds a JSON filters-response adapter from the data source, one
 * creates a new a_2 inner instance bound to an OnBackPressedDispatcher, and others run a
 * Function0.
 */
package com.jalromex.sleepstories.data.content;

import kotlin.Unit;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.jvm.functions.Function0;

public final class ContentStaticStorageSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ContentStaticStorageSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContentStaticStorageSharedPrefsDataSource.createJsonFiltersResponseAdapter((ContentStaticStorageSharedPrefsDataSource) this.target);
            case 1:
                return ((OnBackPressedDispatcher) this.target).new a_2();
            default:
                Object obj = this.target;
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
