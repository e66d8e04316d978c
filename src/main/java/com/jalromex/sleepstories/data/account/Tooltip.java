/*
 * Describes a grid tooltip: its order, icon, text, an optional action string and a category that
 * defaults to playlist.
 */
package com.jalromex.sleepstories.data.account;

import android.net.Uri;

import com.jalromex.sleepstories.data.model.storygrid.GridElement;
import com.squareup.moshi.Json;

public class Tooltip extends GridElement {
    public int order = 0;
    public String iconUrl = "";
    public String documentID = "";
    public String description = "";
    public String title = "";
    public String action;
    public Category category = Category.PLAYLIST;

    /**
     * With no action set this returns null; otherwise the action text is parsed into a Uri.
     */
    public Uri getActionUri() {
        if (action == null) {
            return null;
        }
        return Uri.parse(action);
    }

    public enum Category {
        /**
         * These Json names are the lowercase strings Moshi reads and writes for each category.
         */
        @Json(name = "playlist")
        PLAYLIST,
        @Json(name = "meditate_menu")
        MEDITATE_MENU,
        @Json(name = "sleep_menu")
        SLEEP_MENU,
        @Json(name = "sounds_menu")
        SOUNDS_MENU,
        @Json(name = "music_menu")
        MUSIC_MENU,
    }
}
