/*
 * Supplies the Cast framework with its session options and keeps no state, so each call to
 * getCastOptions builds every object anew. The receiver application id is read from resources. It
 * is passed with a default LaunchOptions, two empty lists and a media options object to b_2, whose
 * result the method signature requires to be a CastOptions. No additional session providers are
 * offered.
 */
package com.jalromex.sleepstories.cast

import mc.a

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.internal.cast.i1_2
import com.jalromex.sleepstories.R
import mc.b_2
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import app.codec2.a_2
import app.codec2.g_2
import com.google.android.gms.cast.LaunchOptions

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        // Notification options built from the default drawables and strings; they are not handed to the media options
        g_2(
            g_2.d0,
            g_2.e0,
            10000L,
            null,
            g_2.a_2.a("smallIconDrawableResId"),
            g_2.a_2.a("stopLiveStreamDrawableResId"),
            g_2.a_2.a("pauseDrawableResId"),
            g_2.a_2.a("playDrawableResId"),
            g_2.a_2.a("skipNextDrawableResId"),
            g_2.a_2.a("skipPrevDrawableResId"),
            g_2.a_2.a("forwardDrawableResId"),
            g_2.a_2.a("forward10DrawableResId"),
            g_2.a_2.a("forward30DrawableResId"),
            g_2.a_2.a("rewindDrawableResId"),
            g_2.a_2.a("rewind10DrawableResId"),
            g_2.a_2.a("rewind30DrawableResId"),
            g_2.a_2.a("disconnectDrawableResId"),
            g_2.a_2.a("notificationImageSizeDimenResId"),
            g_2.a_2.a("castingToDeviceStringResId"),
            g_2.a_2.a("stopLiveStreamStringResId"),
            g_2.a_2.a("pauseStringResId"),
            g_2.a_2.a("playStringResId"),
            g_2.a_2.a("skipNextStringResId"),
            g_2.a_2.a("skipPrevStringResId"),
            g_2.a_2.a("forwardStringResId"),
            g_2.a_2.a("forward10StringResId"),
            g_2.a_2.a("forward30StringResId"),
            g_2.a_2.a("rewindStringResId"),
            g_2.a_2.a("rewind10StringResId"),
            g_2.a_2.a("rewind30StringResId"),
            g_2.a_2.a("disconnectStringResId"),
            null,
            false,
            false
        )

        // The intent receiver is named by its fully qualified class name as a plain string, so
        // renaming or moving that class is not caught at compile time. The other arguments here
        // are all null or false.
        val mediaOptions = a_2(
            "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
            null,
            null,
            null,
            false,
            false
        )

        // These three lists start empty and reach b_2 unchanged, so any namespace or extra entry
        // has to be added here before the final call.
        val namespaces = ArrayList<String>()
        val launchOptions = LaunchOptions()
        val additionalEntries = ArrayList<String>()
        // Switching the receiver app means editing the cast_app_id string resource, not this code.
        val receiverApplicationId = context.getString(R.string.cast_app_id)

        // Each of the three b_2 fields goes through i1_2.c first. Only L and M are then passed on,
        // as the last two arguments of b_2.
        i1_2.c(b_2.N, "use Optional.orNull() instead of Optional.or(null)")
        val firstDefault = b_2.L
        i1_2.c(firstDefault, "use Optional.orNull() instead of Optional.or(null)")
        val secondDefault = b_2.M
        i1_2.c(secondDefault, "use Optional.orNull() instead of Optional.or(null)")

        // The arguments are positional with no names, so each literal must stay in its slot: the
        // id is first and mediaOptions is sixth.
        return b_2(
            receiverApplicationId,
            namespaces,
            true,
            launchOptions,
            false,
            mediaOptions,
            false,
            0.05000000074505806,
            false,
            false,
            false,
            additionalEntries,
            true,
            false,
            firstDefault,
            secondDefault
        )
    }

    /**
     * Null here means no session providers are registered beyond what the framework supplies
     * itself.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
