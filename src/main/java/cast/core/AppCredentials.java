/*
 * Holds an immutable pair of credential strings that compares by value and writes itself into a
 * Parcel as a headered record, with the two strings as fields 1 and 2; CREATOR supplies the
 * reading side.
 */
package cast.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import common.ObjectUtils;
import safeparcel.ParcelableBase;
import writer.ParcelWriter;

public final class AppCredentials extends ParcelableBase {
    public static final Parcelable.Creator<AppCredentials> CREATOR = new PairZipCallback();
    public final String credentials;
    public final String credentialsType;

    public AppCredentials(String credentials, String credentialsType) {
        this.credentials = credentials;
        this.credentialsType = credentialsType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppCredentials)) {
            return false;
        }
        AppCredentials appCredentials = (AppCredentials) obj;
        // Both strings must match for equality, and hashCode hashes the same two fields, so equal
        // objects hash alike; Arrays.hashCode accepts null fields.
        return ObjectUtils.equal(this.credentials, appCredentials.credentials) && ObjectUtils.equal(this.credentialsType, appCredentials.credentialsType);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.credentials, this.credentialsType});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be handed to finishHeader, and only after the last field
        // has been written.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.credentials);
        ParcelWriter.writeString(parcel, 2, this.credentialsType);
        ParcelWriter.finishHeader(parcel, header);
    }
}
