/*
 * Function keyed by a stored string. Kind 0 applies the key to a custom playlist cache and returns
 * that result, while any other kind writes two properties onto a semantics receiver and returns
 * Unit.
 */
package com.jalromex.sleepstories.data.filters;

import c3.h_2;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import mp.k_2;

public final class KeyedMapper implements Function1 {
	public final String key;
	public final int kind;
	public KeyedMapper(String key, int index) {
		this.key = key;
		this.kind = index;
	}
	@Override
	public final Object invoke(Object obj) {
		switch(this.kind) {
			case 0:
				return CustomPlaylistsCacheRepository.applyToCache(this.key, (CustomPlaylistCache)obj);
			default:
				SemanticsPropertyReceiver toggleState = (SemanticsPropertyReceiver)obj;
				k_2<Object>[] properties = c3.h0_2.a;
				toggleState.c(c3.c0_2.j_3, new h_2(1));
				c3.h0_2.d(toggleState, this.key);
				return Unit.INSTANCE;
		}
	}

}
