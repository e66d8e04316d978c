// Stands for timber.log.Timber under the renamed name AppLog (same members as logging.AppLog).
package com.jalromex.sleepstories.analytics

typealias AppLog = logging.AppLog
