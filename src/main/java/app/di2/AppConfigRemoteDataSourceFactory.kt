package app.di2

import xt.a

import com.jalromex.sleepstories.networking.restapi.AccountApi
import com.jalromex.sleepstories.networking.restapi.AppConfigRemoteDataSource

/**
 * Built from AccountApi, the entry NetworkModule adds with AccountApiProvider.
 */
class AppConfigRemoteDataSourceFactory : (xt.a_2, tt.a_2) -> AppConfigRemoteDataSource {
    override fun invoke(
        p1: xt.a_2,
        p2: tt.a_2
    ): AppConfigRemoteDataSource =
        AppConfigRemoteDataSource(
            p1.a(AccountApi::class, null, null)
        )
}
