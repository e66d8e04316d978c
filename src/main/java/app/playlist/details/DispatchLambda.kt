/*
 * Chooses among three callbacks by kind: sharing a playlist link from a PlaylistDetailsFragment,
 * sending stop_playback to MediaPlaybackService and then opening IntroActivity from
 * EditProfileActivity, or an update on an x0.p_2 node. The first two branches return Unit, but the
 * last returns a Boolean that reports whether node.Z held a value.
 */
package app.playlist.details

import android.content.Intent
import android.net.Uri
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.ui.intro.IntroActivity
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.settings.editprofile.EditProfileActivity
import androidx.fragment.app.Fragment

class DispatchLambda(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment: Fragment = target as PlaylistDetailsFragment
            // p1 must be a Pair whose elements are both cast to nullable String: the first goes
            // into the share text, and the second is appended as a path segment after "playlist".
            val pair = p1 as Pair<*, *>
            val first = pair.first as String?
            val second = pair.second as String?
            val context = fragment.o()
            // When fragment.o() returns null, nothing is shared and the branch still returns Unit.
            if (context != null) {
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                val builder = Uri.parse("https://links.example/").buildUpon()
                builder.appendPath("playlist").appendPath(second)
                val link = builder.build().toString()
                // The share text is share_playlist_text formatted with the first pair element and
                // the built link.
                val text = context.getString(R.string.share_playlist_text, first, link)
                intent.putExtra("android.intent.extra.TEXT", text)
                intent.putExtra(
                    "android.intent.extra.SUBJECT",
                    context.getString(R.string.share_email_subject)
                )
                // The chooser lets the user pick the receiving app and is titled with
                // share_story_short_title.
                val chooser = Intent.createChooser(
                    intent,
                    context.getString(R.string.share_story_short_title)
                )
                fragment.f0(chooser, null)
            }
            Unit
        }
        1 -> {
            val activity = target as EditProfileActivity
            // stop_playback is sent to MediaPlaybackService before IntroActivity is started.
            val stopIntent = Intent(activity, MediaPlaybackService::class.java)
            stopIntent.setAction("stop_playback")
            activity.startService(stopIntent)
            val introIntent = Intent(activity, IntroActivity::class.java)
            introIntent.addFlags(67108864)
            introIntent.putExtra("nav_back_intro", true)
            introIntent.putExtra("logo_param", false)
            introIntent.setFlags(268468224)
            activity.startActivity(introIntent)
            // Finishing removes the edit-profile screen once the intro screen has been started.
            activity.finish()
            Unit
        }
        else -> {
            val node = target as x0.p_2
            val showing = p1 as Boolean
            val substitution: x0.p_2.a_2? = node.Z
            // With node.Z null, the branch returns false and touches nothing else.
            if (substitution == null) {
                false
            } else {
                val listener: Function1? = node.V
                listener?.invoke(substitution)
                // Z is read again after V is invoked, instead of reusing substitution, so showing
                // is written to whatever Z holds at this point.
                val current: x0.p_2.a_2? = node.Z
                if (current != null) {
                    current.c = showing
                }
                u2.k_2.f(node).Q()
                u2.k_2.f(node).P()
                u2.t_2.a(node)
                // Returns true whenever Z was non-null at the start, even if it is null by the
                // time of the write.
                true
            }
        }
    }
}
