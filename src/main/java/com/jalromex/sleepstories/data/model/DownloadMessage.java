/*
 * Immutable Parcelable event describing a download's state, created only through static factories.
 * Each factory pairs a MessageType with the fields it uses: a progress value for PROGRESS, a text
 * for ERROR and CANCEL, and nothing for COMPLETE. Parceling writes progress, message and type in a
 * fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.jalromex.sleepstories.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class DownloadMessage implements Parcelable {
    public static final Creator<DownloadMessage> CREATOR = new Creator<DownloadMessage>() {
        @Override
        public DownloadMessage createFromParcel(Parcel in) {
            return new DownloadMessage(in);
        }

        @Override
        public DownloadMessage[] newArray(int size) {
            return new DownloadMessage[size];
        }
    };

    final int progress;
    final String message;
    final MessageType messageType;

    public enum MessageType {
        PROGRESS, // Download is in progress
        ERROR, // There was an error
        CANCEL, // The download was canceled prematurely
        COMPLETE // The download was completed
    }

    private DownloadMessage(MessageType messageType) {
        // Fields a message type does not use default to progress 0 and a null message.
        this(0, null, messageType);
    }

    private DownloadMessage(String message, MessageType messageType) {
        this(0, message, messageType);
    }

    private DownloadMessage(int progress, String message, MessageType messageType) {
        this.progress = progress;
        this.message = message;
        this.messageType = messageType;
    }

    public static DownloadMessage createCancelMessage(String message) {
        return new DownloadMessage(message, MessageType.CANCEL);
    }

    public static DownloadMessage createCompleteMessage() {
        return new DownloadMessage(MessageType.COMPLETE);
    }

    public static DownloadMessage createErrorMessage(String message) {
        return new DownloadMessage(message, MessageType.ERROR);
    }

    public static DownloadMessage createProgressUpdateMessage(int progress) {
        return new DownloadMessage(progress, null, MessageType.PROGRESS);
    }

    public String getMessage() {
        return message;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public String toString() {
        // Reflection lists every field by name, so new fields show up without changing this
        // method.
        return ToStringBuilder.reflectionToString(this);
    }

    protected DownloadMessage(Parcel in) {
        progress = in.readInt();
        message = in.readString();
        // readValue must mirror the writeValue call below; the enum's class loader lets Parcel
        // restore the serialized constant.
        messageType = (MessageType) in.readValue(MessageType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor, or values are read back into the
        // wrong fields.
        dest.writeInt(progress);
        dest.writeString(message);
        dest.writeValue(messageType);
    }
}
