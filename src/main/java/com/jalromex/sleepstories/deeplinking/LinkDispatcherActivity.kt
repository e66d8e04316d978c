package com.jalromex.sleepstories.deeplinking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.account.nav.AuthScreen
import app.deeplink.DeeplinkViewModel
import app.navigation3.Destination
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.ui.account.AuthActivity
import com.jalromex.sleepstories.ui.intro.IntroActivity
import com.jalromex.sleepstories.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives the app's links (the manifest's VIEW filter): DeeplinkViewModel checks the session, then
 * the intro starts with the link's destination stored for the main screen (as
 * app/deeplink/DeeplinkActionHandler's onDeeplinkResultUri does; that file stays out of the build).
 * A reset-password link opens the new-password screen.
 * A link names its destination by its first part and the destination's id by the next one:
 * moshitwilightapp://story/ID, .../series/ID, .../playlist/ID, .../search?query=..., .../settings/HELP.
 */
class LinkDispatcherActivity : ComponentActivity() {

    val viewModel: DeeplinkViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.deeplinkResult.observe(this) { uri ->
            // The intro always starts, in a new task as TaskStackBuilder starts it (the intro has no
            // parent screens); a resolved link is only stored, for the main screen to open.
            uri?.let { viewModel.deeplinkDatasource.deeplinkIntent = resolveIntent(it) }
            startActivity(Intent(this, IntroActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                .putExtra("nav_back_intro", false).putExtra("logo_param", false))
            finish()
        }
        viewModel.resetPasswordEvent.observe(this) { uri ->
            startActivity(AuthActivity.buildIntent(this, AuthScreen.SET_NEW_PASSWORD, false, false,
                email = uri.getQueryParameter("email"), confirmationCode = uri.getQueryParameter("code"),
                usernameParam = uri.getQueryParameter("username")))
            finish()
        }
        viewModel.handleDeeplink(intent.data)
    }

    /** The main screen's intent for [uri]'s destination (home for a link it does not know). */
    fun resolveIntent(uri: Uri): Intent {
        val parts = (listOfNotNull(uri.host.takeIf { uri.scheme == "moshitwilightapp" }) + uri.pathSegments)
        val id = parts.getOrNull(1)
        val destination = when (parts.firstOrNull()) {
            "story" -> Destination.OpenStory(id)
            "series" -> id?.let { Destination.OpenSeries(it) }
            "playlist" -> id?.let { Destination.OpenRecommendedPlaylistById(null, null, it) }
            "custom-playlist" -> id?.let { Destination.OpenCustomPlaylistById(it, false) }
            "collection" -> id?.let { Destination.OpenCollection(it) }
            "sleep" -> Destination.OpenContentCategory(id, null, StoryScreenType.SLEEP)
            "relax" -> Destination.OpenContentCategory(id, null, StoryScreenType.RELAX)
            "library" -> Destination.OpenLibrary
            "favorites" -> Destination.OpenFavorites
            "downloads" -> Destination.OpenDownloads
            "search" -> Destination.OpenSearch(uri.getQueryParameter("query"))
            "settings" -> Destination.OpenSettings(SettingsScreen.entries.firstOrNull { it.name.equals(id, true) }?.fromDeeplink() ?: SettingsScreen.MAIN)
            "subscription" -> Destination.OpenSubscription(id)
            "play" -> Destination.OpenInteractiveLandingPage
            else -> null
        } ?: Destination.NavigateHome
        return Intent(this, MainActivity::class.java).putExtra("intentAction", destination)
    }
}
