// Adapter: app.codec2.a_2 stands for the constructor of com.google.android.gms.cast.framework.media.CastMediaOptions
// (play-services-cast-framework), taken in the library's constructor order (receiver class, expanded-controller
// activity, image picker, notification options, a flag the builder always sets false, media session) and handed on
// to CastMediaOptions.Builder (whose expanded-controller activity is null unless set).
package app.codec2

import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.NotificationOptions

fun a_2(
    mediaIntentReceiverClassName: String,
    expandedControllerActivityClassName: String?,
    imagePicker: ImagePicker?,
    notificationOptions: NotificationOptions?,
    flag: Boolean,
    mediaSessionEnabled: Boolean
): CastMediaOptions = CastMediaOptions.Builder()
    .setMediaIntentReceiverClassName(mediaIntentReceiverClassName)
    .apply { expandedControllerActivityClassName?.let { setExpandedControllerActivityClassName(it) } }
    .setImagePicker(imagePicker)
    .setNotificationOptions(notificationOptions)
    .setMediaSessionEnabled(mediaSessionEnabled)
    .build()
