/*
 * Parcelable holder of referral eligibility: a usable flag, the code, its owner's name and whether
 * the user had a trial before. Booleans travel as bytes 1 or 0, and any nonzero byte reads back as
 * true; writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.jalromex.sleepstories.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferralRedeemEligibilityInfo implements Parcelable {

    /**
     * No other constructor is declared, so instances are built from a Parcel or by subclasses.
     */
    protected ReferralRedeemEligibilityInfo(Parcel in) {
        isUsable = in.readByte() != 0;
        referralCode = in.readString();
        referralCodeOwnerName = in.readString();
        userHadTrialBefore = in.readByte() != 0;
    }

    public static final Creator<ReferralRedeemEligibilityInfo> CREATOR = new Creator<ReferralRedeemEligibilityInfo>() {
        @Override
        public ReferralRedeemEligibilityInfo createFromParcel(Parcel in) {
            return new ReferralRedeemEligibilityInfo(in);
        }

        @Override
        public ReferralRedeemEligibilityInfo[] newArray(int size) {
            return new ReferralRedeemEligibilityInfo[size];
        }
    };

    public boolean isUsable;
    public String referralCode;
    public String referralCodeOwnerName;
    public boolean userHadTrialBefore;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isUsable ? 1 : 0));
        dest.writeString(referralCode);
        dest.writeString(referralCodeOwnerName);
        dest.writeByte((byte) (userHadTrialBefore ? 1 : 0));
    }
}
