/*
 * Recreates the application's start after an update, against StubServer. With content and a
 * favourite cached and an older build number saved, it runs the same reset steps as onCreate. It
 * then checks that the stores are empty, the static content needs a first load, the update check
 * is off and the content refills. Finally it marks the cache stale and checks that stories still
 * arrive.
 */
package com.jalromex.sleepstories.data

import android.app.Application
import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentDynamicStorageDataSource
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.content.ContentStaticStorageDataSource
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.filters.State
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** DataCacheManager as the app's Koin definitions build it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataCacheResetTest {

    @Before
    fun setUp() {
        System.setProperty("stub.server.port", "0")
        StubServer.start()
        startDataKoin(RuntimeEnvironment.getApplication())
        // The cache definitions are loaded after the data graph they resolve against.
        loadCacheKoin(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        stopKoin()
        StubServer.stop()
    }

    @Test
    fun theResetAfterAnUpdateClearsWhatTheCacheManagerHolds() {
        signInAsGuest()
        koinGet<ContentStaticRepository>().load()
        koinGet<ContentDynamicRepository>().load()
        var stories: List<Story>? = null
        koinGet<ContentRepository>().getAllStories().subscribe({ stories = it }, { throw it })
        idleUntil { stories != null }
        // A favourite is stored so the reset has favourites data to clear.
        koinGet<FavoritesRepository>().addToFavorites(stories!!.first()).blockingGet()
        // The device last ran an older build.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putLong("build_version_ref", 2400L).commit()

        // As the application's onCreate does.
        val appInfo = koinGet<AppInfoRepository>()
        // The update check must read true here for the reset to run. Saving the current build
        // number last is what makes the check read false afterwards, as asserted below.
        if (appInfo.wasAppOpenAfterUpdateOrFirstRun()) {
            koinGet<DataCacheManager>().reset()
            koinGet<OnboardingUserInfoRepository>().clear()
            appInfo.saveCurrentBuildNumber()
        }

        // After the reset, each storage source reads null, not an empty response.
        assertNull(koinGet<ContentStaticStorageDataSource>().getContentResponse())
        assertNull(koinGet<ContentDynamicStorageDataSource>().getContentResponse())
        assertNull(koinGet<FavoritesStorageDataSource>().getFavoritesResponse())
        assertEquals(State.REQUIRES_FIRST_LOAD, koinGet<ContentStaticRepository>().state)
        assertFalse(appInfo.wasAppOpenAfterUpdateOrFirstRun())
        // Refilled from the server once the fresh app config arrives.
        idleUntil { koinGet<ContentStaticStorageDataSource>().getContentResponse() != null }

        // As the intro does once a subscription moves to this account: the stories still come.
        koinGet<DataCacheManager>().markCacheStaleAndReload()
        // Cleared so the wait below needs a new emission after the stale mark, instead of passing
        // on the earlier list.
        stories = null
        koinGet<ContentRepository>().getAllStories().subscribe({ stories = it }, { throw it })
        idleUntil { stories != null }
    }
}
