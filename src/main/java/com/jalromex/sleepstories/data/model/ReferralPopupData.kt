/*
 * Carries the text, progress range, story and optional analytics origin and action for a referral
 * popup, and lets the whole object be passed through an Android Parcel. The secondary constructor
 * fills the three text fields from a ReferralPopupLabels object. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Each nullable
 * analytics value is preceded by a 0/1 presence flag so the reader knows whether to read it.
 */
package com.jalromex.sleepstories.data.model

import android.os.Parcel
import android.os.Parcelable
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.networking.restapi.content.ReferralPopupLabels

data class ReferralPopupData(
    val title: String?,
    var mainText: String?,
    val ctaButton: String?,
    val startProgression: Int,
    val endProgression: Int,
    val referralAction: ReferralAction,
    val story: Story,
    val allPopupsSeen: Boolean = false,
    val popupAnalyticsOrigin: Origin?,
    val popupAnalyticsAction: Action?,
) : Parcelable {

    /**
     * Copies title, mainText and ctaButton from the labels and passes every other argument through
     * unchanged.
     */
    constructor(
        referralPopupLabels: ReferralPopupLabels,
        startProgression: Int,
        endProgression: Int,
        referralAction: ReferralAction,
        story: Story,
        allPopupsSeen: Boolean = false,
        popupAnalyticsOrigin: Origin?,
        popupAnalyticsAction: Action?
    ) : this(
        title = referralPopupLabels.title,
        mainText = referralPopupLabels.mainText,
        ctaButton = referralPopupLabels.ctaButton,
        startProgression = startProgression,
        endProgression = endProgression,
        referralAction = referralAction,
        story = story,
        allPopupsSeen = allPopupsSeen,
        popupAnalyticsOrigin = popupAnalyticsOrigin,
        popupAnalyticsAction = popupAnalyticsAction
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(mainText)
        out.writeString(ctaButton)
        out.writeInt(startProgression)
        out.writeInt(endProgression)
        // The enum is stored by its constant name, so reading it back with valueOf throws if the
        // name matches no constant.
        out.writeString(referralAction.name)
        // The story is written inline rather than through writeParcelable, so the reader must call
        // Story.CREATOR directly at this same position.
        story.writeToParcel(out, flags)
        out.writeInt(if (allPopupsSeen) 1 else 0)
        // A 0 marks null and a 1 means a value follows, so createFromParcel reads the flag before
        // deciding whether to read the value.
        if (popupAnalyticsOrigin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The origin goes through writeParcelable, which also records its class, while the
            // action below is written inline, and the reader mirrors each form.
            out.writeParcelable(popupAnalyticsOrigin, flags)
        }
        if (popupAnalyticsAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            popupAnalyticsAction.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralPopupData> =
            object : Parcelable.Creator<ReferralPopupData> {
                // Reads fields in exactly the order writeToParcel writes them, and the `!!` on the
                // action name throws if that string came back null.
                override fun createFromParcel(source: Parcel) = ReferralPopupData(
                    title = source.readString(),
                    mainText = source.readString(),
                    ctaButton = source.readString(),
                    startProgression = source.readInt(),
                    endProgression = source.readInt(),
                    referralAction = ReferralAction.valueOf(source.readString()!!),
                    story = Story.CREATOR.createFromParcel(source),
                    allPopupsSeen = source.readInt() != 0,
                    popupAnalyticsOrigin = if(source.readInt() == 0) null else source.readParcelable<Origin>(Origin::class.java.classLoader),
                    popupAnalyticsAction = if(source.readInt() == 0) null else Action.CREATOR.createFromParcel(source)
                )

                override fun newArray(size: Int): Array<ReferralPopupData?> = arrayOfNulls(size)
            }
    }
}
