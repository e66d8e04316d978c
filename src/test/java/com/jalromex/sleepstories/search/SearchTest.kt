package com.jalromex.sleepstories.search

import app.search.SearchViewModel
import com.jalromex.sleepstories.data.model.search.Search
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ui.components.Resource

/** Searching from the main screen, with the search view model as the app's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun searchingOwlFindsTheSleepyOwl() {
        follow(signIn("owl@example.com", "bedtime1"))

        val search = GlobalContext.get().get<SearchViewModel>()
        var found: Search? = null
        search.searchResultEvent.observeForever { if (it is Resource.Success) found = it.data }
        search.start("owl")
        // The stories are joined once the content that the main screen reloads is ready again.
        repeat(20) { if (found == null) idle(1) }

        assertEquals(listOf("The Sleepy Owl"), found!!.stories.map { (it as StoryTileData).story.name })

        // The same words under another filter are searched anew: the owl is no calm sound.
        search.applySearch("relax", "calm-sounds", false)
        found = null
        search.onStoryPlayClicked.onNext("owl")
        repeat(20) { if (found == null) idle(1) }
        assertEquals(emptyList<String>(), found!!.stories.map { (it as StoryTileData).story.name })
    }
}
