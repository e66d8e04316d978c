package com.jalromex.sleepstories.data.filters;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import n6.f0_2;

/**
 * Each interface method casts target differently (FirebaseMessaging, PairListMapper,
 * SearchPairCombiner or t8.r2_2.c_2). Only the one matching construction works.
 */
public final class PlaylistsMultiCallback implements sn.g_2, sn.c_2, xd.g_2, q6.q_2.a_2 {
    public final Object target;

    public PlaylistsMultiCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        tc.a_2 result = (tc.a_2) obj;
        com.google.firebase.messaging.a_2 companion = FirebaseMessaging.l_2;
        // A null result is ignored. Otherwise b runs on result.a before g is called.
        if (result != null) {
            sh.z_2.b(result.a);
            firebaseMessaging.g();
        }
    }

    @Override
    public void accept(Object obj) {
        CustomPlaylistsSuggestionsCacheRepository.forwardError((PairListMapper) this.target, obj);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return SearchRepositoryImpl.invokeSearchPairCombiner((search.SearchPairCombiner) this.target, obj, obj2);
    }

    @Override
    public void invoke(Object obj) {
        t8.r2_2.c_2 state = (t8.r2_2.c_2) this.target;
        f0_2.c_2 playlistCallback = (f0_2.c_2) obj;
        playlistCallback.A(state.c);
    }
}
