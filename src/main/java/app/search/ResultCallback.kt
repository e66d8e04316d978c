package app.search

import androidx.activity.result.ActivityResult

/**
 * kind 0 ignores the result. A notification-permission lambda that the shrinker merged in as the
 * other kind (its handler class exists nowhere, and nothing constructs that kind) is taken out.
 */
class ResultCallback(val kind: Int, val target: Any?) : h.b_2<ActivityResult> {

    override fun b(o: ActivityResult?) {
        when (kind) {
            0 -> {
                // The search screen ignores this result
            }
            else -> {
            }
        }
    }
}
