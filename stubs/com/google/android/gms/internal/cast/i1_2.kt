// Adapter: com.google.android.gms.internal.cast.i1_2 stands for the not-null check of the Cast library's
// com.google.android.gms.internal.cast.zzgo (play-services-cast): c = zzc (returns the reference, throws on null).
package com.google.android.gms.internal.cast

object i1_2 {
    @JvmStatic
    fun c(reference: Any?, errorMessage: Any?): Any? = zzgo.zzc(reference, errorMessage)
}
