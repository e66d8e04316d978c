/*
 * Holds a user's referral status (eligibility, their own code and link, the redeemed amount
 * against its maximum, and any friend's code used) and passes it between Android components as a
 * Parcelable.
 */
package com.jalromex.sleepstories.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareReferral implements Parcelable {
    public boolean isEligible;
    public String referralCode;

    public int redeemedAmount;
    public int maxRedeemedAmount;

    public String friendReferralCodeUsed;

    public String referralLink;

    public ShareReferral() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes in as one byte, 1 or 0. Fields are written in the exact order the
        // Parcel constructor reads them, so a new field must be added at the same spot in both.
        dest.writeByte((byte) (isEligible ? 1 : 0));
        dest.writeString(this.referralCode);
        dest.writeInt(this.redeemedAmount);
        dest.writeInt(this.maxRedeemedAmount);
        dest.writeString(this.friendReferralCodeUsed);
        dest.writeString(this.referralLink);
    }

    protected ShareReferral(Parcel in) {
        // Any non-zero byte reads back as true.
        this.isEligible = in.readByte() != 0;
        this.referralCode = in.readString();
        this.redeemedAmount = in.readInt();
        this.maxRedeemedAmount = in.readInt();
        this.friendReferralCodeUsed = in.readString();
        this.referralLink = in.readString();
    }

    public static final Creator<ShareReferral> CREATOR = new Creator<ShareReferral>() {
        @Override
        public ShareReferral createFromParcel(Parcel source) {
            return new ShareReferral(source);
        }

        @Override
        public ShareReferral[] newArray(int size) {
            return new ShareReferral[size];
        }
    };
}
