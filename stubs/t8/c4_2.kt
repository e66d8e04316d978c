// Adapter: t8.c4_2 stands for androidx.media3.session.MediaSession (media3-session); its nested
// types can't be reached through the typealias, so callers name MediaSession.ControllerInfo and
// MediaSession.Callback. `a()` is its player; `c4_2(...)` its constructor (below).
package t8

import androidx.media3.common.Player
import androidx.media3.session.MediaSession

typealias c4_2 = MediaSession

fun MediaSession.a(): Player = player

/**
 * The MediaSession constructor (private in the library) as the app calls it: context, player,
 * session activity, custom layout, callback and bitmap loader; reached through MediaSession.Builder.
 */
fun c4_2(
    context: android.content.Context,
    player: Player,
    sessionActivity: android.app.PendingIntent,
    customLayout: List<androidx.media3.session.CommandButton>,
    callback: MediaSession.Callback,
    bitmapLoader: androidx.media3.common.util.BitmapLoader,
): MediaSession =
    MediaSession.Builder(context, player)
        .setSessionActivity(sessionActivity)
        .setCustomLayout(customLayout)
        .setCallback(callback)
        .setBitmapLoader(bitmapLoader)
        .build()
