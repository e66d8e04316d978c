package com.jalromex.sleepstories.data.player

// stores toggle favorite state when user is not logged in
interface AutoToggleFavoriteDataSource {
    /**
     * The three values describe one pending toggle, and clear() resets them together.
     */
    var toggleAfterLogin: Boolean
    var newFavoriteState: Boolean
    var storyId: String?
    fun clear()
}
