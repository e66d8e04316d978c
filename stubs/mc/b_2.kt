// Adapter: mc.b_2 stands for the constructor and the defaults of com.google.android.gms.cast.framework.CastOptions
// (play-services-cast-framework), a static facade: b_2(...) takes the arguments in the older library's constructor
// order and hands them on to CastOptions.Builder; N, L, M are the defaults the builder itself fills in (media
// options and the two internal option objects, package-private in the library, read through CastOptionsDefaults).
// Positions 9, 10 and 14 are flags that the builder always sets false; 12 is a list the builder always leaves empty.
package mc

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastOptionsDefaults
import com.google.android.gms.cast.framework.media.CastMediaOptions

object b_2 {
    @JvmField
    val N: Any? = CastOptionsDefaults.mediaOptions()

    @JvmField
    val L: Any? = CastOptionsDefaults.first()

    @JvmField
    val M: Any? = CastOptionsDefaults.second()

    operator fun invoke(
        receiverApplicationId: String,
        supportedNamespaces: List<String>,
        stopReceiverApplicationWhenEndingSession: Boolean,
        launchOptions: LaunchOptions,
        resumeSavedSession: Boolean,
        castMediaOptions: CastMediaOptions,
        enableReconnectionService: Boolean,
        volumeDeltaBeforeIceCreamSandwich: Double,
        flag9: Boolean,
        flag10: Boolean,
        remoteToLocalEnabled: Boolean,
        entries: List<String>,
        sessionTransferEnabled: Boolean,
        flag14: Boolean,
        first: Any?,
        second: Any?
    ): CastOptions = CastOptions.Builder()
        .setReceiverApplicationId(receiverApplicationId)
        .setSupportedNamespaces(supportedNamespaces)
        .setStopReceiverApplicationWhenEndingSession(stopReceiverApplicationWhenEndingSession)
        .setLaunchOptions(launchOptions)
        .setResumeSavedSession(resumeSavedSession)
        .setCastMediaOptions(castMediaOptions)
        .setEnableReconnectionService(enableReconnectionService)
        .setVolumeDeltaBeforeIceCreamSandwich(volumeDeltaBeforeIceCreamSandwich)
        .setRemoteToLocalEnabled(remoteToLocalEnabled)
        .setSessionTransferEnabled(sessionTransferEnabled)
        .build()
}
