package app.di2

import xt.a

import com.jalromex.sleepstories.networking.restapi.AuthenticationApi
import com.jalromex.sleepstories.networking.restapi.authentication.TempAuthRetrofitDataSource

/**
 * Takes the AuthenticationApi that NetworkModule registers with no name.
 */
class TempAuthRetrofitDataSourceFactory : (xt.a_2, tt.a_2) -> TempAuthRetrofitDataSource {
    override fun invoke(
        p1: xt.a_2,
        p2: tt.a_2
    ): TempAuthRetrofitDataSource =
        TempAuthRetrofitDataSource(
            p1.a(AuthenticationApi::class, null, null)
        )
}
