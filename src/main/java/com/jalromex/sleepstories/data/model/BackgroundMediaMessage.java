/*
 * Wraps a single play-or-pause command in a Parcelable so it can pass between Android components.
 * Instances come only from the static factory or from a Parcel, and the enum is the only field,
 * written with writeValue and read back with readValue.
 */
package com.jalromex.sleepstories.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BackgroundMediaMessage implements Parcelable {

    public enum MessageType {
        PLAY,
        PAUSE
    }

    final MessageType messageType;
    
    private BackgroundMediaMessage(MessageType messageType) {
        this.messageType = messageType;
    }

    public static BackgroundMediaMessage createSceneMusicEventMessage(MessageType messageType) {
        return new BackgroundMediaMessage(messageType);
    }

    public MessageType getMessageType() {
        return messageType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.messageType);
    }

    protected BackgroundMediaMessage(Parcel in) {
        // readValue needs the enum's class loader to rebuild the MessageType, and the cast throws
        // if the Parcel holds some other type in this slot.
        this.messageType = (MessageType) in.readValue(MessageType.class.getClassLoader());
    }

    public static final Creator<BackgroundMediaMessage> CREATOR = new Creator<BackgroundMediaMessage>() {
        @Override
        public BackgroundMediaMessage createFromParcel(Parcel source) {
            return new BackgroundMediaMessage(source);
        }

        @Override
        public BackgroundMediaMessage[] newArray(int size) {
            return new BackgroundMediaMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
