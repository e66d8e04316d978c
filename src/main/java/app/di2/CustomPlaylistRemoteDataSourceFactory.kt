package app.di2

import xt.a

import com.jalromex.sleepstories.networking.restapi.ContentApi
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistRemoteDataSource

/**
 * The ContentApi passed in is the one NetworkModule registers with no name.
 */
class CustomPlaylistRemoteDataSourceFactory : (xt.a_2, tt.a_2) -> CustomPlaylistRemoteDataSource {
    override fun invoke(
        p1: xt.a_2,
        p2: tt.a_2
    ): CustomPlaylistRemoteDataSource =
        CustomPlaylistRemoteDataSource(
            p1.a(ContentApi::class, null, null)
        )
}
