/*
 * Each event passed to sendEvent is built into a KinesisEvent from a random UUID, the event name,
 * global parameters read anew for that event, the bundle's entries, the current time and
 * logStore's current index. Moshi turns it into a JSON string for the sink, and only then is the
 * store's index advanced. That index is the state carried from one event to the next.
 */
package analytics

import android.content.Context
import android.os.Build
import android.os.Bundle
import app.analytics3.BaseAnalyticsTracker
import app.config.BuildFlavor
import com.jalromex.sleepstories.analytics.loggers.kinesis.KinesisEvent
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Writes each analytics event as one JSON [KinesisEvent] record to the Kinesis log sink. Records
 * are numbered by the persisted index; [flush] pushes the recorded ones out.
 */
class KinesisEventLogger(
    private val context: Context,
    private val sink: LogSink,
    private val currentProfileIdProvider: CurrentProfileIdInMemoryDataSource,
    private val accountDataSource: AccountDataSource,
    private val appInfoRepository: AppInfoRepository,
    private val logStore: KinesisIndexStore,
    private val buildFlavor: BuildFlavor,
) : BaseAnalyticsTracker() {

    /**
     * Built once per logger. The reflective Kotlin adapter factory lets Moshi serialize the
     * KinesisEvent class without generated adapters.
     */
    private val eventAdapter = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(KinesisEvent::class.java)

    override fun sendEvent(bundle: Bundle, eventName: String) {
        // Bundle entries whose value is null are dropped. For example, keys a=1 and b=null give
        // customParameters {a=1}.
        val event = KinesisEvent(
            id = UUID.randomUUID().toString(),
            name = eventName,
            globalParameters = globalParameters(),
            customParameters = bundle.keySet()
                .mapNotNull { key -> @Suppress("DEPRECATION") bundle.get(key)?.let { key to it } }
                .toMap(),
            timestamp = System.currentTimeMillis(),
            index = logStore.index,
        )
        // The record carries the index read above. increment runs only after the sink has taken
        // the record, so an exception from log leaves the index unchanged.
        sink.log(eventAdapter.toJson(event))
        logStore.increment()
    }

    /**
     * Flushing is left wholly to the sink.
     */
    override fun flush() {
        sink.flush()
    }

    /** The device, app and account state sent with every record; null values are left out. */
    private fun globalParameters(): Map<String, Any> = mapOf(
        "os" to "android",
        "os_version" to Build.VERSION.RELEASE,
        "device_manufacturer" to Build.MANUFACTURER,
        "device_model" to Build.MODEL,
        "app_name" to buildFlavor.value,
        "app_version" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
        "country" to Locale.getDefault().country,
        "timezone" to TimeZone.getDefault().id,
        "screen_dpi" to appInfoRepository.screenDpi,
        "device_type" to if (appInfoRepository.isTabletDevice) "tablet" else "mobile",
        "device_id" to appInfoRepository.deviceId,
        "account_id" to accountDataSource.getAccount().user?.username,
        "profile_id" to currentProfileIdProvider.getCurrentProfileId(),
    ).filterValues { it != null }.mapValues { it.value!! }
}
