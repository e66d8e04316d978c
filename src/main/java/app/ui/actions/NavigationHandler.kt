/*
 * Dispatches on i among four navigation and contact actions, casting target and the call argument
 * to what each branch needs. Branch 0 calls a plain callback. Branch 1 opens a fixed web page
 * inside the app. Branch 2 starts the player for a story chosen from a playlist. Any other index
 * builds a support email from three strings, and shows a toast when no app can send it. A target
 * or argument of the wrong type for i throws ClassCastException, and every branch returns Unit.
 */
package app.ui.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.email.EmailHelper
import app.navigation3.MainActivityRouter
import app.transitions.TransitionOptions
import app.ui.common.ToastFactory
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.BasePlaylist
import com.jalromex.sleepstories.ui.about.AboutActivity
import com.jalromex.sleepstories.ui.contact.ContactActivity
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity
import com.jalromex.sleepstories.ui.webview.WebViewActivity

/**
 * i is fixed at construction and chooses the branch; target is the captured object, and obj is the
 * per-call argument, which only branches 2 and up read.
 */
class NavigationHandler(val i: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (this.i) {
            // obj is ignored here; target must be a no-argument function.
            0 -> {
                (this.target as Function0<*>).invoke()
                return Unit
            }
            1 -> {
                val context: AboutActivity = this.target as AboutActivity
                // The web view activity receives its address under the "url_extra" key.
                context.startActivity(
                    Intent(
                        context as Context,
                        WebViewActivity::class.java
                    ).putExtra("url_extra", "https://www.storyapp.example/")
                )
                return Unit
            }
            2 -> {
                val mainActivity: MainActivity = this.target as MainActivity
                // obj must be a Pair made of the selected-content holder and a Boolean saying
                // whether the playlist is a custom one.
                val it: kotlin.Pair<*, *> = obj as kotlin.Pair<*, *>
                val mainActivityRouter: MainActivityRouter = mainActivity.mainActivityRouter
                val holder: SelectedContentOriginHolder =
                    it.first as SelectedContentOriginHolder
                val isCustomPlaylist: Boolean = (it.second as Boolean)
                (it.first as SelectedContentOriginHolder).repeatMode
                val activity = mainActivityRouter.activity
                var editIntent: Intent
                val story: Story? = holder.story
                // When the holder has no story, nothing is launched and the branch just returns.
                if (story != null) {
                    val originAnalyticsParams: OriginAnalyticsParams =
                        holder.originAnalyticsParams
                    val playlist: BasePlaylist? = holder.playlist
                    // The player intent carries the story, its playlist, the origin analytics and
                    // the custom-playlist flag, and extra_from_playlist is always true on this
                    // path.
                    editIntent = Intent(
                        activity as Context,
                        PlayerActivity::class.java
                    )
                        .putExtra("extra_story", story)
                        .putExtra("extra_from_playlist", true)
                        .putExtra("extra_is_custom_playlist", isCustomPlaylist)
                        .putExtra("extra_screen_origin", originAnalyticsParams)
                        .putExtra("extra_playlist", playlist)
                    val options = TransitionOptions.create(activity)
                    // The launch goes through the router's playback launcher, using transition
                    // options built from the router's activity.
                    mainActivityRouter.playbackLauncher.launch(editIntent, options)
                }
                return Unit
            }
            else -> {
                val contactActivity: ContactActivity = this.target as ContactActivity
                // obj must be a Triple of nullable strings; buildBody takes them in the order
                // third, first, second.
                val triple = obj as Triple<*, *, *>
                val first: String? = triple.first as String?
                val second: String? = triple.second as String?
                val third: String? = triple.third as String?
                try {
                    // startActivity throws ActivityNotFoundException when no app can handle the
                    // email intent, and the catch below turns that into a toast.
                    val body: String = EmailHelper.buildBody(contactActivity.getResources(), third, first, second)
                    contactActivity.startActivity(
                        EmailHelper.createIntent(
                            contactActivity.getResources(),
                            contactActivity.getResources().getString(
                                R.string.email_subject
                            ),
                            body
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    ToastFactory.showText(
                        contactActivity as Context,
                        contactActivity.getString(R.string.email_client_not_found_error)
                    )
                }
                // Unit is returned whether or not the email intent could be started.
                return Unit
            }
        }
    }
}
