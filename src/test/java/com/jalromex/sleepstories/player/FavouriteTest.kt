/*
 * Plays The Sleepy Owl, shows the player's controls and taps the favourite button. It then checks
 * the favourite in two ways: straight from the server, and through the app's FavoritesRepository.
 * serverFavourites signs in again with the test password, then reads the profile id and after it
 * that profile's favourites. Each JSON reply is parsed with regexes.
 */
package com.jalromex.sleepstories.player

import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.idle
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** A story favourited from the player: the stand-in server holds it and the favourites list shows it. */
@RunWith(RobolectricTestRunner::class)
class FavouriteTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun favouriteFromThePlayer() {
        val (_, player) = playFromHome("favourite@example.com")
        // The favourite button, announced by what it does.
        tap(player)
        click(player, "Add to favorites")

        assertEquals(listOf("s1"), serverFavourites("favourite@example.com"))
        var favourites: List<Story>? = null
        // The error handler rethrows. idle(2) lets the list arrive; if it never does, favourites
        // stays null and the assertion fails.
        GlobalContext.get().get<FavoritesRepository>().getFavorites().subscribe({ favourites = it }, { throw it })
        idle(2)
        assertEquals(listOf("The Sleepy Owl"), favourites?.map { it.name })
    }

    /** The ids of the favourites that the stand-in server holds for the account's profile. */
    private fun serverFavourites(email: String): List<String> {
        // Sends a GET, or a POST when body is given, and adds a Bearer header only when a token is
        // passed. Reading inputStream throws an IOException on an error status, which fails the
        // test.
        fun call(path: String, token: String? = null, body: String? = null): String {
            // The base URL comes from the stub.server.url system property.
            val connection = URL(System.getProperty("stub.server.url") + path).openConnection() as HttpURLConnection
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            body?.let { text -> connection.requestMethod = "POST"; connection.doOutput = true; connection.outputStream.use { it.write(text.toByteArray()) } }
            return connection.inputStream.use { String(it.readBytes()) }
        }
        val token = Regex("\"idToken\":\"([^\"]+)\"").find(call("/auth/signIn", body = """{"username":"$email","password":"bedtime1"}"""))!!.groupValues[1]
        val profile = Regex("\"userProfileId\":\"([^\"]+)\"").find(call("/user-profiles", token))!!.groupValues[1]
        // Captures the text inside storyIds' brackets. For example, "s1","s3" becomes [s1, s3]
        // once the next line pulls out each quoted id, and an empty array gives an empty list.
        val ids = Regex("\"storyIds\":\\[([^]]*)]").find(call("/content/favorites?userProfileId=$profile", token))!!.groupValues[1]
        return Regex("\"([^\"]+)\"").findAll(ids).map { it.groupValues[1] }.toList()
    }
}
