/*
 * Packages a media event as a Parcelable holding an int value, an optional text message and a
 * MessageType. The only factory builds a REPEAT_MODE_CHANGED message with the given int and a null
 * message. Fields are written in the order int, string, enum, and the Parcel constructor reads
 * them back in exactly that order, so changing one side without the other scrambles the fields.
 */
package com.jalromex.sleepstories.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaMessage implements Parcelable {

    public enum MessageType {
        REPEAT_MODE_CHANGED
    }

    final int value;
    final String message;
    final MessageType messageType;
    
    private MediaMessage(int value, String message, MessageType messageType) {
        this.value = value;
        this.message = message;
        this.messageType = messageType;
    }

    public static MediaMessage createRepeatModeChangedMessage(int value) {
        // The message is null here, and writeString/readString carry that null across the Parcel,
        // so getMessage returns null for repeat-mode messages.
        return new MediaMessage(value, null, MessageType.REPEAT_MODE_CHANGED);
    }

    public String getMessage() {
        return message;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public int getValue() { return value; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
        dest.writeString(this.message);
        dest.writeValue(this.messageType);
    }

    protected MediaMessage(Parcel in) {
        this.value = in.readInt();
        this.message = in.readString();
        this.messageType = (MessageType) in.readValue(MessageType.class.getClassLoader());
    }

    public static final Creator<MediaMessage> CREATOR = new Creator<MediaMessage>() {
        @Override
        public MediaMessage createFromParcel(Parcel source) {
            return new MediaMessage(source);
        }

        @Override
        public MediaMessage[] newArray(int size) {
            return new MediaMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
