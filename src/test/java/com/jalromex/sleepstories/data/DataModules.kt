/*
 * Builds the test Koin graph and the helpers every data test uses. startDataKoin starts the global
 * Koin with the network, account, content, favourites and subscription definitions. loadCacheKoin
 * and the tests' own loadKoinModules calls add to that graph afterwards, and koinGet reads from
 * it. So startDataKoin must run first, and stopKoin must run before it is called again, since Koin
 * refuses a second start. Answers arrive on the Robolectric main looper, which runs queued work
 * only when idled: idleUntil idles it while polling a condition, and onWorker idles it while a
 * suspend block runs elsewhere.
 */
package com.jalromex.sleepstories.data

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import app.config.BuildFlavor
import app.config.StoreType
import app.di2.AccountApiProvider
import app.di2.AccountCacheDefinition
import app.di2.AccountCachingRepositoryDefinition
import app.di2.AccountPrefsFactory
import app.di2.AccountRemoteDataSourceFactory
import app.di2.AccountRepositoryDefinition
import app.di2.AccountStorageDefinition
import app.di2.AllProfileIdsDefinition
import app.di2.AppInfoDefinition
import app.di2.AuthRepositoryFactory
import app.di2.AuthTokenAuthenticatorDefinition
import app.di2.AuthTokenInterceptorDefinition
import app.di2.AuthenticationApiDefinition
import app.di2.BackendFeatureFlagsFactory
import app.di2.BillingRemoteDataSourceDefinition
import app.di2.CognitoAuthFactory
import app.di2.CognitoUserPoolFactory
import app.di2.ContentApiProvider
import app.di2.ContentCombinedRepositoryFactory
import app.di2.ContentDynamicRepositoryDefinition
import app.di2.ContentDynamicStorageFactory
import app.di2.ContentRemoteFactory
import app.di2.ContentStaticRepositoryFactory
import app.di2.ContentStaticStorageFactory
import app.di2.CurrentProfileIdDefinition
import app.di2.DefinitionFactory
import app.di2.FavoritesCacheFactory
import app.di2.FavoritesRepositoryDefinition
import app.di2.FeatureFlagRepositoryFactory
import app.di2.HttpClientFactory
import app.di2.LastPlayedProfilesDefinition
import app.di2.LastPlayedRepositoryDefinition
import app.di2.LastPlayedStorageDefinition
import app.di2.LocalFeatureFlagsFactory
import app.di2.LottieDefinition
import app.di2.PlatformConfigDefinition
import app.di2.ProfileInterceptorFactory
import app.di2.RetrofitFactory
import app.di2.StoriesInMemoryDataSourceDefinition
import app.di2.SubscriptionDetailsFactory
import app.di2.SubscriptionPlanRepositoryDefinition
import app.di2.SubscriptionPlanStorageDefinition
import app.di2.SubscriptionPrefsFactory
import app.di2.SubscriptionRepositoryFactory
import app.di2.TempAuthRepositoryFactory
import app.di2.TempAuthRetrofitDataSourceFactory
import app.di2.TempAuthStorageFactory
import app.di2.VersionHeaderInterceptorDefinition
import app.home.BillingApiFactory
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.AccountProfileDataSource
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.data.account.LoginRequest
import com.jalromex.sleepstories.data.account.TempAuthLocalDataSource
import com.jalromex.sleepstories.data.account.TempAuthRepository
import com.jalromex.sleepstories.data.billing.SubscriptionDataSource
import com.jalromex.sleepstories.data.billing.SubscriptionDetailsDataSource
import com.jalromex.sleepstories.data.content.ContentBinaryFunction
import com.jalromex.sleepstories.data.content.ContentDynamicCacheDataSource
import com.jalromex.sleepstories.data.content.ContentDynamicStorageDataSource
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.content.ContentStaticCacheDataSource
import com.jalromex.sleepstories.data.content.ContentStaticStorageDataSource
import com.jalromex.sleepstories.data.download.DownloadStorageDataSource
import com.jalromex.sleepstories.data.feature.BackendFeatureFlagProvider
import com.jalromex.sleepstories.data.feature.LocalFeatureFlagProvider
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.filters.AccountStorageDataSource
import com.jalromex.sleepstories.data.filters.FavoritesCacheDataSource
import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.filters.FavoritesStorageSharedPrefsDataSource
import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.data.model.MoshiDownload
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.SubscriptionPlanCacheDataSource
import com.jalromex.sleepstories.data.LastPlayedDataSourceProfiles
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdSharedPrefsDataSource
import com.jalromex.sleepstories.domain.authentication.TemporaryCredentials
import com.jalromex.sleepstories.networking.authapi.AuthDataSource
import com.jalromex.sleepstories.networking.restapi.AccountApi
import com.jalromex.sleepstories.networking.restapi.AuthTokenAuthenticator
import com.jalromex.sleepstories.networking.restapi.AuthTokenInterceptor
import com.jalromex.sleepstories.networking.restapi.AuthenticationApi
import com.jalromex.sleepstories.networking.restapi.BillingApi
import com.jalromex.sleepstories.networking.restapi.ContentApi
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import com.jalromex.sleepstories.networking.restapi.ProfileInterceptor
import com.jalromex.sleepstories.networking.restapi.VersionHeaderInterceptor
import com.jalromex.sleepstories.networking.restapi.authentication.TempAuthRemoteDataSource
import com.jalromex.sleepstories.networking.restapi.authentication.TemporaryCredentialsRequest
import downloads.StoryDownloadService
import kotlinx.coroutines.runBlocking
import models.FrontEndGlobalAnalyticsRequest
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import ui.components.Resource
import java.util.concurrent.CompletableFuture

/**
 * Starts Koin with the app's own definitions for the network, account and content layers, as the
 * app's modules register them. The few data sources whose app definitions are not built yet are
 * constructed as those definitions would.
 */
internal fun startDataKoin(app: Application) {
    // Read once and captured by every SharedPrefs-backed source below, so they all share the
    // application's default preferences file. This shared file is what lets a restarted graph read
    // back what an earlier one wrote.
    val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    startKoin {
        androidContext(app)
        // Koin resolves definitions lazily by type when they are first requested, so their order
        // here does not matter. Each single is built once per Koin start and then shared.
        modules(module {
            // The casts in this module set the type each single is registered under, which is the
            // type koinGet must ask for. Without a cast, the definition is keyed by whatever type
            // the invoked factory returns.
            single<CognitoUserPool> { CognitoUserPoolFactory()(this, it) as CognitoUserPool }
            single<AuthTokenAuthenticator> { AuthTokenAuthenticatorDefinition(this, it) }
            single<AuthTokenInterceptor> { AuthTokenInterceptorDefinition(this, it) }
            single<VersionHeaderInterceptor> { VersionHeaderInterceptorDefinition()(this, it) }
            single<ProfileInterceptor> { ProfileInterceptorFactory()(this, it) as ProfileInterceptor }
            // Registered under the qualifier "api", so only lookups that name that qualifier
            // receive this client; an unqualified OkHttpClient lookup finds no definition.
            single<OkHttpClient>(named("api")) { HttpClientFactory()(this, it) }
            single<Retrofit> { RetrofitFactory()(this, it) as Retrofit }
            single<AccountApi> { AccountApiProvider()(this, it) }
            single<AuthenticationApi> { AuthenticationApiDefinition(this, it) }
            single<ContentApi> { ContentApiProvider()(this, it) }
            single<BillingApi> { BillingApiFactory()(this, it) }
            single<BuildFlavor> { DefinitionFactory()(this, it) as BuildFlavor }
            // The store type is set to Google here rather than taken from the build.
            single<StoreType> { StoreType.GOOGLE }
            single<PlatformConfigDataSource> { PlatformConfigDefinition()(this, it) }
            single<AppInfoDataSource> { AppInfoDefinition(this, it) }
            single<TempAuthLocalDataSource> { TempAuthStorageFactory()(this, it) as TempAuthLocalDataSource }
            single { CurrentProfileIdDefinition(this, it) }
            single { CurrentProfileIdSharedPrefsDataSource(prefs) }
            single<AuthDataSource> { CognitoAuthFactory()(this, it) as AuthDataSource }
            single<AccountProfileDataSource> { AccountRemoteDataSourceFactory()(this, it) }
            single<TempAuthRemoteDataSource> { TempAuthRetrofitDataSourceFactory()(this, it) }
            single { AuthRepositoryFactory()(this, it) }
            single { TempAuthRepositoryFactory()(this, it) }
            // Work posted to this handler runs only when the Robolectric main looper is idled,
            // which is why the tests drive the looper through idleUntil and onWorker.
            single<Handler> { Handler(Looper.getMainLooper()) }
            // Account
            single<AccountDataSource> { AccountPrefsFactory()(this, it) as AccountDataSource }
            single { AccountRepositoryDefinition()(this, it) }
            single<AccountStorageDataSource> { AccountStorageDefinition()(this, it) }
            single { AccountCacheDefinition()(this, it) }
            single { AccountCachingRepositoryDefinition()(this, it) }
            // Content and favourites
            single<ContentDataSource> { ContentRemoteFactory()(this, it) as ContentDataSource }
            single { LottieDefinition(this, it) }
            single<ContentStaticStorageDataSource> { ContentStaticStorageFactory()(this, it) as ContentStaticStorageDataSource }
            single<ContentDynamicStorageDataSource> { ContentDynamicStorageFactory()(this, it) as ContentDynamicStorageDataSource }
            single { ContentBinaryFunction(1)(this, null) as ContentStaticCacheDataSource }
            single { ContentDynamicCacheDataSource(prefs) }
            single<FavoritesStorageDataSource> { FavoritesStorageSharedPrefsDataSource(prefs) }
            single { FavoritesCacheFactory()(this, it) as FavoritesCacheDataSource }
            // Downloads resolve to the empty NoDownloads store below instead of device storage.
            single<DownloadStorageDataSource> { NoDownloads }
            single { StoryDownloadService() }
            single { StoriesInMemoryDataSourceDefinition()(this, it) }
            single { ContentStaticRepositoryFactory()(this, it) }
            single { ContentDynamicRepositoryDefinition()(this, it) }
            single { BillingRemoteDataSourceDefinition()(this, it) }
            single { SubscriptionPlanStorageDefinition()(this, it) }
            single { SubscriptionPlanCacheDataSource(prefs) }
            single { SubscriptionPlanRepositoryDefinition()(this, it) }
            single { AllProfileIdsDefinition()(this, it) }
            single { LastPlayedStorageDefinition()(this, it) }
            single<LastPlayedDataSourceProfiles> { LastPlayedProfilesDefinition(this, it) }
            single { LastPlayedRepositoryDefinition()(this, it) }
            single<SubscriptionDataSource> { SubscriptionPrefsFactory()(this, it) as SubscriptionDataSource }
            single<SubscriptionDetailsDataSource> { SubscriptionDetailsFactory()(this, it) as SubscriptionDetailsDataSource }
            single { SubscriptionRepositoryFactory()(this, it) }
            single<LocalFeatureFlagProvider> { LocalFeatureFlagsFactory()(this, it) as LocalFeatureFlagProvider }
            single<BackendFeatureFlagProvider> { BackendFeatureFlagsFactory()(this, it) as BackendFeatureFlagProvider }
            single { FeatureFlagRepositoryFactory()(this, it) }
            // The tests read the joined stories through this ContentRepository after loading the
            // static and dynamic repositories.
            single<ContentRepository> { ContentCombinedRepositoryFactory()(this, it) }
            single { FavoritesRepositoryDefinition()(this, it) }
        })
    }
}

/** Downloads are not part of these jobs; the store has none. */
private object NoDownloads : DownloadStorageDataSource {
    /**
     * Every query answers as an empty store would: no downloads, nothing downloaded and zero bytes
     * of free space. Deletes and clears do nothing.
     */
    override fun getDownloads(): List<MoshiDownload> = emptyList()
    override fun getDownload(id: String): MoshiDownload? = null
    override fun deleteDownload(id: String) {}
    override fun clearStorage() {}
    override fun isDownloaded(id: String): Boolean = false
    override fun getAvailableStorageSpaceBytes(): Long = 0
}

/**
 * Looks up T in the globally started Koin. Koin throws if it has not been started or if no
 * definition is registered under exactly T, so callers must name the type a definition was
 * declared or cast to.
 */
internal inline fun <reified T : Any> koinGet(): T = KoinPlatform.getKoin().get()

/** Runs [block] off the main thread while the main looper (where Cognito and Rx answer) is idled. */
internal fun <T> onWorker(block: suspend () -> T): T {
    // The block runs on the common fork-join pool, with runBlocking bridging into the suspend
    // call, so the test thread stays free to pump the main looper.
    val result = CompletableFuture.supplyAsync { runBlocking { block() } }
    // Polls every 5 ms and idles the main looper each time, because the block waits on answers
    // posted there; blocking this thread in get() at once would never let those answers run. There
    // is no time limit, so a block that never completes keeps this loop going.
    while (!result.isDone) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // Returns the block's value, or rethrows its failure wrapped in an ExecutionException.
    return result.get()
}

/** Idles the main looper until [done] holds, as the app's callbacks arrive there. */
internal fun idleUntil(done: () -> Boolean) {
    // Runs at most 2000 rounds of idle, check and a 5 ms sleep, so a condition that never holds
    // fails after at least 10 seconds of sleeping. A condition that is already true returns after
    // the first idle.
    repeat(2000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(5)
    }
    throw AssertionError("timed out")
}

/** The app's first run: a throw-away account from the server, signed in, with one profile chosen. */
internal fun signInAsGuest(): TemporaryCredentials {
    val request = TemporaryCredentialsRequest(
        cognitoClientId = "YOUR_APP_CLIENT_ID",
        analyticsGlobalParameters = FrontEndGlobalAnalyticsRequest(
            appName = "stories", os = "android", osVersion = "15", deviceManufacturer = "robolectric",
            deviceModel = "robolectric", clientPlatform = "google", appVersion = "10.14.0",
            country = "GB", timezone = "UTC",
        ),
        utcOffsetInMin = 0,
    )
    // Asks for placeholder credentials off the main thread; the !! throws a NullPointerException
    // if the answer carries no data.
    val guest = onWorker { koinGet<TempAuthRepository>().generatePlaceholderCredentials(request) }.data!!
    // Signs in with those credentials and throws an IllegalStateException unless the result is
    // Resource.Success.
    check(onWorker { koinGet<AuthRepository>().loginNew(LoginRequest(guest.email, guest.password)) } is Resource.Success)
    // As AccountManager records a sign-in.
    koinGet<AccountDataSource>().updateAccountState(com.jalromex.sleepstories.data.account.AccountState.LOGGED_IN_TEMPORARY)
    // Sets "profile-1" as the current profile directly in the in-memory store, without going
    // through the app's own profile choice.
    koinGet<com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource>().setCurrentProfileId("profile-1")
    // The credentials are returned so a test can compare the cached account's email with them.
    return guest
}
