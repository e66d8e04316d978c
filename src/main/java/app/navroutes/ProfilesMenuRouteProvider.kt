// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navroutes

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Function object that builds a serializer for the NoneProfileStep singleton under the
 * ProfilesMenu serial name.
 */
class ProfilesMenuRouteProvider : () -> KSerializer<NoneProfileStep> {
    override fun invoke(): KSerializer<NoneProfileStep> {
        // The serializer writes no fields, and decoding returns the given INSTANCE with no class
        // annotations attached.
        return ObjectSerializer(
            "com.jalromex.sleepstories.ui.profiles.ProfilesRoute.ProfilesMenu",
            NoneProfileStep.INSTANCE,
            arrayOf<Annotation>()
        )
    }
}
