/*
 * Routes work to one stored target whose expected type depends on which interface method is
 * called. accept dispatches on kind, f passes a stored Pair with the emitter to the search
 * repository, and invoke reports a stored playback error to each player listener it is given.
 */
package com.jalromex.sleepstories.data.filters;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import kotlin.Pair;

import androidx.media3.common.Player;
import io.reactivex.rxjava3.functions.Consumer;

public final class DispatchingConsumer2 implements Consumer, on.y_2, q6.q_2.a_2 {

	public final Object target;
	public final int kind;

	public DispatchingConsumer2(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void accept(Object t) {
		// Kind 0 treats the target as a cache error callback; every other kind value takes the
		// default cast.
		switch (kind) {
			case 0:
				CustomPlaylistsCacheRepository.invokeCacheErrorCallback((CacheErrorCallback)target, t);
				return;
			default:
				((j1.f_2)target).invoke(t);
				return;
		}
	}

	@Override
	public void f(io.reactivex.rxjava3.core.SingleEmitter a_3Var) {
		SearchRepositoryImpl.emitCustomPlaylistsResult((Pair)target, a_3Var);
	}

	@Override
	public void invoke(Object obj) {
		androidx.media3.common.PlaybackException payload = (androidx.media3.common.PlaybackException)target;
		((Player.Listener)obj).onPlayerErrorChanged(payload);
	}
}
