/*
 * Models the place a screen or action was reached from as a sealed family of Parcelable values,
 * each carrying its analytics key in value. Fixed places are Kotlin objects whose parcel form is
 * one int, which the matching CREATOR reads back and discards before returning the same instance,
 * so identity and equality survive a parcel round trip. CategoryId and FilterId instead take a
 * caller-supplied id, use it as both their own field and value, and write that string to the
 * parcel. Within each subtype, what writeToParcel puts in the parcel, the CREATOR of that same
 * type must take out in the same order.
 */
package com.jalromex.sleepstories.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Where a screen or action was opened from. [value] is the key sent to analytics.
 * Singleton origins write a single marker int to a parcel and come back as the same instance.
 */
@Keep
sealed class Origin(val value: String) : Parcelable {

    /**
     * One shared instance whose key is "breathing_player". The members below keep that single
     * instance intact when it is written to and read back from a Parcel.
     */
    object BreathingPlayer : Origin("breathing_player") {

        override fun toString(): String = "BREATHING_PLAYER"

        /**
         * The identity test answers the common case first, and the type test decides the rest. A
         * Kotlin object cannot be subclassed and has no second instance, so the type test passes
         * only for this same object, and null fails it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BreathingPlayer) return false
            return true
        }

        /**
         * A fixed constant instead of the default identity hash, so the number is the same on
         * every run and in every process. It agrees with equals because only this one instance can
         * be equal to BreathingPlayer.
         */
        override fun hashCode(): Int = -37967468

        override fun describeContents(): Int = 0

        /**
         * Nothing is kept that would need releasing, so the flags are ignored and the output is
         * the same for any value of them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The marker is four bytes and holds no data of its own. The reader, not the bytes,
            // decides which type they belong to, so the CREATOR of this same type must consume
            // exactly this int.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BreathingPlayer> =
            object : Parcelable.Creator<BreathingPlayer> {

                override fun createFromParcel(parcel: Parcel): BreathingPlayer {
                    // The marker must be read even though its value is thrown away, so that the
                    // parcel position moves past these four bytes. Example: if BreathingPlayer was
                    // written followed by writeInt(7), this read takes the 1 and the caller's next
                    // readInt gets 7. Without it the caller would get 1.
                    parcel.readInt()
                    // Returning the existing object instead of building a new one keeps both ==
                    // and === true between the original and the unparcelled value.
                    return BreathingPlayer
                }

                // The platform calls this to create a typed array before filling it. The slots
                // start as null, and a size of 0 gives an empty array.
                override fun newArray(size: Int): Array<BreathingPlayer?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "collection_screen", while toString gives "COLLECTION_SCREEN". The class comment names
     * value as the key sent to analytics, so reporting code should read value and not toString.
     */
    object CollectionScreen : Origin("collection_screen") {

        override fun toString(): String = "COLLECTION_SCREEN"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CollectionScreen) return false
            return true
        }

        override fun hashCode(): Int = -246735689

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This is the same marker int used by the other singletons, so the bytes alone cannot
            // say which origin was written. When the value goes through Parcel.writeParcelable,
            // the platform stores the class name first and uses it on reading to pick this
            // CREATOR.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CollectionScreen> =
            object : Parcelable.Creator<CollectionScreen> {

                override fun createFromParcel(parcel: Parcel): CollectionScreen {
                    // The int is discarded without any check. A parcel holding 0 or 42 here still
                    // yields CollectionScreen, because only the four bytes matter.
                    parcel.readInt()
                    return CollectionScreen
                }

                override fun newArray(size: Int): Array<CollectionScreen?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "custom_playlists_menu". CustomPlaylistDetails uses "custom_playlist", which is a prefix
     * of this key, so code that matches keys with startsWith("custom_playlist") would catch both
     * origins. Compare whole keys instead.
     */
    object CustomPlaylistsMenu : Origin("custom_playlists_menu") {

        override fun toString(): String = "CUSTOM_PLAYLISTS_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomPlaylistsMenu) return false
            return true
        }

        override fun hashCode(): Int = -750122187

        /**
         * 0 means the parcel form holds no file descriptors. CONTENTS_FILE_DESCRIPTOR is the only
         * bit defined for this result, and a bare int never needs it.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CustomPlaylistsMenu> =
            object : Parcelable.Creator<CustomPlaylistsMenu> {

                override fun createFromParcel(parcel: Parcel): CustomPlaylistsMenu {
                    // This consumes the one int that writeToParcel wrote, which keeps reads that
                    // follow in the same parcel aligned.
                    parcel.readInt()
                    return CustomPlaylistsMenu
                }

                override fun newArray(size: Int): Array<CustomPlaylistsMenu?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * The key and the label differ in more than case. value is "custom_playlist" while toString
     * gives "CUSTOM_PLAYLIST_DETAILS", so lower-casing a logged label does not produce the
     * analytics key for this origin.
     */
    object CustomPlaylistDetails : Origin("custom_playlist") {

        override fun toString(): String = "CUSTOM_PLAYLIST_DETAILS"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomPlaylistDetails) return false
            return true
        }

        /**
         * Nothing links this constant to value. Renaming the key leaves the hash unchanged, and
         * the two need no relation because equality here is by instance.
         */
        override fun hashCode(): Int = 1717599181

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CustomPlaylistDetails> =
            object : Parcelable.Creator<CustomPlaylistDetails> {

                override fun createFromParcel(parcel: Parcel): CustomPlaylistDetails {
                    parcel.readInt()
                    return CustomPlaylistDetails
                }

                override fun newArray(size: Int): Array<CustomPlaylistDetails?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "home_menu". Because the instance is unique, a when branch can test it with is HomeMenu
     * or with == HomeMenu and get the same result.
     */
    object HomeMenu : Origin("home_menu") {

        override fun toString(): String = "HOME_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HomeMenu) return false
            return true
        }

        override fun hashCode(): Int = 2007747145

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * The field is declared in the object body, so it is static on HomeMenu and is initialised
         * together with the object when the class first loads. Before createFromParcel can run,
         * the instance it returns already exists.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HomeMenu> = object : Parcelable.Creator<HomeMenu> {

            override fun createFromParcel(parcel: Parcel): HomeMenu {
                parcel.readInt()
                return HomeMenu
            }

            override fun newArray(size: Int): Array<HomeMenu?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "home_tile", beside HomeMenu's "home_menu". The two are separate types with separate
     * hash constants, so they never compare equal.
     */
    object HomeTile : Origin("home_tile") {

        override fun toString(): String = "HOME_TILE"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HomeTile) return false
            return true
        }

        override fun hashCode(): Int = 2007959448

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HomeTile> = object : Parcelable.Creator<HomeTile> {

            override fun createFromParcel(parcel: Parcel): HomeTile {
                // The value key is not stored in the parcel. It comes back from the object itself
                // once this marker has been read.
                parcel.readInt()
                return HomeTile
            }

            override fun newArray(size: Int): Array<HomeTile?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "library_menu". Its parcel form, equality and hash follow the same single-instance
     * pattern as the objects above.
     */
    object LibraryMenu : Origin("library_menu") {

        override fun toString(): String = "LIBRARY_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LibraryMenu) return false
            return true
        }

        override fun hashCode(): Int = -380691271

        override fun describeContents(): Int = 0

        /**
         * Flags such as PARCELABLE_WRITE_RETURN_VALUE make no difference here, because the object
         * holds no state that writing could affect.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LibraryMenu> = object : Parcelable.Creator<LibraryMenu> {

            override fun createFromParcel(parcel: Parcel): LibraryMenu {
                parcel.readInt()
                return LibraryMenu
            }

            override fun newArray(size: Int): Array<LibraryMenu?> {
                return arrayOfNulls(size)
            }

        }
    }

    object BuyTakeOverButton : Origin("buy_take_over_button") {

        /**
         * The label is "BuyTakeOverButton", spelled like the type, while the analytics key is
         * "buy_take_over_button". Code that parses toString output should not expect the
         * upper-case, underscore form that most other objects here use.
         */
        override fun toString(): String = "BuyTakeOverButton"

        /**
         * A single type test with no identity shortcut. It is true only for this instance and
         * false for null and for any other Origin.
         */
        override fun equals(other: Any?): Boolean = other is BuyTakeOverButton

        /**
         * The hash comes from value, so it equals "buy_take_over_button".hashCode(). A CategoryId
         * or FilterId built from that same string gets the same number, which is allowed because
         * equals still tells them apart by type.
         */
        override fun hashCode(): Int = value.hashCode()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BuyTakeOverButton> = object : Parcelable.Creator<BuyTakeOverButton> {

            override fun createFromParcel(parcel: Parcel): BuyTakeOverButton {
                // This reads and drops the marker, then returns the singleton. The four-byte read
                // has to match the four-byte writeInt above.
                parcel.readInt()
                return BuyTakeOverButton
            }

            override fun newArray(size: Int): Array<BuyTakeOverButton?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "faq", the shortest one here. CategoryId("faq") would carry the same value but is a
     * different type, so value alone does not show which origin an event came from.
     */
    object Faq : Origin("faq") {

        override fun toString(): String = "FAQ"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Faq) return false
            return true
        }

        override fun hashCode(): Int = -1347732480

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Faq> = object : Parcelable.Creator<Faq> {

            override fun createFromParcel(parcel: Parcel): Faq {
                // The read is needed even though Faq carries no data, because writeToParcel put
                // four bytes into the parcel. Reading fewer bytes than were written would shift
                // every later read in the same parcel.
                parcel.readInt()
                return Faq
            }

            override fun newArray(size: Int): Array<Faq?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "mini_player". It is a separate origin from PlayerScreen ("player_screen") and
     * PreviewPlayer ("preview_player"), and none of the three equals another.
     */
    object MiniPlayer : Origin("mini_player") {

        override fun toString(): String = "MINI_PLAYER"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MiniPlayer) return false
            return true
        }

        override fun hashCode(): Int = -1545227565

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the marker is written, so this origin takes four bytes of parcel space whatever
            // state the app is in.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MiniPlayer> = object : Parcelable.Creator<MiniPlayer> {

            override fun createFromParcel(parcel: Parcel): MiniPlayer {
                parcel.readInt()
                return MiniPlayer
            }

            override fun newArray(size: Int): Array<MiniPlayer?> {
                return arrayOfNulls(size)
            }

        }
    }

    /** Screens opened as the app starts, such as the sign-up screen shown at launch. */
    object AppLaunch : Origin("app_launch") {

        /**
         * The label "APP_LAUNCH" and the key "app_launch" differ only in case.
         */
        override fun toString(): String = "APP_LAUNCH"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppLaunch) return false
            return true
        }

        /**
         * The hash is taken from value, so it equals "app_launch".hashCode(). It still agrees with
         * equals because only this instance is equal to AppLaunch.
         */
        override fun hashCode(): Int = value.hashCode()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AppLaunch> = object : Parcelable.Creator<AppLaunch> {

            override fun createFromParcel(parcel: Parcel): AppLaunch {
                // The marker is consumed and the same AppLaunch is returned, so a value restored
                // from a parcel passes both === and == checks against AppLaunch.
                parcel.readInt()
                return AppLaunch
            }

            override fun newArray(size: Int): Array<AppLaunch?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "preview_player".
     */
    object PreviewPlayer : Origin("preview_player") {

        override fun toString(): String = "PREVIEW_PLAYER"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PreviewPlayer) return false
            return true
        }

        override fun hashCode(): Int = 2000672782

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * CREATOR is typed to PreviewPlayer, so code that reads through it gets a PreviewPlayer
         * without a cast. For the same reason newArray returns Array<PreviewPlayer?>.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewPlayer> = object : Parcelable.Creator<PreviewPlayer> {

            override fun createFromParcel(parcel: Parcel): PreviewPlayer {
                parcel.readInt()
                return PreviewPlayer
            }

            override fun newArray(size: Int): Array<PreviewPlayer?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "playlist_add_tracks", which is a prefix of PlaylistAddTracksSearch's
     * "playlist_add_tracks_search". Prefix matching on keys would catch both.
     */
    object PlaylistAddTracks : Origin("playlist_add_tracks") {

        override fun toString(): String = "PLAYLIST_ADD_TRACKS"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlaylistAddTracks) return false
            return true
        }

        override fun hashCode(): Int = 214568861

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistAddTracks> =
            object : Parcelable.Creator<PlaylistAddTracks> {

                override fun createFromParcel(parcel: Parcel): PlaylistAddTracks {
                    // The read mirrors writeToParcel one int for one int. If fields were ever
                    // added to this parcel form, they would go after the marker in both methods,
                    // in the same order.
                    parcel.readInt()
                    return PlaylistAddTracks
                }

                override fun newArray(size: Int): Array<PlaylistAddTracks?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "add_to_selected_playlist", and the label is the same words in upper case. The parcel
     * form is the shared four-byte marker.
     */
    object AddToSelectedPlaylist : Origin("add_to_selected_playlist") {

        override fun toString(): String = "ADD_TO_SELECTED_PLAYLIST"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddToSelectedPlaylist) return false
            return true
        }

        override fun hashCode(): Int = 56938598

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AddToSelectedPlaylist> =
            object : Parcelable.Creator<AddToSelectedPlaylist> {

                override fun createFromParcel(parcel: Parcel): AddToSelectedPlaylist {
                    parcel.readInt()
                    return AddToSelectedPlaylist
                }

                override fun newArray(size: Int): Array<AddToSelectedPlaylist?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Used as a key in a HashMap or HashSet, this object lands in the bucket of its fixed hash and
     * is found only by itself, whether the reference came from code or from a Parcel.
     */
    object CreateNewPlaylist : Origin("create_new_playlist") {

        override fun toString(): String = "CREATE_NEW_PLAYLIST"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateNewPlaylist) return false
            return true
        }

        override fun hashCode(): Int = -290960098

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CreateNewPlaylist> =
            object : Parcelable.Creator<CreateNewPlaylist> {

                override fun createFromParcel(parcel: Parcel): CreateNewPlaylist {
                    parcel.readInt()
                    return CreateNewPlaylist
                }

                override fun newArray(size: Int): Array<CreateNewPlaylist?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * A separate type from PlaylistAddTracks, so equals and the two hash constants tell them apart
     * even though one key begins with the other.
     */
    object PlaylistAddTracksSearch : Origin("playlist_add_tracks_search") {

        override fun toString(): String = "PLAYLIST_ADD_TRACKS_SEARCH"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlaylistAddTracksSearch) return false
            return true
        }

        override fun hashCode(): Int = -173216630

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistAddTracksSearch> =
            object : Parcelable.Creator<PlaylistAddTracksSearch> {

                override fun createFromParcel(parcel: Parcel): PlaylistAddTracksSearch {
                    parcel.readInt()
                    return PlaylistAddTracksSearch
                }

                override fun newArray(size: Int): Array<PlaylistAddTracksSearch?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "favorites_playlist_menu".
     */
    object FavoritesPlaylistMenu : Origin("favorites_playlist_menu") {

        override fun toString(): String = "FAVORITES_PLAYLIST_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FavoritesPlaylistMenu) return false
            return true
        }

        override fun hashCode(): Int = -780563538

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FavoritesPlaylistMenu> =
            object : Parcelable.Creator<FavoritesPlaylistMenu> {

                override fun createFromParcel(parcel: Parcel): FavoritesPlaylistMenu {
                    // One int written, one int read. Parcel reads are positional, so the count and
                    // order of reads here have to match writeToParcel exactly.
                    parcel.readInt()
                    return FavoritesPlaylistMenu
                }

                override fun newArray(size: Int): Array<FavoritesPlaylistMenu?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "recommended_playlists_menu", plural. RecommendedPlaylistDetailsMenu uses the singular
     * "recommended_playlist_menu", so the two keys differ by one letter.
     */
    object RecommendedPlaylistsMenu : Origin("recommended_playlists_menu") {

        override fun toString(): String = "RECOMMENDED_PLAYLISTS_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendedPlaylistsMenu) return false
            return true
        }

        override fun hashCode(): Int = -1748765609

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedPlaylistsMenu> =
            object : Parcelable.Creator<RecommendedPlaylistsMenu> {

                override fun createFromParcel(parcel: Parcel): RecommendedPlaylistsMenu {
                    parcel.readInt()
                    return RecommendedPlaylistsMenu
                }

                override fun newArray(size: Int): Array<RecommendedPlaylistsMenu?> {
                    return arrayOfNulls(size)
                }

            }
    }

    object RecommendedPlaylistDetailsMenu : Origin("recommended_playlist_menu") {

        /**
         * The label includes DETAILS but the key, "recommended_playlist_menu", does not, so
         * searching analytics for "details" will not find this origin.
         */
        override fun toString(): String = "RECOMMENDED_PLAYLIST_DETAILS_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendedPlaylistDetailsMenu) return false
            return true
        }

        override fun hashCode(): Int = -1945465041

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedPlaylistDetailsMenu> =
            object : Parcelable.Creator<RecommendedPlaylistDetailsMenu> {

                override fun createFromParcel(parcel: Parcel): RecommendedPlaylistDetailsMenu {
                    parcel.readInt()
                    return RecommendedPlaylistDetailsMenu
                }

                override fun newArray(size: Int): Array<RecommendedPlaylistDetailsMenu?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "relax_menu".
     */
    object RelaxMenu : Origin("relax_menu") {

        override fun toString(): String = "RELAX_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RelaxMenu) return false
            return true
        }

        override fun hashCode(): Int = -141249148

        /**
         * Returns 0 whatever flags the parcel was written with, because the contents never include
         * a file descriptor.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RelaxMenu> = object : Parcelable.Creator<RelaxMenu> {

            override fun createFromParcel(parcel: Parcel): RelaxMenu {
                parcel.readInt()
                return RelaxMenu
            }

            override fun newArray(size: Int): Array<RelaxMenu?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "rented_playlists_menu".
     */
    object RentedPlaylistsMenu : Origin("rented_playlists_menu") {

        override fun toString(): String = "RENTED_PLAYLISTS_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RentedPlaylistsMenu) return false
            return true
        }

        override fun hashCode(): Int = -49568210

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * Class initialisation runs once per class loader, so several threads unparcelling at the
         * same moment all get this same instance back.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RentedPlaylistsMenu> =
            object : Parcelable.Creator<RentedPlaylistsMenu> {

                override fun createFromParcel(parcel: Parcel): RentedPlaylistsMenu {
                    parcel.readInt()
                    return RentedPlaylistsMenu
                }

                override fun newArray(size: Int): Array<RentedPlaylistsMenu?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "downloaded_menu".
     */
    object DownloadedMenu : Origin("downloaded_menu") {

        override fun toString(): String = "DOWNLOADED_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadedMenu) return false
            return true
        }

        override fun hashCode(): Int = 1635997057

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadedMenu> =
            object : Parcelable.Creator<DownloadedMenu> {

                override fun createFromParcel(parcel: Parcel): DownloadedMenu {
                    // Example: a parcel written with DownloadedMenu and then writeString("x")
                    // holds the marker 1 first. This read takes the 1, so the caller's following
                    // readString returns "x".
                    parcel.readInt()
                    return DownloadedMenu
                }

                override fun newArray(size: Int): Array<DownloadedMenu?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "search_menu". Any search term or result would have to travel separately from this
     * object, because writeToParcel only writes the marker.
     */
    object SearchMenu : Origin("search_menu") {

        override fun toString(): String = "SEARCH_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchMenu) return false
            return true
        }

        override fun hashCode(): Int = -1714898784

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchMenu> = object : Parcelable.Creator<SearchMenu> {

            override fun createFromParcel(parcel: Parcel): SearchMenu {
                parcel.readInt()
                return SearchMenu
            }

            override fun newArray(size: Int): Array<SearchMenu?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "settings_menu". ManageSubscriptionMenu's key "manage_subscription_settings" also
     * contains "settings", so keys with a shared word are still distinct origins.
     */
    object SettingsMenu : Origin("settings_menu") {

        override fun toString(): String = "SETTINGS_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SettingsMenu) return false
            return true
        }

        override fun hashCode(): Int = 1056972933

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SettingsMenu> = object : Parcelable.Creator<SettingsMenu> {

            override fun createFromParcel(parcel: Parcel): SettingsMenu {
                parcel.readInt()
                return SettingsMenu
            }

            override fun newArray(size: Int): Array<SettingsMenu?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "sleep_menu".
     */
    object SleepMenu : Origin("sleep_menu") {

        override fun toString(): String = "SLEEP_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SleepMenu) return false
            return true
        }

        /**
         * A literal constant, like most of the objects here. Only BuyTakeOverButton and AppLaunch
         * hash their value instead.
         */
        override fun hashCode(): Int = -393798243

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SleepMenu> = object : Parcelable.Creator<SleepMenu> {

            override fun createFromParcel(parcel: Parcel): SleepMenu {
                parcel.readInt()
                return SleepMenu
            }

            override fun newArray(size: Int): Array<SleepMenu?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "end_of_demo_popup". EndOfDemoLimitedAccessPopup and EndOfDemoRentPopup have keys that
     * begin with "end_of_demo_" as well, so match the full key to tell the three apart.
     */
    object EndOfDemoPopup : Origin("end_of_demo_popup") {

        override fun toString(): String = "END_OF_DEMO_POPUP"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EndOfDemoPopup) return false
            return true
        }

        override fun hashCode(): Int = 1115568542

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EndOfDemoPopup> =
            object : Parcelable.Creator<EndOfDemoPopup> {

                override fun createFromParcel(parcel: Parcel): EndOfDemoPopup {
                    parcel.readInt()
                    return EndOfDemoPopup
                }

                override fun newArray(size: Int): Array<EndOfDemoPopup?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "end_of_demo_limited_access_popup", the longest key among the objects here. It keeps the
     * "end_of_demo_" prefix shared with EndOfDemoPopup.
     */
    object EndOfDemoLimitedAccessPopup : Origin("end_of_demo_limited_access_popup") {

        override fun toString(): String = "END_OF_DEMO_LIMITED_ACCESS_POPUP"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EndOfDemoLimitedAccessPopup) return false
            return true
        }

        override fun hashCode(): Int = 1793188164

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EndOfDemoLimitedAccessPopup> =
            object : Parcelable.Creator<EndOfDemoLimitedAccessPopup> {

                override fun createFromParcel(parcel: Parcel): EndOfDemoLimitedAccessPopup {
                    parcel.readInt()
                    return EndOfDemoLimitedAccessPopup
                }

                override fun newArray(size: Int): Array<EndOfDemoLimitedAccessPopup?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "welcome_to_demo". The words are in a different order from both the type name and the
     * label "DEMO_WELCOME_POPUP", so search by the exact key when tracing events.
     */
    object DemoWelcomePopup : Origin("welcome_to_demo") {

        override fun toString(): String = "DEMO_WELCOME_POPUP"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DemoWelcomePopup) return false
            return true
        }

        override fun hashCode(): Int = -1052039767

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DemoWelcomePopup> =
            object : Parcelable.Creator<DemoWelcomePopup> {

                override fun createFromParcel(parcel: Parcel): DemoWelcomePopup {
                    parcel.readInt()
                    return DemoWelcomePopup
                }

                override fun newArray(size: Int): Array<DemoWelcomePopup?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "exit_survey", label "EXIT_SURVEY". Neither string matches the type name, so search for
     * this origin by its key or its label.
     */
    object GalneZa : Origin("exit_survey") {

        override fun toString(): String = "EXIT_SURVEY"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GalneZa) return false
            return true
        }

        override fun hashCode(): Int = -469136219

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GalneZa> =
            object : Parcelable.Creator<GalneZa> {

                override fun createFromParcel(parcel: Parcel): GalneZa {
                    // This consumes the marker and returns the existing GalneZa instance, keeping
                    // identity through the parcel.
                    parcel.readInt()
                    return GalneZa
                }

                override fun newArray(size: Int): Array<GalneZa?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "parental_gate".
     */
    object ParentalGate : Origin("parental_gate") {

        override fun toString(): String = "PARENTAL_GATE"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParentalGate) return false
            return true
        }

        override fun hashCode(): Int = -438529793

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ParentalGate> =
            object : Parcelable.Creator<ParentalGate> {

                override fun createFromParcel(parcel: Parcel): ParentalGate {
                    // Any marker value is accepted, so a parcel that carries a different int in
                    // this position still produces ParentalGate. Only the type recorded by the
                    // caller decides the result.
                    parcel.readInt()
                    return ParentalGate
                }

                override fun newArray(size: Int): Array<ParentalGate?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "interactive_menu".
     */
    object InteractiveMenu : Origin("interactive_menu") {

        override fun toString(): String = "INTERACTIVE_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InteractiveMenu) return false
            return true
        }

        override fun hashCode(): Int = 931831794

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveMenu> =
            object : Parcelable.Creator<InteractiveMenu> {

                override fun createFromParcel(parcel: Parcel): InteractiveMenu {
                    parcel.readInt()
                    return InteractiveMenu
                }

                override fun newArray(size: Int): Array<InteractiveMenu?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "intro_screen". LoginScreen and SignUpScreen follow with their own "_screen" keys.
     */
    object IntroScreen : Origin("intro_screen") {

        override fun toString(): String = "INTRO_SCREEN"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IntroScreen) return false
            return true
        }

        override fun hashCode(): Int = 974631925

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IntroScreen> = object : Parcelable.Creator<IntroScreen> {

            override fun createFromParcel(parcel: Parcel): IntroScreen {
                parcel.readInt()
                return IntroScreen
            }

            override fun newArray(size: Int): Array<IntroScreen?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "login_screen".
     */
    object LoginScreen : Origin("login_screen") {

        override fun toString(): String = "LOGIN_SCREEN"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoginScreen) return false
            return true
        }

        override fun hashCode(): Int = -535985064

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LoginScreen> = object : Parcelable.Creator<LoginScreen> {

            override fun createFromParcel(parcel: Parcel): LoginScreen {
                parcel.readInt()
                return LoginScreen
            }

            override fun newArray(size: Int): Array<LoginScreen?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * The key "sign_up_screen" has an underscore between sign and up, but the label
     * "SIGNUP_SCREEN" does not. Upper-casing the key therefore does not give the label.
     */
    object SignUpScreen : Origin("sign_up_screen") {

        override fun toString(): String = "SIGNUP_SCREEN"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignUpScreen) return false
            return true
        }

        override fun hashCode(): Int = -881473027

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SignUpScreen> = object : Parcelable.Creator<SignUpScreen> {

            override fun createFromParcel(parcel: Parcel): SignUpScreen {
                parcel.readInt()
                return SignUpScreen
            }

            override fun newArray(size: Int): Array<SignUpScreen?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "subscription_screen".
     */
    object SubscriptionScreen : Origin("subscription_screen") {

        override fun toString(): String = "SUBSCRIPTION_SCREEN"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubscriptionScreen) return false
            return true
        }

        override fun hashCode(): Int = 1712144088

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionScreen> =
            object : Parcelable.Creator<SubscriptionScreen> {

                override fun createFromParcel(parcel: Parcel): SubscriptionScreen {
                    parcel.readInt()
                    return SubscriptionScreen
                }

                override fun newArray(size: Int): Array<SubscriptionScreen?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "series_landing_screen".
     */
    object SeriesLandingScreen : Origin("series_landing_screen") {

        override fun toString(): String = "SERIES_LANDING_SCREEN"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeriesLandingScreen) return false
            return true
        }

        override fun hashCode(): Int = -637029114

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SeriesLandingScreen> =
            object : Parcelable.Creator<SeriesLandingScreen> {

                override fun createFromParcel(parcel: Parcel): SeriesLandingScreen {
                    parcel.readInt()
                    return SeriesLandingScreen
                }

                override fun newArray(size: Int): Array<SeriesLandingScreen?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "profiles_menu". AllProfilesScreen uses "all_profiles", which is a separate key and
     * type.
     */
    object ProfilesMenu : Origin("profiles_menu") {

        override fun toString(): String = "PROFILES_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfilesMenu) return false
            return true
        }

        override fun hashCode(): Int = 1500640542

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ProfilesMenu> = object : Parcelable.Creator<ProfilesMenu> {

            override fun createFromParcel(parcel: Parcel): ProfilesMenu {
                parcel.readInt()
                return ProfilesMenu
            }

            override fun newArray(size: Int): Array<ProfilesMenu?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Key "select_icon", label "SELECT_ICON_SCREEN". The key drops the SCREEN part that the label
     * keeps.
     */
    object SelectIconScreen : Origin("select_icon") {

        override fun toString(): String = "SELECT_ICON_SCREEN"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectIconScreen) return false
            return true
        }

        override fun hashCode(): Int = 492305893

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SelectIconScreen> =
            object : Parcelable.Creator<SelectIconScreen> {

                override fun createFromParcel(parcel: Parcel): SelectIconScreen {
                    parcel.readInt()
                    return SelectIconScreen
                }

                override fun newArray(size: Int): Array<SelectIconScreen?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "choose_avatar", the same words as the label "CHOOSE_AVATAR" in lower case.
     */
    object ChooseAvatar : Origin("choose_avatar") {

        override fun toString(): String = "CHOOSE_AVATAR"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChooseAvatar) return false
            return true
        }

        override fun hashCode(): Int = -1172702965

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChooseAvatar> =
            object : Parcelable.Creator<ChooseAvatar> {

                override fun createFromParcel(parcel: Parcel): ChooseAvatar {
                    parcel.readInt()
                    return ChooseAvatar
                }

                override fun newArray(size: Int): Array<ChooseAvatar?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "all_profiles", label "ALL_PROFILES_SCREEN". Here too the key omits the screen suffix.
     */
    object AllProfilesScreen : Origin("all_profiles") {

        override fun toString(): String = "ALL_PROFILES_SCREEN"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AllProfilesScreen) return false
            return true
        }

        override fun hashCode(): Int = 1316144301

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AllProfilesScreen> =
            object : Parcelable.Creator<AllProfilesScreen> {

                override fun createFromParcel(parcel: Parcel): AllProfilesScreen {
                    parcel.readInt()
                    return AllProfilesScreen
                }

                override fun newArray(size: Int): Array<AllProfilesScreen?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "onboarding_flow". PostOnboardingModal has its own key, "post_onboarding_modal".
     */
    object OnboardingFlow : Origin("onboarding_flow") {

        override fun toString(): String = "ONBOARDING_FLOW"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnboardingFlow) return false
            return true
        }

        override fun hashCode(): Int = -277571876

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingFlow> =
            object : Parcelable.Creator<OnboardingFlow> {

                override fun createFromParcel(parcel: Parcel): OnboardingFlow {
                    parcel.readInt()
                    return OnboardingFlow
                }

                override fun newArray(size: Int): Array<OnboardingFlow?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "select_likes", while the label is "CHOOSE_WORLD". Key and label share no words, so a
     * log line showing CHOOSE_WORLD corresponds to select_likes in analytics.
     */
    object ChooseWorld : Origin("select_likes") {

        override fun toString(): String = "CHOOSE_WORLD"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChooseWorld) return false
            return true
        }

        override fun hashCode(): Int = 1644863872

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChooseWorld> =
            object : Parcelable.Creator<ChooseWorld> {

                override fun createFromParcel(parcel: Parcel): ChooseWorld {
                    parcel.readInt()
                    return ChooseWorld
                }

                override fun newArray(size: Int): Array<ChooseWorld?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "select_content_types", label "CHOOSE_GOALS". As with ChooseWorld, the key is not
     * derived from the label.
     */
    object ChooseGoals : Origin("select_content_types") {

        override fun toString(): String = "CHOOSE_GOALS"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChooseGoals) return false
            return true
        }

        override fun hashCode(): Int = 1630071214

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChooseGoals> =
            object : Parcelable.Creator<ChooseGoals> {

                override fun createFromParcel(parcel: Parcel): ChooseGoals {
                    parcel.readInt()
                    return ChooseGoals
                }

                override fun newArray(size: Int): Array<ChooseGoals?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "edit_profile_info", label "EDIT_PROFILE". The key adds an info part.
     */
    object EditProfile : Origin("edit_profile_info") {

        override fun toString(): String = "EDIT_PROFILE"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditProfile) return false
            return true
        }

        override fun hashCode(): Int = 1464293002

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EditProfile> =
            object : Parcelable.Creator<EditProfile> {

                override fun createFromParcel(parcel: Parcel): EditProfile {
                    parcel.readInt()
                    return EditProfile
                }

                override fun newArray(size: Int): Array<EditProfile?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "forgot_password_enter_email". ForgotPasswordSetNew shares the "forgot_password_"
     * prefix.
     */
    object ForgotPasswordEnterEmail : Origin("forgot_password_enter_email") {

        override fun toString(): String = "FORGOT_PASSWORD_ENTER_EMAIL"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ForgotPasswordEnterEmail) return false
            return true
        }

        override fun hashCode(): Int = -429708745

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordEnterEmail> =
            object : Parcelable.Creator<ForgotPasswordEnterEmail> {

                override fun createFromParcel(parcel: Parcel): ForgotPasswordEnterEmail {
                    parcel.readInt()
                    return ForgotPasswordEnterEmail
                }

                override fun newArray(size: Int): Array<ForgotPasswordEnterEmail?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "forgot_password_set_new".
     */
    object ForgotPasswordSetNew : Origin("forgot_password_set_new") {

        override fun toString(): String = "FORGOT_PASSWORD_SET_NEW"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ForgotPasswordSetNew) return false
            return true
        }

        override fun hashCode(): Int = -820982779

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordSetNew> =
            object : Parcelable.Creator<ForgotPasswordSetNew> {

                override fun createFromParcel(parcel: Parcel): ForgotPasswordSetNew {
                    parcel.readInt()
                    return ForgotPasswordSetNew
                }

                override fun newArray(size: Int): Array<ForgotPasswordSetNew?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "free_trial_explanation", label "FREE_TRIAL_EXPLANATION_POPUP". The key omits the popup
     * part.
     */
    object FreeTrialExplanationPopup : Origin("free_trial_explanation") {

        override fun toString(): String = "FREE_TRIAL_EXPLANATION_POPUP"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FreeTrialExplanationPopup) return false
            return true
        }

        override fun hashCode(): Int = -1103507680

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FreeTrialExplanationPopup> =
            object : Parcelable.Creator<FreeTrialExplanationPopup> {

                override fun createFromParcel(parcel: Parcel): FreeTrialExplanationPopup {
                    parcel.readInt()
                    return FreeTrialExplanationPopup
                }

                override fun newArray(size: Int): Array<FreeTrialExplanationPopup?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "upsell_banner".
     */
    object UpsellBanner : Origin("upsell_banner") {

        override fun toString(): String = "UPSELL_BANNER"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpsellBanner) return false
            return true
        }

        override fun hashCode(): Int = 1332602824

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UpsellBanner> =
            object : Parcelable.Creator<UpsellBanner> {

                override fun createFromParcel(parcel: Parcel): UpsellBanner {
                    parcel.readInt()
                    return UpsellBanner
                }

                override fun newArray(size: Int): Array<UpsellBanner?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "end_of_demo_rent_popup", the third key that begins with "end_of_demo_".
     */
    object EndOfDemoRentPopup : Origin("end_of_demo_rent_popup") {

        override fun toString(): String = "END_OF_DEMO_RENT_POPUP"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EndOfDemoRentPopup) return false
            return true
        }

        override fun hashCode(): Int = 629029428

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EndOfDemoRentPopup> =
            object : Parcelable.Creator<EndOfDemoRentPopup> {

                override fun createFromParcel(parcel: Parcel): EndOfDemoRentPopup {
                    parcel.readInt()
                    return EndOfDemoRentPopup
                }

                override fun newArray(size: Int): Array<EndOfDemoRentPopup?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "play_schedule".
     */
    object PlaySchedule : Origin("play_schedule") {

        override fun toString(): String = "PLAY_SCHEDULE"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlaySchedule) return false
            return true
        }

        override fun hashCode(): Int = 1061123020

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PlaySchedule> =
            object : Parcelable.Creator<PlaySchedule> {

                override fun createFromParcel(parcel: Parcel): PlaySchedule {
                    parcel.readInt()
                    return PlaySchedule
                }

                override fun newArray(size: Int): Array<PlaySchedule?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "enter_promo_screen".
     */
    object EnterPromoScreen : Origin("enter_promo_screen") {

        override fun toString(): String = "ENTER_PROMO_SCREEN"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EnterPromoScreen) return false
            return true
        }

        override fun hashCode(): Int = 921741721

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EnterPromoScreen> =
            object : Parcelable.Creator<EnterPromoScreen> {

                override fun createFromParcel(parcel: Parcel): EnterPromoScreen {
                    parcel.readInt()
                    return EnterPromoScreen
                }

                override fun newArray(size: Int): Array<EnterPromoScreen?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "privacy_settings".
     */
    object PrivacySettings : Origin("privacy_settings") {

        override fun toString(): String = "PRIVACY_SETTINGS"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrivacySettings) return false
            return true
        }

        override fun hashCode(): Int = -1797466544

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PrivacySettings> =
            object : Parcelable.Creator<PrivacySettings> {

                override fun createFromParcel(parcel: Parcel): PrivacySettings {
                    parcel.readInt()
                    return PrivacySettings
                }

                override fun newArray(size: Int): Array<PrivacySettings?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "manage_subscription_settings", label "MANAGE_SUBSCRIPTION_MENU". The key ends in
     * settings and the label ends in MENU.
     */
    object ManageSubscriptionMenu : Origin("manage_subscription_settings") {

        override fun toString(): String = "MANAGE_SUBSCRIPTION_MENU"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ManageSubscriptionMenu) return false
            return true
        }

        override fun hashCode(): Int = 398112797

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ManageSubscriptionMenu> =
            object : Parcelable.Creator<ManageSubscriptionMenu> {

                override fun createFromParcel(parcel: Parcel): ManageSubscriptionMenu {
                    parcel.readInt()
                    return ManageSubscriptionMenu
                }

                override fun newArray(size: Int): Array<ManageSubscriptionMenu?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "push_notification".
     */
    object PushNotification : Origin("push_notification") {

        override fun toString(): String = "PUSH_NOTIFICATION"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PushNotification) return false
            return true
        }

        override fun hashCode(): Int = 95068538

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PushNotification> =
            object : Parcelable.Creator<PushNotification> {

                override fun createFromParcel(parcel: Parcel): PushNotification {
                    parcel.readInt()
                    return PushNotification
                }

                override fun newArray(size: Int): Array<PushNotification?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "play_disabled".
     */
    object PlayDisabled : Origin("play_disabled") {

        override fun toString(): String = "PLAY_DISABLED"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayDisabled) return false
            return true
        }

        override fun hashCode(): Int = 2029984689

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PlayDisabled> =
            object : Parcelable.Creator<PlayDisabled> {

                override fun createFromParcel(parcel: Parcel): PlayDisabled {
                    parcel.readInt()
                    return PlayDisabled
                }

                override fun newArray(size: Int): Array<PlayDisabled?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "player_screen".
     */
    object PlayerScreen : Origin("player_screen") {

        override fun toString(): String = "PLAYER_SCREEN"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayerScreen) return false
            return true
        }

        override fun hashCode(): Int = -1538737132

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PlayerScreen> =
            object : Parcelable.Creator<PlayerScreen> {

                override fun createFromParcel(parcel: Parcel): PlayerScreen {
                    parcel.readInt()
                    return PlayerScreen
                }

                override fun newArray(size: Int): Array<PlayerScreen?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Key "post_onboarding_modal". This is the last fixed origin before the two classes that carry
     * an id.
     */
    object PostOnboardingModal : Origin("post_onboarding_modal") {

        override fun toString(): String = "POST_ONBOARDING_MODAL"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostOnboardingModal) return false
            return true
        }

        override fun hashCode(): Int = -2018705294

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PostOnboardingModal> =
            object : Parcelable.Creator<PostOnboardingModal> {

                override fun createFromParcel(parcel: Parcel): PostOnboardingModal {
                    parcel.readInt()
                    return PostOnboardingModal
                }

                override fun newArray(size: Int): Array<PostOnboardingModal?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Unlike the objects above, this is a class, so each call makes a new instance. The given id
     * becomes both categoryId and value, so CategoryId("abc").value is "abc".
     */
    class CategoryId(val categoryId: String) : Origin(categoryId) {

        /**
         * Includes the id so instances can be told apart in logs. CategoryId("abc") prints as
         * CATEGORY_ID(categoryId=abc).
         */
        override fun toString(): String = "CATEGORY_ID(categoryId=$categoryId)"

        /**
         * The parcel form is the id string itself with no marker int in front. The CREATOR below
         * therefore reads exactly one string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // categoryId has a non-null type, so a string is always written here and the
            // readString()!! below has a value to find when the reads line up.
            parcel.writeString(categoryId)
        }

        override fun describeContents(): Int = 0

        /**
         * Two instances are equal when their ids match. For example, CategoryId("faq") equals
         * another CategoryId("faq") but not Faq, and not FilterId("faq"), even though all of them
         * have value "faq".
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryId) return false

            if (categoryId != other.categoryId) return false

            return true
        }

        /**
         * Hashing the same string that equals compares keeps the two consistent: equal ids always
         * give equal hashes.
         */
        override fun hashCode(): Int = categoryId.hashCode()

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CategoryId> =
                object : Parcelable.Creator<CategoryId> {

                    // The parameter is written as `in` in backticks because in is a Kotlin
                    // keyword.
                    override fun createFromParcel(`in`: Parcel): CategoryId {
                        // Builds a new instance from the string that writeToParcel wrote. If the
                        // string read is null, for instance because the parcel position is not at
                        // this value, the !! throws a NullPointerException and no instance is
                        // made.
                        return CategoryId(`in`.readString()!!)
                    }

                    // Typed array for the platform. The slots stay null until it fills them.
                    override fun newArray(size: Int): Array<CategoryId?> {
                        return arrayOfNulls(size)
                    }

                }

        }
    }

    /**
     * Same shape as CategoryId, but a separate type. FilterId("x") and CategoryId("x") share value
     * "x" yet never compare equal.
     */
    class FilterId(val filterId: String) : Origin(filterId) {

        /**
         * The id appears in the label, so FilterId("sleep") prints as FILTER_ID(filterId=sleep).
         */
        override fun toString(): String = "FILTER_ID(filterId=$filterId)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes only the id string, so the parcel form grows with the id length instead of
            // being a fixed four-byte int.
            parcel.writeString(filterId)
        }

        override fun describeContents(): Int = 0

        /**
         * Compares ids only after the type test, so two FilterId instances with the same id are
         * interchangeable as map keys or set members.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterId) return false

            if (filterId != other.filterId) return false

            return true
        }

        /**
         * The hash of the id string. Equal ids give equal hashes, which keeps this consistent with
         * equals.
         */
        override fun hashCode(): Int = filterId.hashCode()

        companion object {

            // The static CREATOR field the platform looks up on FilterId. It reads back what
            // writeToParcel wrote, in the same order.
            @JvmField
            val CREATOR: Parcelable.Creator<FilterId> =
                object : Parcelable.Creator<FilterId> {

                    override fun createFromParcel(`in`: Parcel): FilterId {
                        // Reads the one string that writeToParcel wrote and wraps it in a new
                        // FilterId. A null string makes the !! throw instead of producing an
                        // instance.
                        return FilterId(`in`.readString()!!)
                    }

                    // Same contract as the other newArray methods: a typed array of the given size
                    // with every slot null.
                    override fun newArray(size: Int): Array<FilterId?> {
                        return arrayOfNulls(size)
                    }

                }

        }
    }

}
