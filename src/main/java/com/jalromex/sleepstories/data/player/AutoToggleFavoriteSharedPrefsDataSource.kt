/*
 * Keeps the favorite toggle that is waiting for login in SharedPreferences, with one fixed key per
 * property. Getters read straight from prefs with defaults of false, false and null, and setters
 * write through apply(), so nothing is cached in the object.
 */
package com.jalromex.sleepstories.data.player

import android.content.SharedPreferences

class AutoToggleFavoriteSharedPrefsDataSource(val prefs: SharedPreferences) : AutoToggleFavoriteDataSource {

    private val toggleFavoriteStateRef = "toggle_favorite_state_ref"
    private val newFavoriteStateRef = "new_favorite_state_ref"
    private val newFavoriteStateStoryIdRef = "new_favorite_state_story_id_ref"

    /**
     * Removes the three keys in three separate apply() edits rather than one edit. Afterwards
     * every getter returns its default.
     */
    override fun clear() {
        prefs.edit().remove(toggleFavoriteStateRef).apply()
        prefs.edit().remove(newFavoriteStateRef).apply()
        prefs.edit().remove(newFavoriteStateStoryIdRef).apply()
    }

    override var newFavoriteState: Boolean
        get() = prefs.getBoolean(newFavoriteStateRef, false)
        set(newState) {
            prefs.edit().putBoolean(newFavoriteStateRef, newState).apply()
        }
    override var storyId: String?
        get() = prefs.getString(newFavoriteStateStoryIdRef, null)
        set(value) {
            // Writing null with putString removes the key, so the getter then returns null again.
            prefs.edit().putString(newFavoriteStateStoryIdRef, value).apply()
        }
    override var toggleAfterLogin: Boolean
        get() = prefs.getBoolean(toggleFavoriteStateRef, false)
        set(toggle) {
            prefs.edit().putBoolean(toggleFavoriteStateRef, toggle).apply()
        }
}
