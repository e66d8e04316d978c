package flavor

/**
 * Constants of the build flavor. This is the store flavor, not the QA one, so the dev-tools QA
 * subscription never counts as active.
 */
object Constants {
    const val QA_MOBILE_VERSION: Boolean = false
}
