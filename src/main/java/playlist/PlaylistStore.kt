package playlist

import com.jalromex.sleepstories.domain.Interactive

/**
 * The interactives queued for one interactive flow: InteractiveListHandler fills it, and
 * InteractiveNavigator launches the first one and clears it.
 */
interface PlaylistStore {
    fun setList(list: List<Interactive>)

    fun currentList(): List<Interactive>

    fun clear()
}
