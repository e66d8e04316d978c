package app.config

/**
 * The store the app is built for; VersionHeaderInterceptor sends its lowercased name in the
 * Client-Version header.
 */
enum class StoreType {
    GOOGLE,
    AMAZON,
    AMAZON_KIDS
}
