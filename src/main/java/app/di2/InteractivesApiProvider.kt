package app.di2

import xt.a

import com.jalromex.sleepstories.networking.restapi.InteractivesApi
import retrofit2.Retrofit

///region API providers (Retrofit lambdas)
class InteractivesApiProvider : (xt.a_2, tt.a_2) -> InteractivesApi {
    /**
     * Retrofit.create builds a new InteractivesApi implementation from the interface's annotations
     * on each call.
     */
    override fun invoke(p1: xt.a_2, p2: tt.a_2): InteractivesApi =
        p1.a<Retrofit>(Retrofit::class, null, null).create(InteractivesApi::class.java)

}
///endregion
