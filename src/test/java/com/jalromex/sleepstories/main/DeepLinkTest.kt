package com.jalromex.sleepstories.main

import android.content.Intent
import android.net.Uri
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.ui.search.SearchActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A link of the app's scheme, as a browser hands it to Android, opens its destination. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aSearchLinkOpensTheSearchWithItsResults() {
        follow(signIn("link@example.com", "bedtime1"))
        val shown = follow(start(view("moshitwilightapp://search?query=moon")))
        idle(5)

        assertTrue(shown.javaClass.name, shown is SearchActivity)
        assertTrue(texts(shown).toString(), "Moon Boat" in texts(shown))
    }
}

/** [link] as a VIEW intent, resolved by the package manager to the activity of its filter. */
internal fun view(link: String): Intent {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
    val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
    return intent.setClassName(target.packageName, target.name)
}
