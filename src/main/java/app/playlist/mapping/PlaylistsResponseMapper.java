/*
 * Adapts an untyped two-argument call to CustomPlaylistsRepository.pairStoriesWithResponse,
 * casting the arguments to List and Response; other argument types throw ClassCastException.
 */
package app.playlist.mapping;

import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;

import kotlin.jvm.functions.Function2;

import java.util.List;

import retrofit2.Response;

public final class PlaylistsResponseMapper implements Function2 {

    @Override
    public final Object invoke(Object items, Object response) {
        return CustomPlaylistsRepository.pairStoriesWithResponse((List) items, (Response) response);
    }
}
