/*
 * Carries one billing outcome as a Parcelable whose only field is the MessageType, written with
 * writeValue and read back in the same slot by the Parcel constructor. The public constructor
 * accepts any type, while createSyncCompleteMessage is a shortcut for SYNC_COMPLETE.
 */
package com.jalromex.sleepstories.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BillingMessage implements Parcelable {

    public enum MessageType {
        ERROR_SUBSCRIPTION_ALREADY_USED,
        SYNC_COMPLETE,
        HISTORY_SYNC,
        TRIAL_USED_SYNC_COMPLETE
    }

    final MessageType messageType;

    public BillingMessage(MessageType messageType) {
        this.messageType = messageType;
    }

    public static BillingMessage createSyncCompleteMessage() {
        return new BillingMessage(MessageType.SYNC_COMPLETE);
    }

    public MessageType getMessageType() {
        return messageType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.messageType);
    }

    protected BillingMessage(Parcel in) {
        // Reading relies on the enum's class loader, and a null type written by writeValue comes
        // back as null.
        this.messageType = (MessageType) in.readValue(MessageType.class.getClassLoader());
    }

    public static final Creator<BillingMessage> CREATOR = new Creator<BillingMessage>() {
        @Override
        public BillingMessage createFromParcel(Parcel source) {
            return new BillingMessage(source);
        }

        @Override
        public BillingMessage[] newArray(int size) {
            return new BillingMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
