// Reads the defaults of com.google.android.gms.cast.framework.CastOptions (play-services-cast-framework 22.1.0)
// that its builder takes from package-private fields (zzc: media options; zza, zzb: internal option objects);
// the facade mc.b_2 (the obfuscated CastOptions) hands them on as N, L, M.
package com.google.android.gms.cast.framework;

public final class CastOptionsDefaults {
    private CastOptionsDefaults() {
    }

    public static Object mediaOptions() {
        return CastOptions.zzc;
    }

    public static Object first() {
        return CastOptions.zza;
    }

    public static Object second() {
        return CastOptions.zzb;
    }
}
