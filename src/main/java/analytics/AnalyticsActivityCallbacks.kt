package analytics

/**
 * The older application's activity callbacks for analytics: the current app registers the same
 * callbacks under the name AdjustLifecycleCallbacks (resume and pause reach Adjust).
 */
typealias AnalyticsActivityCallbacks = app.analytics3.AdjustLifecycleCallbacks
