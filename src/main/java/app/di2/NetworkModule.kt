/*
 * Koin module body that registers nineteen definitions into the object it receives: the Cognito
 * user pool, the auth token authenticator and interceptors, platform config, archive extraction
 * and download config, two OkHttpClient variants, one Retrofit instance and eight API types. Every
 * registration repeats one recipe. nt.b_2 is called with the value in rootScopeQualifier, the
 * target KClass, an optional StringQualifier, a factory and the shared singleton value. pt.f_2
 * wraps that result with 0, and datakins.a receives it. Only the two OkHttpClient entries carry a
 * qualifier, and that qualifier is all that tells them apart.
 */
package app.di2

import app.home.BillingApiFactory
import app.paging.MultiFunction
import app.ui.actions4.MixedLambda
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.networking.restapi.AccountApi
import com.jalromex.sleepstories.networking.restapi.AssetsApi
import com.jalromex.sleepstories.networking.restapi.AuthTokenAuthenticator
import com.jalromex.sleepstories.networking.restapi.AuthTokenInterceptor
import com.jalromex.sleepstories.networking.restapi.AuthenticationApi
import com.jalromex.sleepstories.networking.restapi.BillingApi
import com.jalromex.sleepstories.networking.restapi.ContentApi
import com.jalromex.sleepstories.networking.restapi.InteractivesApi
import com.jalromex.sleepstories.networking.restapi.ProfileInterceptor
import com.jalromex.sleepstories.networking.restapi.ProfilesApi
import com.jalromex.sleepstories.networking.restapi.SearchApi
import com.jalromex.sleepstories.networking.restapi.VersionHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import kotlin.Unit
import rt.a
import org.koin.core.qualifier.StringQualifier

/** Module: Network, OkHttp, Retrofit APIs, interceptors, authenticator */
class NetworkModule : (rt.a_2) -> Unit {
    /**
     * Each block below is independent, so adding a definition means copying one block with its own
     * type and factory. Calling this twice hands every registration to datakins.a a second time.
     */
    override fun invoke(datakins : rt.a_2) {
        // Every definition in this module uses this one value, read once here and shared by all
        // nineteen nt.b_2 calls.
        val singleton = nt.d_2.Singleton
        // Passed as the first argument of every nt.b_2 call below; no definition here uses a
        // different value.
        val rootScopeQualifier = vt.c_2.e

        // Unlike most entries this one is not wrapped in run, but the steps are the same: type,
        // factory, nt.b_2, pt.f_2 with 0, then datakins.a.
        val userPoolType = CognitoUserPool::class
        val userPoolFactory = CognitoUserPoolFactory()
        val userPoolDefinition = nt.b_2(rootScopeQualifier, userPoolType, null, userPoolFactory, singleton)
        val userPoolRegistration = pt.f_2(userPoolDefinition, 0)
        datakins.a(userPoolRegistration)

        run {
            val type = AuthTokenAuthenticator::class
            // This is referenced without parentheses, so the same AuthTokenAuthenticatorDefinition
            // object is reused instead of a new factory being built. The same holds for
            // AuthTokenInterceptorDefinition and AuthenticationApiDefinition.
            val factory = AuthTokenAuthenticatorDefinition
            val definition = nt.b_2(rootScopeQualifier, type, null, factory, singleton)
            datakins.a(pt.f_2(definition, 0))
        }

        run {
            val type = AuthTokenInterceptor::class
            val factory = AuthTokenInterceptorDefinition
            val definition = nt.b_2(rootScopeQualifier, type, null, factory, singleton)
            datakins.a(pt.f_2(definition, 0))
        }

        run {
            // ContentCombinedRepositoryFactory requests this PlatformConfigDataSource by class
            // through p1.a.
            val type = PlatformConfigDataSource::class
            val factory = PlatformConfigDefinition()
            val definition = nt.b_2(rootScopeQualifier, type, null, factory, singleton)
            datakins.a(pt.f_2(definition, 0))
        }

        run {
            val type = VersionHeaderInterceptor::class
            val factory = VersionHeaderInterceptorDefinition()
            val definition = nt.b_2(rootScopeQualifier, type, null, factory, singleton)
            datakins.a(pt.f_2(definition, 0))
        }

        val profileInterceptorType = ProfileInterceptor::class
        val profileInterceptorFactory = ProfileInterceptorFactory()
        val profileInterceptorDefinition = nt.b_2(rootScopeQualifier, profileInterceptorType, null, profileInterceptorFactory, singleton)
        val profileInterceptorRegistration = pt.f_2(profileInterceptorDefinition, 0)
        datakins.a(profileInterceptorRegistration)

        val extractorType = app.assets.ArchiveExtractor::class
        // ArchiveExtractor's factory is a MixedLambda built with 1, and DownloadConfig below uses
        // a MultiFunction built with 1, instead of dedicated factory classes like the other
        // entries.
        val extractorFactory = MixedLambda(1)
        val extractorDefinition = nt.b_2(rootScopeQualifier, extractorType, null, extractorFactory, singleton)
        val extractorRegistration = pt.f_2(extractorDefinition, 0)
        datakins.a(extractorRegistration)

        val downloadConfigType = app.assets.DownloadConfig::class
        val downloadConfigFactory = MultiFunction(1)
        val downloadConfigDefinition = nt.b_2(rootScopeQualifier, downloadConfigType, null, downloadConfigFactory, singleton)
        val downloadConfigRegistration = pt.f_2(downloadConfigDefinition, 0)
        datakins.a(downloadConfigRegistration)

        // The StringQualifier "api" is the only thing that sets this definition apart from the
        // "assets" OkHttpClient below; renaming either one must be matched wherever that name is
        // looked up.
        run {
            val name = "api"
            val qualifier = StringQualifier(name)
            val type = OkHttpClient::class
            val factory = HttpClientFactory()
            val definition = nt.b_2(rootScopeQualifier, type, qualifier, factory, singleton)
            datakins.a(pt.f_2(definition, 0))
        }

        // Registered with no qualifier, this is the only Retrofit entry; InteractivesApiProvider
        // fetches it through p1.a with null for both trailing arguments.
        val retrofitType = Retrofit::class
        val retrofitFactory = RetrofitFactory()
        val retrofitDefinition = nt.b_2(rootScopeQualifier, retrofitType, null, retrofitFactory, singleton)
        datakins.a(pt.f_2(retrofitDefinition, 0))

        // This is the second OkHttpClient, named "assets" and built by HttpClientFactory2 instead
        // of HttpClientFactory.
        run {
            val name = "assets"
            val qualifier = StringQualifier(name)
            val type = OkHttpClient::class
            val factory = HttpClientFactory2()
            val definition = nt.b_2(rootScopeQualifier, type, qualifier, factory, singleton)
            datakins.a(pt.f_2(definition, 0))
        }

        // The eight API definitions start here, each without a qualifier.
        // AppConfigRemoteDataSourceFactory requests this AccountApi by class.
        val accountApiType = AccountApi::class
        val accountApiFactory = AccountApiProvider()
        val accountApiDefinition = nt.b_2(rootScopeQualifier, accountApiType, null, accountApiFactory, singleton)
        val accountApiRegistration = pt.f_2(accountApiDefinition, 0)
        datakins.a(accountApiRegistration)

        run {
            val factory = ContentApiProvider()
            // CustomPlaylistRemoteDataSourceFactory requests this ContentApi by class through
            // p1.a.
            val type = ContentApi::class
            val definition = nt.b_2(rootScopeQualifier, type, null, factory, singleton)
            val registration = pt.f_2(definition, 0)
            datakins.a(registration)
        }

        run {
            val type = BillingApi::class
            val factory = BillingApiFactory()
            val definition = nt.b_2(rootScopeQualifier, type, null, factory, singleton)
            val registration = pt.f_2(definition, 0)
            datakins.a(registration)
        }

        run {
            // SearchRemoteDataSourceFactory requests this SearchApi by class through p1.a.
            val type = SearchApi::class
            val factory = SearchApiProvider()
            val definition = nt.b_2(rootScopeQualifier, type, null, factory, singleton)
            val registration = pt.f_2(definition, 0)
            datakins.a(registration)
        }

        run {
            val type = ProfilesApi::class
            val factory = ProfilesApiProvider()
            val definition = nt.b_2(rootScopeQualifier, type, null, factory, singleton)
            val registration = pt.f_2(definition, 0)
            datakins.a(registration)
        }

        run {
            val type = AssetsApi::class
            val factory = AssetsApiProvider()
            val definition = nt.b_2(rootScopeQualifier, type, null, factory, singleton)
            val registration = pt.f_2(definition, 0)
            datakins.a(registration)
        }

        run {
            val type = InteractivesApi::class
            // InteractivesApiProvider builds its API with Retrofit.create on the Retrofit
            // definition registered above.
            val factory = InteractivesApiProvider()
            val definition = nt.b_2(rootScopeQualifier, type, null, factory, singleton)
            val registration = pt.f_2(definition, 0)
            datakins.a(registration)
        }

        run {
            val type = AuthenticationApi::class
            // AuthenticationApi is the last definition; TempAuthRetrofitDataSourceFactory requests
            // it by class.
            val factory = AuthenticationApiDefinition
            val definition = nt.b_2(rootScopeQualifier, type, null, factory, singleton)
            val registration = pt.f_2(definition, 0)
            datakins.a(registration)
        }
    }
}
