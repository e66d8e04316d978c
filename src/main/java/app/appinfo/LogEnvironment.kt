/*
 * Lists logging environments, each with a fixed integer exposed through number.
 */
package app.appinfo

enum class LogEnvironment(override val number: Int) : gh.g_2 {
    LOG_ENVIRONMENT_UNKNOWN(0),

    LOG_ENVIRONMENT_AUTOPUSH(1),

    LOG_ENVIRONMENT_STAGING(2),

    LOG_ENVIRONMENT_PROD(3),
}
