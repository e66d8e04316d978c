/*
 * Holds everything known about one story as a mutable data class and passes it between Android
 * components as a Parcelable. The private Parcel constructor, reached only through CREATOR, reads
 * values back in exactly the order writeToParcel writes them, so both lists must always change
 * together. The nullable label and releaseDateMillis travel behind a 0/1 presence marker, and
 * every Boolean travels as an Int. releaseDate turns the stored epoch milliseconds into a calendar
 * day, and isReleased compares that day with today. The companion supplies the content-type string
 * that isBreathing matches and a built-in fallback story.
 */
package com.jalromex.sleepstories.data.model.story

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.jalromex.sleepstories.domain.Label

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

@Keep
data class Story(
    var id: String,
    var name: String,
    var artist: String? = null,
    var description: String? = null,
    var narrator: String? = null,
    var tileUrl: String? = null,
    var audioUrl: String? = null,
    var characterUrl: String? = null,
    var backgroundUrl: String? = null,
    var backgroundColour: String? = null,
    var featuredHomeTileUrl: String? = null,
    var introVideoUrl: String? = null,
    var loopVideoUrl: String? = null,
    var introVideoWideUrl: String? = null,
    var loopVideoWideUrl: String? = null,
    var seriesHomeTileUrl: String? = null,
    var contentType: String? = null,
    var contentTypeName: String? = null,
    var label: Label? = null,
    var length: Long = 0,
    var lengthText: String? = null,
    var isSeen: Boolean = false,
    var isFree: Boolean = false,
    var isNew: Boolean = false,
    var isIntro: Boolean = false,
    var isLocked: Boolean = false,
    var isFavorited: Boolean = false,
    var isUnlocking: Boolean = false,
    var releaseDateMillis: Long? = null,
    var isInSeries: Boolean = false,
    var timeOfDayMoment: String? = null,
    var isPublicationScheduled: Boolean = false,
    var introAudioUrl: String? = null,
    var animationUrl: String? = null,
    var introAnimationUrl: String? = null,
    var characterName: String? = null,
    var seriesEpisode: Int = 0,
    var topGoal: String? = null,
    var isRented: Boolean = false,
    var isRentable: Boolean = false,
    var rentalEndTimeMillis: Long = 0,
    var rentalDurationInDays: Int = 0,
    var productId: String? = null,
    var linkedRentalPlaylistId: String? = null,
    val previewLength: Long = 60 * 1000L, // default 60 seconds
    var previewStartOffsetMillis: Long = 0 // default from start of story
) : Parcelable {

    // This is computed on each read and never stored. The epoch milliseconds are read as a UTC
    // calendar day, so 0 gives the epoch day and 86,400,000 gives the day after, whatever the
    // device's zone is.
    val releaseDate: LocalDate
        get() {
            // The property is copied into a local so the null check below can smart-cast it. The
            // compiler cannot smart-cast a mutable property, because it could change between the
            // check and the use.
            val releaseDateMillis = releaseDateMillis
            return if (releaseDateMillis != null) {
                Instant.ofEpochMilli(releaseDateMillis)
                    .atZone(ZoneOffset.UTC)
                    .toLocalDate()
            } else {
                // When no release date is stored, the result is today in the device's default
                // zone, so such a story always counts as released in isReleased.
                LocalDate.now()
            }
        }

    // Fields are read by position. Each read must match the type and place of the matching write
    // in writeToParcel, or every later value shifts. The first two reads use !! because id and
    // name are non-null, so a null there throws while the story is rebuilt. Any nonzero Int turns
    // back into true. For label and releaseDateMillis the 0/1 marker is read first, and the value
    // is read only when the marker is 1.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Label.valueOf(parcel.readString()!!) },
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong()
    )

    // Writes each property in constructor order and ignores flags. The label is written as its
    // name so that Label.valueOf can rebuild it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(artist)
        parcel.writeString(description)
        parcel.writeString(narrator)
        parcel.writeString(tileUrl)
        parcel.writeString(audioUrl)
        parcel.writeString(characterUrl)
        parcel.writeString(backgroundUrl)
        parcel.writeString(backgroundColour)
        parcel.writeString(featuredHomeTileUrl)
        parcel.writeString(introVideoUrl)
        parcel.writeString(loopVideoUrl)
        parcel.writeString(introVideoWideUrl)
        parcel.writeString(loopVideoWideUrl)
        parcel.writeString(seriesHomeTileUrl)
        parcel.writeString(contentType)
        parcel.writeString(contentTypeName)
        // A missing label writes only 0, and a present one writes 1 and then its name, so the
        // reader knows whether a string follows.
        if (label == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // label is a var, so !! reads it again instead of relying on the check above. This
            // holds as long as nothing changes the story while it is being written.
            parcel.writeString(label!!.name)
        }
        parcel.writeLong(length)
        parcel.writeString(lengthText)
        parcel.writeInt(if (isSeen) 1 else 0)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isIntro) 1 else 0)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeInt(if (isFavorited) 1 else 0)
        parcel.writeInt(if (isUnlocking) 1 else 0)
        // releaseDateMillis uses the same marker scheme because writeLong has no null form. Null
        // writes only 0; otherwise 1 is written, then the Long.
        if (releaseDateMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(releaseDateMillis!!)
        }
        parcel.writeInt(if (isInSeries) 1 else 0)
        parcel.writeString(timeOfDayMoment)
        parcel.writeInt(if (isPublicationScheduled) 1 else 0)
        parcel.writeString(introAudioUrl)
        parcel.writeString(animationUrl)
        parcel.writeString(introAnimationUrl)
        parcel.writeString(characterName)
        // seriesEpisode and rentalDurationInDays are written as raw Ints, unlike the Booleans,
        // which become 1 or 0.
        parcel.writeInt(seriesEpisode)
        parcel.writeString(topGoal)
        parcel.writeInt(if (isRented) 1 else 0)
        parcel.writeInt(if (isRentable) 1 else 0)
        parcel.writeLong(rentalEndTimeMillis)
        parcel.writeInt(rentalDurationInDays)
        parcel.writeString(productId)
        parcel.writeString(linkedRentalPlaylistId)
        // These two are written last, so they must also stay the final two reads in the Parcel
        // constructor.
        parcel.writeLong(previewLength)
        parcel.writeLong(previewStartOffsetMillis)
    }

    // 0 means the Parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Two stories are equal only when every property matches, not just id. A story whose
    // isFavorited or isLocked flag differs is a different value. The reference check first skips
    // the field comparisons when both sides are the same object.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Story) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (artist != other.artist) return false
        if (description != other.description) return false
        if (narrator != other.narrator) return false
        if (tileUrl != other.tileUrl) return false
        if (audioUrl != other.audioUrl) return false
        if (characterUrl != other.characterUrl) return false
        if (backgroundUrl != other.backgroundUrl) return false
        if (backgroundColour != other.backgroundColour) return false
        if (featuredHomeTileUrl != other.featuredHomeTileUrl) return false
        if (introVideoUrl != other.introVideoUrl) return false
        if (loopVideoUrl != other.loopVideoUrl) return false
        if (introVideoWideUrl != other.introVideoWideUrl) return false
        if (loopVideoWideUrl != other.loopVideoWideUrl) return false
        if (seriesHomeTileUrl != other.seriesHomeTileUrl) return false
        if (contentType != other.contentType) return false
        if (contentTypeName != other.contentTypeName) return false
        if (label != other.label) return false
        if (length != other.length) return false
        if (lengthText != other.lengthText) return false
        if (isSeen != other.isSeen) return false
        if (isFree != other.isFree) return false
        if (isNew != other.isNew) return false
        if (isIntro != other.isIntro) return false
        if (isLocked != other.isLocked) return false
        if (isFavorited != other.isFavorited) return false
        if (isUnlocking != other.isUnlocking) return false
        if (releaseDateMillis != other.releaseDateMillis) return false
        if (isInSeries != other.isInSeries) return false
        if (timeOfDayMoment != other.timeOfDayMoment) return false
        if (isPublicationScheduled != other.isPublicationScheduled) return false
        if (introAudioUrl != other.introAudioUrl) return false
        if (animationUrl != other.animationUrl) return false
        if (introAnimationUrl != other.introAnimationUrl) return false
        if (characterName != other.characterName) return false
        if (seriesEpisode != other.seriesEpisode) return false
        if (topGoal != other.topGoal) return false
        if (isRented != other.isRented) return false
        if (isRentable != other.isRentable) return false
        if (rentalEndTimeMillis != other.rentalEndTimeMillis) return false
        if (rentalDurationInDays != other.rentalDurationInDays) return false
        if (productId != other.productId) return false
        if (linkedRentalPlaylistId != other.linkedRentalPlaylistId) return false
        if (previewLength != other.previewLength) return false
        if (previewStartOffsetMillis != other.previewStartOffsetMillis) return false

        return true
    }

    // Each property is folded into result by multiplying by 31 and adding its hash, with null
    // adding 0. Int arithmetic wraps on overflow, which only affects the hash value. It uses the
    // same properties that equals compares, so equal stories always hash alike.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (artist?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (narrator?.hashCode() ?: 0)
        result = 31 * result + (tileUrl?.hashCode() ?: 0)
        result = 31 * result + (audioUrl?.hashCode() ?: 0)
        result = 31 * result + (characterUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundColour?.hashCode() ?: 0)
        result = 31 * result + (featuredHomeTileUrl?.hashCode() ?: 0)
        result = 31 * result + (introVideoUrl?.hashCode() ?: 0)
        result = 31 * result + (loopVideoUrl?.hashCode() ?: 0)
        result = 31 * result + (introVideoWideUrl?.hashCode() ?: 0)
        result = 31 * result + (loopVideoWideUrl?.hashCode() ?: 0)
        result = 31 * result + (seriesHomeTileUrl?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (contentTypeName?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + length.hashCode()
        result = 31 * result + (lengthText?.hashCode() ?: 0)
        result = 31 * result + isSeen.hashCode()
        result = 31 * result + isFree.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isIntro.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isFavorited.hashCode()
        result = 31 * result + isUnlocking.hashCode()
        result = 31 * result + (releaseDateMillis?.hashCode() ?: 0)
        result = 31 * result + isInSeries.hashCode()
        result = 31 * result + (timeOfDayMoment?.hashCode() ?: 0)
        result = 31 * result + isPublicationScheduled.hashCode()
        result = 31 * result + (introAudioUrl?.hashCode() ?: 0)
        result = 31 * result + (animationUrl?.hashCode() ?: 0)
        result = 31 * result + (introAnimationUrl?.hashCode() ?: 0)
        result = 31 * result + (characterName?.hashCode() ?: 0)
        // Int properties are added as their own value, because an Int's hash is the Int itself.
        result = 31 * result + seriesEpisode
        result = 31 * result + (topGoal?.hashCode() ?: 0)
        result = 31 * result + isRented.hashCode()
        result = 31 * result + isRentable.hashCode()
        result = 31 * result + rentalEndTimeMillis.hashCode()
        result = 31 * result + rentalDurationInDays
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (linkedRentalPlaylistId?.hashCode() ?: 0)
        result = 31 * result + previewLength.hashCode()
        result = 31 * result + previewStartOffsetMillis.hashCode()

        return result
    }
    // Lists every property, including all URLs, in constructor order.
    override fun toString(): String =
        "Story(" +
        "id=$id, " +
        "name=$name, " +
        "artist=$artist, " +
        "description=$description, " +
        "narrator=$narrator, " +
        "tileUrl=$tileUrl, " +
        "audioUrl=$audioUrl, " +
        "characterUrl=$characterUrl, " +
        "backgroundUrl=$backgroundUrl, " +
        "backgroundColour=$backgroundColour, " +
        "featuredHomeTileUrl=$featuredHomeTileUrl, " +
        "introVideoUrl=$introVideoUrl, " +
        "loopVideoUrl=$loopVideoUrl, " +
        "introVideoWideUrl=$introVideoWideUrl, " +
        "loopVideoWideUrl=$loopVideoWideUrl, " +
        "seriesHomeTileUrl=$seriesHomeTileUrl, " +
        "contentType=$contentType, " +
        "contentTypeName=$contentTypeName, " +
        "label=$label, " +
        "length=$length, " +
        "lengthText=$lengthText, " +
        "isSeen=$isSeen, " +
        "isFree=$isFree, " +
        "isNew=$isNew, " +
        "isIntro=$isIntro, " +
        "isLocked=$isLocked, " +
        "isFavorited=$isFavorited, " +
        "isUnlocking=$isUnlocking, " +
        "releaseDateMillis=$releaseDateMillis, " +
        "isInSeries=$isInSeries, " +
        "timeOfDayMoment=$timeOfDayMoment, " +
        "isPublicationScheduled=$isPublicationScheduled, " +
        "introAudioUrl=$introAudioUrl, " +
        "animationUrl=$animationUrl, " +
        "introAnimationUrl=$introAnimationUrl, " +
        "characterName=$characterName, " +
        "seriesEpisode=$seriesEpisode, " +
        "topGoal=$topGoal, " +
        "isRented=$isRented, " +
        "isRentable=$isRentable, " +
        "rentalEndTimeMillis=$rentalEndTimeMillis, " +
        "rentalDurationInDays=$rentalDurationInDays, " +
        "productId=$productId, " +
        "linkedRentalPlaylistId=$linkedRentalPlaylistId, " +
        "previewLength=$previewLength, " +
        "previewStartOffsetMillis=$previewStartOffsetMillis" +
        ")"

    // Returns true only for an exact, case-sensitive match with breatheContentType. A null
    // contentType gives false. The fallback story has the content type "stories", so it is not
    // breathing.
    fun isBreathing(): Boolean {
        return contentType == breatheContentType
    }

    // Returns true when the release day is today or earlier. The release day comes from UTC, but
    // today comes from the default zone. For example, with a UTC-5 zone and release millis at
    // 02:00 UTC on day D, releaseDate is D while the local date is still D-1, so the result is
    // false.
    fun isReleased() = !releaseDate.isAfter(LocalDate.now(ZoneId.systemDefault()))

    companion object {

        // isBreathing compares contentType with this value.
        val breatheContentType: String = "breathe"

        // This is a getter, not a stored value. Each access builds a new Story, so a caller can
        // change the returned copy without affecting later ones. It has no releaseDateMillis, so
        // isReleased is true for it.
        val fallbackStory: Story
            get() = Story("201", "Close Your Eyes SleepyPaws").apply {
                tileUrl = "https://cdn.stories.example/stories/201/tile.jpg"
                featuredHomeTileUrl = "https://cdn.stories.example/stories/201/featuredHomeTile.jpg"
                length = 903000
                contentTypeName = "Story"
                isFree = true
                isNew = false
                isLocked = false
                artist = "Sam Rivers/Alex Stone"
                audioUrl = "https://cdn.stories.example/stories/201/Close_Your_Eyes_SleepyPaws.m4a"
                narrator = "Jamie Hart"
                characterUrl = "https://cdn.stories.example/stories/201/character.png"
                contentType = "stories"
                label = Label.Free
                topGoal = "Wellbeing"
            }

        // @JvmField exposes CREATOR as a static field on Story, which is where Android's
        // Parcelable machinery looks for it. It forwards to the private Parcel constructor.
        @JvmField
        val CREATOR = object : Parcelable.Creator<Story> {
            override fun createFromParcel(parcel: Parcel): Story = Story(parcel)

            // Every slot in the new array starts as null.
            override fun newArray(size: Int): Array<Story?> = arrayOfNulls(size)
        }
    }
}
