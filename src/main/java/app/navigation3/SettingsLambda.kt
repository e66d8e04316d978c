/*
 * A callback is chosen by kind. Kind 1 shows or hides a loading indicator on a
 * PrivacySettingsFragment according to a Boolean. Kind 2 hands a String uri to the
 * ColoringV2Activity's player through its Q0, h and W calls. Any other kind passes a Throwable's
 * message to SearchViewModel as an error screen state.
 */
package app.navigation3

import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.settings.subsettings.PrivacySettingsFragment
import com.zaltevio.interactives.coloring.ColoringV2Activity
import databinding.ActivityMainBinding
import app.search.ScreenState
import app.playlist.rename.SearchViewModel
import n6.Q0
import n6.W
import n6.h

class SettingsLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            1 -> {
                with(target as PrivacySettingsFragment) {
                    when (p1 as Boolean) {
                        true -> showLoading()
                        false -> dismissLoading()
                    }
                }
                Unit
            }

            2 -> {
                val _this = (target as ColoringV2Activity)
                val uri = p1 as String

                // Each player call uses a safe call, so nothing happens when player is null.
                _this.player?.Q0(
                    androidx.media3.common.MediaItem.fromUri(
                        uri,
                    ),
                )

                _this.player?.h()
                _this.player?.W(true)
                Unit
            }

            else -> {
                // message.toString() gives the text "null" when the throwable has no message.
                with(target as SearchViewModel) {
                    openPlaylistScreen(
                        ScreenState.ErrorState(
                            (p1 as Throwable).message.toString(),
                        ),
                    )
                }
                Unit
            }
        }
}
