/*
 * One object serves as three callbacks. onSuccess takes a tc.a_2 and, if it is non-null, passes
 * its a field to sh.z_2.b and then calls g on the FirebaseMessaging target. accept forwards to
 * CustomPlaylistsSuggestionsCacheRepository.forwardError, and apply forwards to
 * SearchRepositoryImpl.invokeSearchPairCombiner.
 */
package com.jalromex.sleepstories.data.filters;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Each interface method casts target differently (FirebaseMessaging, PairListMapper
 * or SearchPairCombiner). Only the one matching construction works.
 */
public final class PlaylistsMultiCallback implements Consumer, BiFunction, xd.g_2 {
    public final Object target;

    public PlaylistsMultiCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        tc.a_2 result = (tc.a_2) obj;
        com.google.firebase.messaging.a_2 companion = FirebaseMessaging.l_2;
        // A null result is ignored, so neither call is made.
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
        // Both operands are passed on unchanged and in the same order.
        return SearchRepositoryImpl.invokeSearchPairCombiner((search.SearchPairCombiner) this.target, obj, obj2);
    }
}
