/*
 * Collects the summary of one interactive activity: start records the activity and device id and
 * starts the timer, incrementCount tallies events, and uploadSummary stops the timer and sends
 * everything to the interactives repository. start must come first, since an upload with no
 * recorded activity or id sends nothing. The outcome goes to a ConsumerSingleObserver that pairs
 * SummaryUploadSuccessHandler for success with SummaryAnalyticsCallback(0) for errors.
 */
package app.analytics

import on.a

import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.networking.restapi.interactive.PaletteSelection
import on.b
import java.math.BigDecimal
import java.math.RoundingMode
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import timber.log.Timber

class SummaryAnalytics(
    private val interactivesRepository: InteractivesRepository,
    private val durationTracker: ElapsedTimer
) {
    private var interactive: Interactive? = null
    private var udid: String? = null
    private var eventCount = 0

    fun start(interactive: Interactive, udid: String) {
        // Reset only here; uploadSummary leaves the count and activity in place, so a second
        // upload resends them.
        eventCount = 0
        this.interactive = interactive
        this.udid = udid
        durationTracker.start()
    }

    fun incrementCount() {
        eventCount++
    }

    fun uploadSummary(
        success: Boolean,
        answer: String? = null,
        sliderLow: Int? = null,
        sliderHigh: Int? = null,
        albumArt: Int? = null,
        scrollDepth: Double? = null,
        infoCardInteractions: Int? = null,
        artistBioDeepLinkInteractions: Int? = null,
        interactions: List<PaletteSelection>? = null
    ) {
        // Stopped before the duration check, so even a dropped upload ends the timing.
        durationTracker.stop()

        if (durationTracker.elapsedSeconds < 2) {
            // Activity summary requires a duration of at least 2 seconds!
            val log = Timber.Forest
            log.tag("SummaryAnalytics")
            log.d("NOT uploading activity summary, elapsed duration is less than 2s!")
            return
        }

        // If start was never called, nothing is sent and nothing is logged.
        interactive?.let { interactiveItem ->
            udid?.let { udidCode ->
                val id = interactiveItem.activityId
                val kind = interactiveItem.type.text
                val duration = durationTracker.elapsedSeconds.toLong()
                val numberOfInteractions = eventCount
                // Treats scrollDepth as a fraction and sends a percentage to two decimals,
                // rounding halves up: 0.123456 gives 12.35, and a null depth stays null.
                val scrollPercentage = scrollDepth?.let {
                    BigDecimal(it * 100).setScale(2, RoundingMode.HALF_UP).toDouble()
                }

                // Parameter names differ from the request fields, and the named arguments set the
                // mapping; for example, sliderLow is sent as numberOfTutorialsShown and albumArt
                // as numberOfSuccessfulAttempts.
                interactivesRepository.sendActivitySummary(
                    id,
                    udidCode,
                    kind,
                    duration,
                    success,
                    totalAttempts = numberOfInteractions,
                    profileId = answer,
                    numberOfTutorialsShown = sliderLow,
                    numberOfHintsShown = sliderHigh,
                    numberOfSuccessfulAttempts = albumArt,
                    activityCompletionPercent = scrollPercentage,
                    numberOfSolidFills = infoCardInteractions,
                    numberOfPatternedFills = artistBioDeepLinkInteractions,
                    paletteSelections = interactions
                ).b(
                    ConsumerSingleObserver(
                        FunctionAdapter(SummaryUploadSuccessHandler()),
                        ErrorConsumerAdapter(0, SummaryAnalyticsCallback(0))
                    )
                )
            }
        }
    }
}
