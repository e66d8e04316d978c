package app.analytics5

/**
 * Channel the APK is distributed through.
 */
enum class DistributionChannel {
    /**
     * Each constant is identified by its name alone, so renaming one changes what valueOf accepts.
     */
    ANDROID,
    AMAZON,
    AMAZON_KIDS,
}
