package com.jalromex.sleepstories.data.filters;

import n6.f0_2;

import sn.o_2;

import t8.i8_2;

/**
 * The field's type depends on role: FilteredScreenLoader for accept, ContentFilterMapper for
 * apply, i8_2 for invoke. Calling another role's method throws ClassCastException.
 */
public final class ContentFilterAdapter implements o_2, q6.q_2.a_2, sn.g_2 {
    public final Object categoryFilterResponse;

    public ContentFilterAdapter(Object obj) {
        this.categoryFilterResponse = obj;
    }

    @Override
    public void accept(Object obj) {
        ((app.categories.FilteredScreenLoader) this.categoryFilterResponse).invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        return ContentFilterRepository.mapToLegacyTileGroup((ContentFilterMapper) this.categoryFilterResponse, obj);
    }

    @Override
    public final void invoke(Object obj) {
        i8_2 player = (i8_2) this.categoryFilterResponse;
        ((f0_2.c_2) obj).t0(player.Z);
    }
}
