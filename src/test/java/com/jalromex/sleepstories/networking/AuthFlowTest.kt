/*
 * Builds a Koin graph by hand from the app's own definition and factory classes, with a StubServer
 * started before and stopped after each test, and drives sign-up, sign-in, token refresh and
 * sign-out through AuthRepository, TempAuthRepository and AccountProfileDataSource. Every account
 * starts as a guest: credentials generated by the server, signed in, then given an email and
 * password by delayedClientSignup. Suspending calls go through onWorker, which runs them on a pool
 * thread while pumping the main looper where Cognito answers. Assertions check the returned
 * Resource or Result and the token AppInfoDataSource holds.
 */
package com.jalromex.sleepstories.networking

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import api.errors.InvalidCredentialsException
import app.config.BuildFlavor
import app.config.StoreType
import app.di2.AccountApiProvider
import app.di2.AuthRepositoryFactory
import app.di2.CognitoAuthFactory
import app.di2.CognitoUserPoolFactory
import app.di2.HttpClientFactory
import app.di2.ProfileInterceptorFactory
import app.di2.RetrofitFactory
import app.di2.TempAuthRepositoryFactory
import app.di2.TempAuthRetrofitDataSourceFactory
import app.di2.VersionHeaderInterceptorDefinition
import app.di2.AccountRemoteDataSourceFactory
import app.di2.AuthTokenAuthenticatorDefinition
import app.di2.AuthTokenInterceptorDefinition
import app.di2.AuthenticationApiDefinition
import app.di2.AppInfoDefinition
import app.di2.CurrentProfileIdDefinition
import app.di2.DefinitionFactory
import app.di2.TempAuthStorageFactory
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.jalromex.sleepstories.data.account.AccountProfileDataSource
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.data.account.LoginRequest
import com.jalromex.sleepstories.data.account.TempAuthLocalDataSource
import com.jalromex.sleepstories.data.account.TempAuthRepository
import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdSharedPrefsDataSource
import com.jalromex.sleepstories.domain.authentication.TemporaryCredentials
import com.jalromex.sleepstories.networking.authapi.AuthDataSource
import com.jalromex.sleepstories.networking.restapi.AccountApi
import com.jalromex.sleepstories.networking.restapi.AuthTokenAuthenticator
import com.jalromex.sleepstories.networking.restapi.AuthTokenInterceptor
import com.jalromex.sleepstories.networking.restapi.AuthenticationApi
import com.jalromex.sleepstories.networking.restapi.ProfileInterceptor
import com.jalromex.sleepstories.networking.restapi.VersionHeaderInterceptor
import com.jalromex.sleepstories.networking.restapi.authentication.NewUserCredentialsRequest
import com.jalromex.sleepstories.networking.restapi.authentication.TempAuthRemoteDataSource
import com.jalromex.sleepstories.networking.restapi.authentication.TemporaryCredentialsRequest
import kotlinx.coroutines.runBlocking
import models.FrontEndGlobalAnalyticsRequest
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubserver.StubServer
import ui.components.ApiErrorMapper
import ui.components.Resource
import java.util.concurrent.CompletableFuture

/**
 * Sign-up, sign-in and token refresh through the app's repositories and API classes, built by the
 * app's own Koin factories (the ones NetworkModule and the data modules register), against the
 * stand-in server on localhost.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFlowTest {

    /**
     * Getters rather than vals: each read looks up the current Koin, which setUp starts afresh for
     * every test and tearDown stops.
     */
    private val authRepository get() = KoinPlatform.getKoin().get<AuthRepository>()
    private val tempAuthRepository get() = KoinPlatform.getKoin().get<TempAuthRepository>()
    private val appInfo get() = KoinPlatform.getKoin().get<AppInfoDataSource>()

    @Before
    fun setUp() {
        System.setProperty("stub.server.port", "0")
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // A fresh Koin per test, so singles created in one test, such as the saved token's holder,
        // are not reused by the next.
        startKoin {
            androidContext(app)
            modules(module {
                // As NetworkModule registers them.
                single<CognitoUserPool> { CognitoUserPoolFactory()(this, it) as CognitoUserPool }
                single<AuthTokenAuthenticator> { AuthTokenAuthenticatorDefinition(this, it) }
                single<AuthTokenInterceptor> { AuthTokenInterceptorDefinition(this, it) }
                single<VersionHeaderInterceptor> { VersionHeaderInterceptorDefinition()(this, it) }
                single<ProfileInterceptor> { ProfileInterceptorFactory()(this, it) as ProfileInterceptor }
                // Named "api", so a definition asking for the OkHttpClient by that qualifier gets
                // this one.
                single<OkHttpClient>(named("api")) { HttpClientFactory()(this, it) }
                single<Retrofit> { RetrofitFactory()(this, it) as Retrofit }
                single<AccountApi> { AccountApiProvider()(this, it) }
                single<AuthenticationApi> { AuthenticationApiDefinition(this, it) }
                // As the data modules register them.
                single<BuildFlavor> { DefinitionFactory()(this, it) as BuildFlavor }
                single<StoreType> { StoreType.GOOGLE }
                single<AppInfoDataSource> { AppInfoDefinition(this, it) }
                single<TempAuthLocalDataSource> { TempAuthStorageFactory()(this, it) as TempAuthLocalDataSource }
                single { CurrentProfileIdDefinition(this, it) }
                // Built directly over the default shared preferences rather than through a
                // factory.
                single { CurrentProfileIdSharedPrefsDataSource(prefs) }
                single<AuthDataSource> { CognitoAuthFactory()(this, it) as AuthDataSource }
                single<AccountProfileDataSource> { AccountRemoteDataSourceFactory()(this, it) }
                single<TempAuthRemoteDataSource> { TempAuthRetrofitDataSourceFactory()(this, it) }
                single { AuthRepositoryFactory()(this, it) }
                single { TempAuthRepositoryFactory()(this, it) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        StubServer.stop()
    }

    /** Runs [block] off the main thread while the main looper (where Cognito answers) is idled. */
    private fun <T> onWorker(block: suspend () -> T): T {
        // supplyAsync runs block on the common pool, where runBlocking bridges the suspend call.
        val result = CompletableFuture.supplyAsync { runBlocking { block() } }
        // Robolectric runs main-looper work only when the test thread idles it, so waiting on get
        // alone would never deliver callbacks posted there; pumping every 5 ms lets the worker
        // finish.
        while (!result.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A failure in block comes back from get as an ExecutionException.
        return result.get()
    }

    /** The app's first-run path: a throw-away account from the server, signed in. */
    private fun signInAsGuest(): TemporaryCredentials {
        // The client id and analytics fields are what the request type takes; utcOffsetInMin 0
        // matches the UTC timezone given.
        val request = TemporaryCredentialsRequest(
            cognitoClientId = "YOUR_APP_CLIENT_ID",
            analyticsGlobalParameters = FrontEndGlobalAnalyticsRequest(
                appName = "stories", os = "android", osVersion = "15", deviceManufacturer = "robolectric",
                deviceModel = "robolectric", clientPlatform = "google", appVersion = "10.14.0",
                country = "GB", timezone = "UTC",
            ),
            utcOffsetInMin = 0,
        )
        val credentials = onWorker { tempAuthRepository.generatePlaceholderCredentials(request) }
        assertTrue(credentials is Resource.Success)
        val guest = credentials.data!!
        // The guest is signed in before returning, since signUp calls delayedClientSignup straight
        // after.
        assertTrue(onWorker { authRepository.loginNew(LoginRequest(guest.email, guest.password)) } is Resource.Success)
        return guest
    }

    private fun signUp(email: String, password: String) {
        signInAsGuest()
        val signUp = onWorker { tempAuthRepository.delayedClientSignup(NewUserCredentialsRequest(email, password)) }
        assertTrue(signUp is Resource.Success)
    }

    @Test
    fun signUpThenLogInWithTheSameEmailAndPassword() {
        signUp("reader@example.com", "bedtime1")

        val login = onWorker { authRepository.loginNew(LoginRequest("reader@example.com", "bedtime1")) }

        assertTrue(login is Resource.Success)
        // The login's data must equal the token AppInfoDataSource now holds, showing the sign-in
        // saved it.
        assertEquals(login.data, appInfo.authToken)
    }

    @Test
    fun wrongPasswordIsRefusedWithInvalidCredentials() {
        signUp("reader@example.com", "bedtime1")
        // Read before the refused login so the last assert shows that a failed login leaves the
        // saved token as it was.
        val tokenBefore = appInfo.authToken

        val login = onWorker { authRepository.loginNew(LoginRequest("reader@example.com", "wrong-password")) }

        assertTrue(login is Resource.Error)
        assertTrue(login.error is InvalidCredentialsException)
        assertEquals(tokenBefore, appInfo.authToken)
    }

    @Test
    fun rejectedTokenIsRefreshedAndTheRequestRetried() {
        signUp("reader@example.com", "bedtime1")
        // Overwriting the saved token means getAccount can return the account only after a renewed
        // token replaces this one, which the final assert checks.
        appInfo.saveAuthToken("id-token-the-server-no-longer-knows")

        val account = KoinPlatform.getKoin().get<AccountProfileDataSource>().getAccount().blockingGet()

        assertEquals("reader@example.com", account.userResponse?.email)
        // Checks that the saved token was replaced, not only that the call returned.
        assertNotEquals("id-token-the-server-no-longer-knows", appInfo.authToken)
    }

    // Error paths the jobs rest on.

    @Test
    fun refusedSignUpCarriesTheServersMessage() {
        signInAsGuest()

        val signUp = onWorker { tempAuthRepository.delayedClientSignup(NewUserCredentialsRequest("reader@example.com", "abc")) }

        // A refused sign-up comes back as ContentError whose message is the server's text for the
        // three-character password.
        assertTrue(signUp is Resource.ContentError)
        assertEquals("Password must have at least 6 characters.", signUp.message)
    }

    @Test
    fun globalSignOutThatCannotReachTheServerReportsTheFailure() {
        signUp("reader@example.com", "bedtime1")
        // Stopping the server before the sign-out leaves the call nothing to reach.
        StubServer.stop()

        // globalSignOut returns a Result, so the failure is read from isFailure rather than
        // caught.
        assertTrue(onWorker { authRepository.globalSignOut() }.isFailure)
    }

    @Test
    fun rejectedTokenWithNoWayToRenewItReachesTheCallerAsInvalidCredentials() {
        signUp("reader@example.com", "bedtime1")
        // A successful global sign-out first, so the request below meets the case the test's name
        // describes.
        assertTrue(onWorker { authRepository.globalSignOut() }.isSuccess)

        // Success is mapped to an AssertionError and errors to themselves, so blockingGet returns
        // a Throwable either way and the assert below fails if the request succeeded.
        val failure = KoinPlatform.getKoin().get<AccountProfileDataSource>().getAccount()
            .map<Throwable> { AssertionError("the request succeeded") }
            .onErrorReturn { it }
            .blockingGet()

        // ApiErrorMapper turns the raw failure into the exception type callers see.
        assertTrue(ApiErrorMapper.mapError(failure) is InvalidCredentialsException)
    }
}
