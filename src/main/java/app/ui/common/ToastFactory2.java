/*
 * Chooses a ToastFactory by Availability and shows a toast built from a string or a string
 * resource. create is the single point of choice: null, DEFAULT or any other value gives a plain
 * ToastFactory, and only UNAVAILABLE gives UnavailableToast, which inflates its own layout.
 */
package app.ui.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Toast helpers.
 */
public final class ToastFactory2 {

    @NonNull
    public static ToastFactory create(@Nullable Availability availability) {
        if (availability == null) {
            return new ToastFactory();
        }
        switch (availability) {
            case UNAVAILABLE: return new UnavailableToast();
            case DEFAULT:
            default:          return new ToastFactory();
        }
    }

    public static void showResourceText(@NonNull Context context, @StringRes Integer resId) {
        ToastFactory factory = create(Availability.DEFAULT);
        // resId is unboxed, so a null id throws NullPointerException before any lookup.
        String message = context.getString(resId.intValue());
        android.widget.Toast toast = factory.makeToast(message == null ? "" : message, context, -1);
        toast.show();
    }

    public static void showText(@NonNull Context context, @NonNull String message, int styleRes,
                                @Nullable Availability availability, int mask) {
        int duration;
        // Mask bit 4 forces duration 0 and bit 8 forces DEFAULT availability. For example, show
        // passes 8, so a call with null availability and duration 1 becomes DEFAULT with duration
        // 1.
        if ((mask & 4) != 0) {
            duration = 0;
        } else {
            duration = styleRes;
        }
        Availability selected = (mask & 8) != 0 ? Availability.DEFAULT : availability;
        ToastFactory factory = create(selected);
        android.widget.Toast toast = factory.makeToast(message, context, duration);
        toast.show();
    }

    /** showText with the default availability. */
    public static void show(Context context, String message, int duration) {
        showText(context, message, duration, null, 8);
    }

    /** showText with the default availability, as Kotlin callers write it without the default mask. */
    public static void showText(@NonNull Context context, @NonNull String message, int duration) {
        show(context, message, duration);
    }
}
