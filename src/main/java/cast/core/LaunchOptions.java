/*
 * Holds four launch settings: two flags, a language string and optional AppCredentials. It
 * compares and hashes by all four and writes them into a Parcel as fields 2 to 5, with
 * LaunchOptionsCreator as the reading side.
 */
package cast.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

import internal.CastHelpers;
import safeparcel.ParcelableBase;
import writer.ParcelWriter;

public final class LaunchOptions extends ParcelableBase {
    public static final Parcelable.Creator<LaunchOptions> CREATOR = new LaunchOptionsCreator();
    public final boolean relaunchIfRunning;
    public final String language;
    public final boolean androidReceiverCompatible;
    public final AppCredentials credentials;

    public LaunchOptions() {
        // The no-argument form takes the language from the default locale, sets both flags to
        // false and uses no credentials.
        this(false, defaultLanguage(), false, null);
    }

    // Joins the default locale's language, country and variant with '-'.
    private static String defaultLanguage() {
        Locale locale = Locale.getDefault();
        Pattern pattern = CastHelpers.PATTERN;
        // For example, language "en", country "US" and an empty variant give "en-US"; an empty
        // country is left out entirely, so "en" with variant "POSIX" gives "en-POSIX".
        StringBuilder builder = new StringBuilder(20);
        builder.append(locale.getLanguage());
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            builder.append('-');
            builder.append(country);
        }
        String variant = locale.getVariant();
        if (!TextUtils.isEmpty(variant)) {
            builder.append('-');
            builder.append(variant);
        }
        return builder.toString();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LaunchOptions)) {
            return false;
        }
        LaunchOptions launchOptions = (LaunchOptions) obj;
        // Uses the same four fields that hashCode hashes, so equal options hash alike.
        return this.relaunchIfRunning == launchOptions.relaunchIfRunning && CastHelpers.equal(this.language, launchOptions.language) && this.androidReceiverCompatible == launchOptions.androidReceiverCompatible && CastHelpers.equal(this.credentials, launchOptions.credentials);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.relaunchIfRunning), this.language, Boolean.valueOf(this.androidReceiverCompatible), this.credentials});
    }

    public final String toString() {
        return "LaunchOptions(relaunchIfRunning=" + this.relaunchIfRunning + ", language=" + this.language + ", androidReceiverCompatible: " + this.androidReceiverCompatible + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        boolean relaunch = this.relaunchIfRunning;
        // Each boolean is written as a 4-byte int field, 1 for true and 0 for false, after a
        // header carrying the field id and size 4.
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(relaunch ? 1 : 0);
        ParcelWriter.writeString(parcel, 3, this.language);
        boolean compatible = this.androidReceiverCompatible;
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(true == compatible ? 1 : 0);
        // The credentials are nested as their own parcel record at field 5, with the caller's
        // flags passed through.
        ParcelWriter.writeParcelable(parcel, 5, this.credentials, flags);
        ParcelWriter.finishHeader(parcel, header);
    }

    public LaunchOptions(boolean relaunchIfRunning, String language, boolean androidReceiverCompatible, AppCredentials credentials) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
        this.androidReceiverCompatible = androidReceiverCompatible;
        this.credentials = credentials;
    }
}
