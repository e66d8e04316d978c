package com.jalromex.sleepstories.profiles

import android.app.Activity
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.settings.server
import com.jalromex.sleepstories.settings.serverToken
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.launchApp
import com.jalromex.sleepstories.start.serverAccount
import com.jalromex.sleepstories.start.type
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment

// Steps the profile tests share: an account made elsewhere with more than one child, signed in as a user does.

/**
 * An account that the stand-in holds with a profile for each of [names] (as made on another
 * device), signed in from the intro. Returns the screen that shows after the log-in.
 */
internal fun signInWithProfiles(email: String, vararg names: String): Activity {
    val app = RuntimeEnvironment.getApplication()
    serverAccount(email, "bedtime1", names.first())
    val token = serverToken(email)
    names.drop(1).forEach { server("POST", "/user-profiles/new", """{"firstName":"$it","locationId":"forest"}""", token) }
    val intro = launchApp()
    click(intro, app.getString(R.string.already_with_moshi))
    val login = follow(intro)
    type(login, 0, email)
    type(login, 1, "bedtime1")
    click(login, app.getString(R.string.log_in))
    idle(5)
    return follow(login)
}

/** The profiles that the stand-in holds for [email]: each one's first name and avatar. */
internal fun serverProfiles(email: String): List<Pair<String, String>> {
    val list = JSONObject(server("GET", "/user-profiles", token = serverToken(email))!!).getJSONArray("userProfiles")
    return (0 until list.length()).map { list.getJSONObject(it).run { getString("firstName") to getString("avatarId") } }
}
