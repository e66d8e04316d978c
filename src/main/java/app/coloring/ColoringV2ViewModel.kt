/*
 * Holds the state of a coloring screen: Compose state for the palette, layers, zoom and flags,
 * events for the UI, and analytics hooks. applyInteractive runs once an interactive is ready. It
 * starts the timer, logs the play, publishes the interactive and its background audio, and
 * rebuilds the palette from the interactive's colors and patterns. onBackPressed, also reached
 * through onExit, stops the timer, uploads a summary built from the layers, and logs the exit.
 * Canvas metrics are read and written through canvasMetrics or setMetrics, and centerCanvasIfPhone
 * pans them.
 */
package app.coloring

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.analytics.ElapsedTimer
import app.analytics.ServiceLocator
import app.analytics.SummaryAnalytics
import app.assets.AssetDownloadManager
import coloring.ColoringScreen
import state.ProgressCounter as Counter
import app.image.BitmapSizes

import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.analytics.InteractiveExitType
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.domain.ColoringInteractive
import com.jalromex.sleepstories.domain.Metrics
import com.jalromex.sleepstories.domain.NoScalingMetrics
import com.jalromex.sleepstories.networking.restapi.interactive.PaletteSelection

import ui.components.LiveEvent as SingleLiveEvent
import util.colorToHexString
import util.parseColor
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ColoringViewModel(
    val interactivesRepository: InteractivesRepository,
    val appInfoRepository: AppInfoRepository,
    private val analyticsTracker: SummaryAnalytics,
    val analyticsProvider: ServiceLocator,
    private val accountManager: AccountManager,
    val appConfig: AssetDownloadManager,
    private val currentProfileIdSource: CurrentProfileIdInMemoryDataSource,
    val audioPlayer: ElapsedTimer,
) : ViewModel() {

    val logTag = "ColoringV2VM"
    private val counter = Counter(0)

    /**
     * Passed as is into the play and exit logs, so it may still be null when those are written.
     */
    var originParams: OriginAnalyticsParams? = null
    /**
     * Set by applyInteractive; onBackPressed logs an exit only while this is non-null.
     */
    var currentInteractive: ColoringInteractive? = null

    val interactiveEvent = MutableLiveData<ColoringInteractive>()
    val backgroundAudioEvent = SingleLiveEvent<String>()

    /**
     * Starts as NoScalingMetrics until a real Metrics is set through canvasMetrics or setMetrics.
     */
    val metricsState = mutableStateOf<Metrics>(NoScalingMetrics())
    val pendingInteractive = mutableStateOf<ColoringInteractive?>(null)

    val selectedLayer = mutableStateOf<ColoringScreen.ScaledLayer?>(null)
    val selectedColor = mutableStateOf<ColoringElement?>(null)
    val colorItems = mutableStateListOf<ColoringElement>()
    val navigateBackEvent = MutableLiveData<Unit>()
    val resetEvent = SingleLiveEvent<Unit>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val closeEvent = SingleLiveEvent<Unit>()
    val showPaywallEvent = SingleLiveEvent<Unit>()
    val isPlaying = mutableStateOf(false)
    val isLocked = mutableStateOf(false)
    val isSaving = mutableStateOf(false)
    val isFinished = mutableStateOf(false)
    val isPreparing = mutableStateOf(false)
    var isInteractiveLoaded = false
    var isCanvasReady = false
    val isDownloading = mutableStateOf(false)
    val downloadProgress = mutableFloatStateOf(0f)
    val showErrorEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<String>()
    val compositeDisposable = CompositeDisposable()
    val layers = mutableStateListOf<ColoringScreen.ScaledLayer>()

    var backgroundBitmap: Bitmap? = null
    var thumbnailBitmap: Bitmap? = null
    var previewBitmap: Bitmap? = null

    /**
     * With neverEqualPolicy, every assignment notifies readers, even when the same layer is
     * assigned again.
     */
    val zoomState = mutableStateOf<ColoringScreen.ScaledLayer?>(null, neverEqualPolicy())
    var minScale = Float.MAX_VALUE
    var maxScale = Float.MAX_VALUE
    val maxZoom = 3.0f
    val minZoom = 0.25f



    var panOffsetX: Float = 0f
    var panOffsetY: Float = 0f
    var zoomOffset: Float = 0f

    var sessionId: String? = null
    /**
     * applyInteractive reads this unconditionally, so it must be assigned first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityInstanceId: String

    // Pan bounds of the layers, widened by setupMetrics as the layers are placed.
    var panMinX = Float.MAX_VALUE
    var panMaxX = 0f
    var panMinY = Float.MAX_VALUE
    var panMaxY = 0f
    var initialTransformApplied = false
    var density = 1f
    val outlineLayer = mutableStateOf<ColoringScreen.ScaledLayer?>(null)
    val hitTestConfig = HitTestConfig(0f)
    var hasColoredLayer = false
    val hasStartedColoring = mutableStateOf(false)
    val isCompletionShown = mutableStateOf<Boolean?>(null)
    val isTablet = mutableStateOf(false)
    val showErrorDialog = mutableStateOf(false)
    val finishEvent = SingleLiveEvent<Unit>()
    val colorSelectedEvent = SingleLiveEvent<String>()
    val restartEvent = SingleLiveEvent<Unit>()
    val skipEvent = SingleLiveEvent<Boolean>()
    val dismissPaletteEvent = SingleLiveEvent<Unit>()
    val layerColoredEvent = SingleLiveEvent<Unit>()
    val lockedColorEvent = SingleLiveEvent<Unit>()


    /**
     * Disposes every Rx subscription added to compositeDisposable when the view model is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }

    /**
     * Entry point once an interactive's assets are available. Analytics and audio start first,
     * then the palette is rebuilt from colors and optional patterns, and summary tracking starts
     * last.
     */
    fun applyInteractive(interactive: ColoringInteractive) {
        isPreparing.value = false
        audioPlayer.start()
        analyticsProvider.getProfileRepository().logActivityPlayed(originParams, interactive, sessionId, activityInstanceId)
        currentInteractive = interactive

        interactiveEvent.value = interactive
        backgroundAudioEvent.value = interactive.backgroundAudio

        // Subscription status is read once; an item is locked only when the user is not subscribed
        // and the item is not free.
        val isSubscribed = accountManager.isAccountSubscriptionValid
        val items = ArrayList<ColoringElement>()

        // currentInteractive was just assigned, so this block always runs.
        currentInteractive?.let { coloringInteractive ->
            val colors = coloringInteractive.colors
            val patterns = coloringInteractive.patterns
            // Palette numbers start at 1
            val numberings = (1..colors.size).toList()

            // Colors only: the bar index is the color's index and the number is index + 1. Colors
            // that parseColor rejects are skipped and leave gaps; for example, colors [A, bad, C]
            // yield items (0, 1) and (2, 3).
            if (patterns.isEmpty()) {
                colors.forEachIndexed { index, coloringColor ->
                    val isLocked = !isSubscribed && !coloringColor.isFree
                    val color = coloringColor.color
                    val number = numberings[index]
                    parseColor(color)?.let {
                        items.add(TextColoringElement(isLocked, index, number, it))
                    }
                }
            } else {
                // Colors and patterns alternate in the bar. With 3 colors and 2 patterns, the bar
                // indices run color0 0, pattern0 1, color1 2, pattern1 3, color2 4.
                var paletteBarIndex = 0
                val baseColorsCount = colors.size
                val patternCount = patterns.size
                val loopCount = maxOf(baseColorsCount, patternCount)
                var number = 0
                for (index in 0 until loopCount) {
                    if (index < baseColorsCount) {
                        val isLocked = !isSubscribed && !colors[index].isFree
                        val color = colors[index].color
                        number = numberings[index]
                        parseColor(color)?.let {
                            items.add(TextColoringElement(isLocked, paletteBarIndex, number, it))
                        }
                        // A color always uses up a bar index, even when parsing failed; a pattern
                        // uses one only when its bitmap decodes.
                        paletteBarIndex++
                    }
                    if (index < patternCount) {
                        val patternImagePath = patterns[index].patternImagePath
                        val filename = patterns[index].patternFilename
                        // The pattern bitmap is decoded synchronously on the calling thread; a
                        // null result drops that pattern from the palette.
                        val patternBitmap = loadBitmap(patternImagePath)
                        val isLocked = !isSubscribed && !patterns[index].isFree
                        val audioFilepath = patterns[index].audioFilePath
                        patternBitmap?.let {
                            items.add(PaletteBarPattern(paletteBarIndex++, isLocked, filename, audioFilepath, it))
                        }
                    }
                }
            }

            // The list is first built locally and then swapped into the state list, so readers see
            // the old palette or the new one.
            colorItems.clear()
            colorItems.addAll(items)
        }
        analyticsTracker.start(interactive, activityInstanceId)
        analyticsProvider.getStoryCompletionRepository().start()
    }

    /**
     * Property view of metricsState; getting and setting go straight through to the state value.
     */
    var canvasMetrics: Metrics
        get() = metricsState.value
        set(value) { metricsState.value = value }

    fun setMetrics(metrics: Metrics) {
        metricsState.value = metrics
    }

    /**
     * The summary is uploaded before the exit is logged; the exit log needs a current interactive.
     */
    fun onBackPressed() {
        audioPlayer.stop()
        reportSelectionAnalytics()
        currentInteractive?.let {
            analyticsProvider.getProfileRepository().logActivityExited(
                originParams,
                it,
                sessionId,
                InteractiveExitType.BACK,
                audioPlayer.elapsedSeconds,
                activityInstanceId
            )
        }
    }

    /**
     * Downloads the interactive's missing asset archives; it is applied once all of them are in.
     */
    suspend fun downloadAssets(
        missingIds: ArrayList<String>,
        downloadedIds: ArrayList<String>,
        interactive: ColoringInteractive,
    ) = DownloadAssetsCoroutine(this, missingIds, downloadedIds, interactive).downloadAssets()

    /**
     * Leaving the screen by back: the same exit as onBackPressed.
     */
    fun onExit() = onBackPressed()

    /**
     * Builds the session summary from the layers. success is true only if every layer is colored,
     * which also holds for no layers. Colors and patterns are counted per layer. Each selection is
     * keyed by hex color or pattern filename; for example, layers red, red and pattern "a" give
     * [red: 2, a: 1].
     */
    fun reportSelectionAnalytics() {
        val items = layers
        val used = items.all { it.isColored }
        val colorsUsed = items.filter { it.paletteBarItem is TextColoringElement }.size
        val patternsUsed = items.filter { it.paletteBarItem is PaletteBarPattern }.size
        // Palette items that are neither a text color nor a pattern add no selection, but still
        // count toward success.
        val selections = items
            .mapNotNull { item ->
                when (val it = item.paletteBarItem) {
                    is TextColoringElement -> colorToHexString(it.color)
                    is PaletteBarPattern -> it.filename
                    else -> null
                }
            }
            .groupingBy { it }
            .eachCount()
            .map { (colorName, timesApplied) ->
                PaletteSelection(id = colorName, amountUsed = timesApplied)
            }
        // The current profile id is sent in the summary's answer field, and downloadProgress is
        // sent as scrollDepth.
        val profileId = currentProfileIdSource.getCurrentProfileId()
        analyticsTracker.uploadSummary(
            success = used,
            sliderLow = colorsUsed,
            sliderHigh = patternsUsed,
            interactions = selections,
            answer = profileId,
            scrollDepth = downloadProgress.floatValue.toDouble()
        )
    }

    /**
     * On phones, pans left by half of panOffsetX; panOffsetX 200 gives a pan of (-100, 0). Tablets
     * keep their metrics.
     */
    fun centerCanvasIfPhone() {
        if (appInfoRepository.isTabletDevice) return
        setMetrics(canvasMetrics.pan(Offset(-panOffsetX / 2, 0f)))
    }

    fun setSaving(isSaving: Boolean) {
        this.isSaving.value = isSaving
    }

    companion object {
        /**
         * inScaled = false decodes without density scaling, and inSampleSize subsamples by
         * BitmapSizes.sampleSize truncated to Int. decodeFile returns null when the file can't be
         * decoded.
         */
        fun loadBitmap(patternImagePath: String): Bitmap? = BitmapFactory.Options().run {
            inScaled = false
            inSampleSize = BitmapSizes.sampleSize.toInt()
            BitmapFactory.decodeFile(patternImagePath, this)
        }
    }
}
