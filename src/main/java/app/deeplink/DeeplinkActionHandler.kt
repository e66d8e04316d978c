/*
 * Extension functions that act on screen results. onDeeplinkResultUri builds an intent for
 * IntroActivity. If a uri is given, it resolves that uri into an intent and stores it in the view
 * model's deeplink datasource, then starts the intro screen on top of its parent stack.
 * onAddTrackToScreenResult shows an add or remove toast with both titles shortened.
 */
package app.deeplink

import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.deeplinking.LinkDispatcherActivity
import com.jalromex.sleepstories.ui.intro.IntroActivity
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddTracksToCustomPlaylistFragment

import app.ui.common.ToastFactory2

import n0.t1_2

import z1.o_2

/**
 * The resolved intent is stored before startActivities runs, so it is already set when the intro
 * stack starts. A null uri leaves the datasource unchanged.
 */
fun LinkDispatcherActivity.onDeeplinkResultUri(uri: Uri?) {
    Intent(this, IntroActivity::class.java).apply {
        // With CLEAR_TOP, an IntroActivity already in the task is reused and any activities above
        // it are finished.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        putExtra("nav_back_intro", false)
        putExtra("logo_param", false)
    }.also { introIntent ->
        uri?.let { uri ->
            val deeplinkIntent = resolveIntent(uri)
            viewModel.deeplinkDatasource.setDeeplinkIntent(deeplinkIntent)
        }
        TaskStackBuilder.create(this).run {
            // Puts the parent activities declared for IntroActivity in the manifest below the
            // intro intent.
            addNextIntentWithParentStack(introIntent)
            startActivities()
        }
    }
}

// Keyboard action of the onboarding input field
fun o_2.onOnboardingInputAction(scope: t1_2) {
    o(6)
}

/**
 * A true pair.third picks the added message and false picks the removed one. In both cases nothing
 * is shown when pair.first is null. A 25-character title keeps its first 20 characters, followed
 * by the R.string.ellipsis text.
 */
fun AddTracksToCustomPlaylistFragment.onAddTrackToScreenResult(pair: Triple<String?, String, Boolean>) {
    if(pair.third) {
        if(null !=pair.first) {
            val playlistTitle = pair.first.orEmpty().let {
                if(it.length > 20) "${it.take(20)}${v(R.string.ellipsis)}" else it
            }
            val trackTitle = pair.second.let {
                if(it.length > 20) "${it.take(20)}${v(R.string.ellipsis)}" else it
            }
            ToastFactory2.showText(k(), w(R.string.add_fav_to_playlist, playlistTitle, trackTitle), -1)
        }
    } else if(null != pair.first) {
        val playlistTitle = pair.first.orEmpty().let {
            if(it.length > 20) "${it.take(20)}${v(R.string.ellipsis)}" else it
        }
        val trackTitle = pair.second.let {
            if(it.length > 20) "${it.take(20)}${v(R.string.ellipsis)}" else it
        }
        ToastFactory2.showText(k(), w(R.string.removed_fav_to_playlist, playlistTitle, trackTitle), -1)
    }
}
