/*
 * Kotlin Function1 in which kind selects both the input type and the mapper.
 */
package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;

import kotlin.jvm.functions.Function1;

import app.account.nav.BedtimeReminderResult;

import retrofit2.Response;

public final class ResponseMapper implements Function1 {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 maps a BedtimeReminderResult with AccountManager.mapBedtimeReminderResult; any
        // other kind maps a Retrofit Response with CustomPlaylistsRepository.mapResponse. Passing
        // the other type fails the cast.
        switch (this.kind) {
            case 0:
                return AccountManager.mapBedtimeReminderResult((BedtimeReminderResult) obj);
            default:
                return CustomPlaylistsRepository.mapResponse((Response) obj);
        }
    }
}
