package library.nav

import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

import bq.f_2

import qp.g_2

import java.lang.reflect.Method

fun g_2.size() = a().size

/**
 * Joins the name, each parameter's f_2.b string inside parentheses with no separator, then the
 * return type's f_2.b string.
 */
fun Method.getMethodSignature(): String {
    val name = name
    val params =
        parameterTypes.joinToString("", "(", ")") { f_2.b(it) }
    val returns = f_2.b(returnType)
    return "$name$params$returns"
}

/**
 * Only playlistId is required. The flags default to false and the rest to null.
 */
fun createPlaylistViewerAction(
    playlistId: String,
    isCustomPlaylist: Boolean = false,
    isNewPlaylist: Boolean = false,
    groupName: String? = null,
    selectedContentOriginHolder: SelectedContentOriginHolder? = null,
) = PlaylistViewerNavAction(
    playlistId,
    isCustomPlaylist,
    isNewPlaylist,
    groupName,
    selectedContentOriginHolder,
)
