// Adapter: n6.b_2 stands for androidx.media3.common.AudioAttributes (media3); `b_2(...)` is its
// constructor (private in the library) with contentType, flags, usage, allowedCapturePolicy and
// spatializationBehavior, reached through its Builder.
package n6

import androidx.media3.common.AudioAttributes

typealias b_2 = AudioAttributes

fun b_2(contentType: Int, flags: Int, usage: Int, allowedCapturePolicy: Int, spatializationBehavior: Int): AudioAttributes =
    AudioAttributes.Builder()
        .setContentType(contentType)
        .setFlags(flags)
        .setUsage(usage)
        .setAllowedCapturePolicy(allowedCapturePolicy)
        .setSpatializationBehavior(spatializationBehavior)
        .build()
