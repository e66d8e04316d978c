package com.jalromex.sleepstories.data.model

import android.os.Parcel
import android.os.Parcelable

data class ReferralData(
    var referralCode: String? = null
) : Parcelable {
    /** Whether the account may refer friends; the referral sources read it, a missing value counts as not eligible. */
    @JvmField
    var isEligible: Boolean = false

    /**
     * referralCode is written, then isEligible. createFromParcel must read fields back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(referralCode)
        dest.writeInt(if (isEligible) 1 else 0)
    }

    class Creator : Parcelable.Creator<ReferralData> {
        override fun createFromParcel(parcel: Parcel) = ReferralData(parcel.readString()).apply {
            isEligible = parcel.readInt() != 0
        }

        override fun newArray(size: Int): Array<ReferralData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralData> = Creator()
    }
}
