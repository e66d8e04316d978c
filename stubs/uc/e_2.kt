// Stands for com.google.android.gms.common.GoogleApiAvailabilityLight (play-services-base):
// e_2.a is GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE.
package uc

import com.google.android.gms.common.GoogleApiAvailabilityLight

object e_2 {
    @JvmField
    val a: Int = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
}
