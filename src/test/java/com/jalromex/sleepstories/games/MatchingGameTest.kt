package com.jalromex.sleepstories.games

import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountState
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.data.account.LoginRequest
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.start.bindPlaybackService
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.serverAccount
import com.jalromex.sleepstories.start.texts
import com.zaltevio.interactives.matching.MatchingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.io.File
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking

/** The matching game as the landing starts it, with a game of three pairs on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MatchingGameTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val stock = File("stubs/stubserver/stub-data.json").takeIf { it.exists() } ?: File("../../stubs/stubserver/stub-data.json")
            val pairs = (1..3).joinToString(",") { """{"topImage":"top$it.png","bottomImage":"bottom$it.png"}""" }
            val game = """{"activityId":"match-1","isLocked":false,"isFree":true,"isNew":false,"title":"Pairs","characterIds":[],
                "activityType":"matching","assetsArchiveId":"match-pack","backgroundAudio":"music.m4a",
                "backgroundImage":"background.png","nbrOfItemsUsed":3,"matchingItems":[$pairs]}"""
            val data = File.createTempFile("stub-data", ".json")
            data.writeText(stock.readText().replace("\"activitiesData\": []", "\"activitiesData\": [$game]"))
            System.setProperty("stub.server.data", data.path)
            System.setProperty("stub.server.port", "0")
            StubServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StubServer.stop()
            System.clearProperty("stub.server.data")
        }
    }

    @Test
    fun theGameShowsATopImageForEachPair() {
        val app = RuntimeEnvironment.getApplication()
        bindPlaybackService()
        // Animations off, as launchApp has them (the game's loader animates without end).
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Signed in as the sign-in screen does (the interactives are fetched for signed-in users
        // only) and the interactives loaded, as before the landing lists them. The game's asset
        // pack is on the device already, so nothing is downloaded.
        serverAccount("player@example.com", "bedtime1")
        val koin = GlobalContext.get()
        // Off the main thread, while the main looper runs, as the screen's coroutine does.
        val login = CompletableFuture.supplyAsync {
            runBlocking { koin.get<AuthRepository>().loginNew(LoginRequest("player@example.com", "bedtime1")) }
        }
        while (!login.isDone) idle(1)
        koin.get<AccountManager>().updateAccountState(AccountState.LOGGED_IN)
        val profileId = profileIdOnServer()
        val switched = koin.get<DataCacheManager>().switchProfile(profileId).toFuture()
        while (!switched.isDone) idle(1)
        koin.get<InteractivesRepository>().load()
        File(app.filesDir, "assets/match-pack").mkdirs()
        val intent = MatchingActivity.launch(app, "match-1", null, OriginAnalyticsParams())
        val activity = Robolectric.buildActivity(MatchingActivity::class.java, intent).setup().get()
        idle()

        val shown = texts(activity)
        assertEquals(shown.toString(), 3, shown.count { it == "error title background" })
    }

    /** The first profile of the signed-in account, as the server lists it. */
    private fun profileIdOnServer(): String {
        val url = System.getProperty("stub.server.url")
        val signIn = java.net.URL("$url/auth/signIn").openConnection() as java.net.HttpURLConnection
        signIn.requestMethod = "POST"
        signIn.doOutput = true
        signIn.outputStream.use { it.write("""{"username":"player@example.com","password":"bedtime1"}""".toByteArray()) }
        val token = Regex("\"idToken\":\"([^\"]+)\"").find(signIn.inputStream.use { String(it.readBytes()) })!!.groupValues[1]
        val user = java.net.URL("$url/user/current-user").openConnection() as java.net.HttpURLConnection
        user.setRequestProperty("Authorization", "Bearer $token")
        val body = user.inputStream.use { String(it.readBytes()) }
        return Regex("\"userProfileIds\":\\[\"([^\"]+)\"").find(body)!!.groupValues[1]
    }
}
