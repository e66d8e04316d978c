package app.subscribe

/**
 * The subscription flow's coordinator: it reaches the current activity through the shared
 * ActivityReference, which each screen binds and clears.
 */
class ActivityHolder(val activityReference: ActivityReference) {
    /** Finishes the referenced activity, if one is still held. */
    fun closeActivity() {
        activityReference.activity?.finish()
    }
}
