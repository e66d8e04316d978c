/*
 * Lists the user actions reported to analytics, each carrying its lowercase event string in value,
 * and makes the enum Parcelable so an Action can be passed through a Bundle or Intent. A parcel
 * stores the constant name, not value, and the creator reads it back with valueOf, so
 * writeToParcel and createFromParcel must stay in step.
 */
package com.jalromex.sleepstories.analytics

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
enum class Action(val value: String) : Parcelable {
    CREATE_NEW_PLAYLIST("create_new_playlist_tapped"),
    ADD_TO_PLAYLIST("add_to_playlist_tapped"),
    SIGN_UP("sign_up_tapped"),
    APP_LAUNCH("app_launch_popped_up"),
    CRM_LINK("crm_link_tapped"),
    LOGIN("login_tapped"),
    SET_NEW_PASSWORD("set_new_password_tapped"),
    LOCKED_SONG_TAPPED("locked_song_tapped"),
    LOCKED_BUNDLE_TAPPED("locked_bundle_tapped"),
    LOCKED_ACTIVITY_TAPPED("locked_activity_tapped"),
    SUBSCRIBE_TAPPED("subscribe_tapped"),
    REFERRAL_LINK_TAPPED("referral_link_tapped"),
    LOCKED_PLAYER_TAPPED_FROM_CRM("locked_player_tapped_from_crm"),
    SERIES_TILE_TAPPED("series_tile_tapped"),
    SONG_TAPPED("song_tapped"),
    SEARCH("search"),
    SEARCH_ICON_TAPPED("search_icon_tapped"),
    ONBOARDING("onboarding"),
    SETTINGS_ICON_TAPPED("settings_icon_tapped"),
    DELETE_PROFILE_TAPPED("delete_profile_tapped"),
    INITIATED_CHECKOUT("initiated_checkout"),
    TERMS("terms_tapped"),
    PRIVACY_POLICY("privacy_policy_tapped"),
    ACTIVITY_TAPPED("activity_tapped"),
    ACTIVITY_SKIPPED("activity_skipped"),
    PLAYLIST_SELECTED("playlist_selected"),
    PLAYLIST_TAPPED("playlist_tapped"),
    PLAYLIST_PLAYBACK("playlist_playback"),
    PLAYBACK_REPLAY("playback_replay"),
    SET_SCHEDULE_TAPPED("set_schedule_tapped"),
    APP_OPEN("app_open"),
    SUBSCRIPTION_CANCELLED_INAPP("subscription_canceled_inapp"),
    PROMO_CODE_APPLIED("promo_code_applied"),
    EXIT_SURVEY_RESPONSE("exit_survey_response"),
    PREVIEW_CTA_TAPPED("song_preview_cta_tapped"),
    UNLOCK_BOTTOM_SHEET_TAPPED("unlock_bottom_sheet_tapped"),
    UPSELL_BANNER_TAPPED("upsell_banner_tapped"),
    COLLECTION_SELECTED("collection_selected");

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents() = 0

    /**
     * Writes the constant name, for example SIGN_UP rather than sign_up_tapped. Renaming a
     * constant makes parcels written under the old name unreadable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ActionCreator : Parcelable.Creator<Action> {
        /**
         * Throws if the string is null, through !!, or if it matches no constant name exactly,
         * through valueOf.
         */
        override fun createFromParcel(parcel: Parcel): Action = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
    }

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = ActionCreator()
    }
}
