// Stands for timber.log.Timber under the renamed name AppLog (same members as logging.AppLog).
package app.assets

typealias AppLog = logging.AppLog
