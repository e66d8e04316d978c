/*
 * Kotlin one-argument function whose behaviour is chosen by kind. Kind 0 prints a Throwable's
 * stack trace, kind 1 ignores its argument, and any other kind maps a Retrofit Response through
 * CustomPlaylistsRepository.
 */
package app.interactive;

import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import retrofit2.Response;

public final class ErrorHandler implements Function1 {
    public final int kind;

    public ErrorHandler(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Throwable for kind 0 and a Response for kinds above 1; kind 1
        // accepts anything.
        switch (this.kind) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return CustomPlaylistsRepository.mapRemovePlaylistResponse((Response) obj);
        }
    }
}
