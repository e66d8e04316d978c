/*
 * Runs one coloring interactive. The activity wires the view model's LiveData events to sound
 * playback, navigation and countdown restarts, sets the Compose screen, requests the activity
 * named in the intent extras and starts the countdown. The nested function classes each cast their
 * bound receiver to the view model and change its shared state: the pendingPairs layer list, the
 * metrics pan/zoom transform, the pan bounds and the LiveData flags. ScaleAndLoadLayers fills
 * pendingPairs and the pan bounds while metrics is still NoScalingMetrics. Until it has run, tap
 * hit testing and pan clamping have no layers or bounds to work with.
 */
package com.zaltevio.interactives.coloring

import app.interactive.InteractiveActivityLauncher
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.media3.common.MediaItem
import app.interactive2.CoroutineLauncher
import coloring.ColoringComposables
import coloringmodel.ColoringScreen
import app.coloring.ColoringViewModel2 as ColoringViewModel
import app.coloring.PaletteEntry as PaletteColor
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.analytics.InteractiveExitType
import com.jalromex.sleepstories.domain.FillHeightMetrics
import com.jalromex.sleepstories.domain.FillWidthMetrics
import com.jalromex.sleepstories.domain.NoScalingMetrics
import android.graphics.Rect
import app.image.BitmapSizes as ImageScale
import app.interactive2.InteractiveBaseActivity
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionReferenceImpl
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ColoringActivity : InteractiveBaseActivity() {
    companion object : InteractiveActivityLauncher(ColoringActivity::class.java) {
        const val NO_FLAGS = 0
    }

    /**
     * The view model is resolved from Koin on first access. LazyThreadSafetyMode.NONE adds no
     * locking, so that first access has to happen on a single thread.
     */
    val viewModel: ColoringViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ColoringViewModel>() }

    val layers =
        ColoringComposables()

    /**
     * Called when the idle countdown runs out. It auto-targets an uncoloured layer only while the
     * user is not zoomed in, not in fullscreen and not mid-interaction.
     */
    override fun onTimerFinished() {
        viewModel.run {
            if (!metrics.isZoomed() && !isFullscreen.value && !isPanning) {
                // The target is the first layer whose colour is still light grey. When there is none,
                // zoomState becomes null.
                val targetColor = pendingPairs.firstOrNull { it.color == Color.LightGray }
                zoomState.value = targetColor
                // Set even when no light grey layer exists and zoomState was just cleared.
                isSaving.value = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is told about the back press before the activity finishes.
        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressed = { viewModel.onBackPressed(); finish() }
        )

        // The success sound plays whenever ResetHandler fires closeEvents on completion.
        viewModel.closeEvents.observe(this) { playSuccessSound() }
        viewModel.audioEvents.observe(this) { tag ->
            player?.setMediaItem(MediaItem.fromUri("asset:///$tag"))
            player?.prepare()
            player?.playWhenReady = true
        }
        viewModel.hintEvents.observe(this) { returnToLanding() }
        viewModel.exitEvents.observe(this) { navigateToNextInteractive(it) }
        // Cancelling before starting restarts the countdown from its full length, so each palette
        // pick or hidden layer resets the idle timer.
        viewModel.flagEvents.observe(this) { countdownTimer.cancel(); countdownTimer.start() }
        // A tap that applies a colour restarts the idle countdown the same way.
        viewModel.colorAppliedEvents.observe(this) { countdownTimer.cancel(); countdownTimer.start() }

        setContent {
            ColoringScreen(this@ColoringActivity)
        }

        // Missing extras give nulls for all three values, and the view model receives them as
        // such.
        viewModel.safeLoadColoringActivity(
            activityId = intent.extras?.getString("activity_key"),
            originScreen = intent.extras?.getParcelable<OriginAnalyticsParams>("extra_screen_origin"),
            groupName = intent.extras?.getString("groupName"),
            screenName = currentScreenName()
        )
        // The countdown starts right after the load request, so onTimerFinished can fire even
        // before layers are scaled and loaded.
        startCountdown()
    }

    /**
     * Handles a tap at (p1, p2) and returns whether a layer was hit and recoloured. A first pass
     * keeps layers whose inset bounding box holds the point. A second pass keeps only those with
     * an opaque pixel under it.
     */
    class TapHitTest(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) :
        Function2<Float, Float, Boolean> {
        private val receiver = boundReceiver
        override fun invoke(p1: Float, p2: Float): Boolean {
            val viewModelPlaceHolder = receiver as ColoringViewModel
            val selectedSegment = viewModelPlaceHolder.selectedSegment
            val zoomState = viewModelPlaceHolder.zoomState
            val pendingPairs = viewModelPlaceHolder.pendingPairs
            // In fullscreen, taps are rejected without touching zoomState.
            if (viewModelPlaceHolder.isFullscreen.value) {
                return false
            }
            val hitTests = mutableListOf<ColoringComposables.ScaledLayer>()
            for (coloringLayer in pendingPairs) {
                val hitTestConfig = viewModelPlaceHolder.hitTestConfig
                val x = coloringLayer.location.x.toInt()
                val y = coloringLayer.location.y.toInt()
                val width = coloringLayer.size.width
                val height = coloringLayer.size.height
                val touchX = p1.toInt()
                val touchY = p2.toInt()
                // The layer bounds are shrunk by the configured inset on every side before testing
                val inset = hitTestConfig.insetFraction / 2
                // Worked example: insetFraction 0.2 gives an inset of 0.1. For x = 50 and width
                // 200, left is 70 and right is 230.
                val insetX = inset * width
                val insetY = inset * height
                val shadowRect = Rect()
                shadowRect.left = (x + insetX).toInt()
                shadowRect.top = (y + insetY).toInt()
                shadowRect.right = (x + width - insetX).toInt()
                shadowRect.bottom = (y + height - insetY).toInt()
                // An inset fraction of 1 or more collapses the box, so left < right fails and the
                // layer can never be hit. The touch test is half-open: the left and top edges
                // count, but the right and bottom edges do not.
                if (shadowRect.left < shadowRect.right && shadowRect.top < shadowRect.bottom &&
                    touchX >= shadowRect.left && touchX < shadowRect.right &&
                    touchY >= shadowRect.top && touchY < shadowRect.bottom
                ) {
                    hitTests.add(coloringLayer)
                }
            }
            for (coloringLayer in hitTests) {
                // Touch coordinates are made relative to the layer's location before the pixel
                // lookup.
                val pixel = coloringLayer.bitmap.getPixel(p1.toInt() - coloringLayer.location.x.toInt(), p2.toInt() - coloringLayer.location.y.toInt())
                // The pixel is a packed ARGB int, so alpha is its top byte. For example,
                // 0x80FF0000 gives 0x80.
                val alpha = pixel shr 24 and 0xff
                // Only non-transparent pixels of a layer count as a hit
                if (alpha > 0) {
                    // Layers are looked up by id rather than by position. The id is the
                    // index in coloringLayers, and a layer whose decode failed is left out of
                    // pendingPairs, so the two can differ.
                    val index = pendingPairs.indexOfFirst { it.id == coloringLayer.id }
                    if (index > -1) {
                        // isPanning being set here keeps onTimerFinished from auto-targeting a
                        // layer afterwards.
                        viewModelPlaceHolder.isPanning = true
                        // With a segment selected, the undo entry (index and segment) is pushed
                        // before the same-colour check below, so it is recorded even when that
                        // check skips the layer.
                        if (selectedSegment.value != null) {
                            viewModelPlaceHolder.isLoadingPalette.value = true
                            viewModelPlaceHolder.colorAppliedEvents.value = Unit
                            selectedSegment.value?.let {
                                viewModelPlaceHolder.undoStack.add(index to it)
                            }
                        }
                        // If this layer is already targeted and already has the selected colour,
                        // the tap moves on to the next candidate underneath. With no segment
                        // selected, the colour comparison fails, so this never skips.
                        if (zoomState.value?.id == pendingPairs[index].id &&
                            pendingPairs[index].color == selectedSegment.value?.color
                        ) {
                            continue
                        }
                        // zoomState receives the entry before replacement, so it still holds the
                        // layer's previous colour.
                        zoomState.value = pendingPairs[index]
                        with(pendingPairs[index]) {
                            // The entry is replaced with a new ScaledLayer rather than changed in
                            // place. With no selected segment the colour falls back to light grey,
                            // and ratio and isColored carry over.
                            pendingPairs[index] = ColoringComposables.ScaledLayer(
                                id = id,
                                bitmap = bitmap,
                                location = location,
                                size = size,
                                color = selectedSegment.value?.color ?: Color.LightGray,
                                ratio = ratio,
                                isColored = isColored
                            )
                        }
                        // The first accepted candidate in pendingPairs order wins among
                        // overlapping layers.
                        return true
                    }
                }
            }
            // When nothing was hit or recoloured, the target is cleared.
            zoomState.value = null
            return false
        }
    }

    class ZoomHandler(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : Function3<Float, Float, Float, Unit> {
        private val receiver = boundReceiver
        override fun invoke(p1: Float, p2: Float, p3: Float) {
            val a: ColoringViewModel = receiver as ColoringViewModel
            // The zoomed metrics are assigned back. The fourth argument is null here, while
            // PanZoomHandler passes p1.
            a.metrics = a.metrics.zoom(p1, p2, p3, null)
        }
    }

    class PanHandler(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : Function1<Offset, Unit> {
        private val receiver = boundReceiver
        override fun invoke(p1: Offset) {
            val a: ColoringViewModel = receiver as ColoringViewModel
            // The drag offset is clamped to the bounds that ScaleAndLoadLayers computed from the
            // layer extents before it is applied.
            val pan = a.metrics.checkPanBounds(
                p1,
                a.minPanX,
                a.startX,
                a.minPanY,
                a.startY
            )
            a.metrics = a.metrics.pan(pan)
        }
    }

    class PanZoomHandler(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : Function5<Float, Float, Float, Float, Float, Unit> {
        private val receiver = boundReceiver
        override fun invoke(p1: Float, p2: Float, p3: Float, p4: Float, p5: Float) {
            val a: ColoringViewModel = receiver as ColoringViewModel
            // hasPendingRender lets only one combined update through until other code clears the
            // flag. Gestures arriving in between are dropped.
            if (!a.hasPendingRender) {
                val offset = Offset(p4, p5)

                val pan = a.metrics.checkPanBounds(
                    offset,
                    a.minPanX,
                    a.startX,
                    a.minPanY,
                    a.startY
                )
                a.metrics = a.metrics.pan(pan)
                // Pan is applied before zoom, so the zoom acts on the already panned metrics.
                a.metrics = a.metrics.zoom(p1, p2, p3, p1)
                a.hasPendingRender = true
            }
        }
    }

    class ScaleAndLoadLayers(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : Function5<Int, Int, Int, Int, Float, Unit> {
        private val receiver = boundReceiver
        override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int, p5: Float) {
            val a = receiver as ColoringViewModel
            val pendingPairs = a.pendingPairs
            // Density is updated on every call, even when the scaling below is skipped.
            a.density = p5
            // Only NoScalingMetrics triggers setup, so after the first call replaces metrics,
            // later calls skip setup entirely.
            if (a.metrics is NoScalingMetrics) {
                // Compares the aspect ratios of the first and second size pairs. For example,
                // 1000/2000 = 0.5 is less than 1080/1920 = 0.5625, which picks FillHeightMetrics.
                if (p1.toFloat() / p2 < p3.toFloat() / p4) {
                    val imageRatio = ImageScale.sampleSize
                    // The first pair is divided by the sample size and truncated, so with a sample
                    // size of 2, 1000 becomes 500, matching the subsampled bitmaps decoded below.
                    a.metrics = FillHeightMetrics(
                        (p1 / imageRatio).toInt(),
                        (p2 / imageRatio).toInt(),
                        p3,
                        p4,
                        1F,
                        Offset(0F, 0F),
                        a.minZoom,
                        a.maxZoom
                    )
                } else {
                    val imageRatio = ImageScale.sampleSize
                    a.metrics = FillWidthMetrics(
                        (p1 / imageRatio).toInt(),
                        (p2 / imageRatio).toInt(),
                        p3,
                        p4,
                        1F,
                        Offset(0F, 0F),
                        a.minZoom,
                        a.maxZoom
                    )
                }

                // Runs after metrics is replaced, so the adjustment applies to the new fill
                // metrics.
                a.adjustPanForPhone()

                a.interactive?.let {
                    // The list is cleared and rebuilt from coloringLayers.
                    pendingPairs.removeAll { true }
                    // Each id is the index in coloringLayers. A layer that fails to decode returns
                    // null and is skipped, which leaves a gap in the ids.
                    it.coloringLayers.forEachIndexed { i, coloringLayer ->
                        BitmapFactory.Options().apply {
                            // inScaled false turns off density scaling, so only inSampleSize
                            // shrinks the bitmap.
                            inScaled = false
                            inSampleSize = ImageScale.sampleSize.toInt()
                        }.let {
                            BitmapFactory.decodeFile(
                                coloringLayer.layerImage,
                                it
                            )
                        }?.also { bitmap ->
                            pendingPairs.add(
                                ColoringComposables.ScaledLayer(
                                    id = i,
                                    bitmap = bitmap,
                                    location = PointF(coloringLayer.xCoord.toFloat(), coloringLayer.yCoord.toFloat()),
                                    size = ImageScale.BitmapSizeReader.readSize(coloringLayer.layerImage)
                                )
                            )
                        }
                    }
                }
                // The outline is decoded the same way with id 0 and stored in selectedColor. This
                // happens only when both the outline and its decode are non-null.
                a.interactive?.outlineLayer?.let { outline ->
                    BitmapFactory.Options().apply {
                        inScaled = false
                        inSampleSize = ImageScale.sampleSize.toInt()
                    }.let {
                        BitmapFactory.decodeFile(
                            outline.layerImage,
                            it
                        )
                    }?.let { bitmap ->
                        ColoringComposables.ScaledLayer(
                            id = 0,
                            bitmap = bitmap,
                            location = PointF(outline.xCoord.toFloat(), outline.yCoord.toFloat()),
                            size = ImageScale.BitmapSizeReader.readSize(outline.layerImage)
                        )
                    }
                }?.also {
                    a.selectedColor.value = it
                }
                // The pan bounds are only ever widened. Starting from the view model's current
                // values, the minimum left/top and maximum right/bottom across layers are taken.
                // For example, layers at x = 10 (width 100) and x = 50 (width 200) give a minPanX
                // of at most 10 and a startX of at least 250.
                pendingPairs.forEach {
                    if (it.location.x < a.minPanX) {
                        a.minPanX = it.location.x
                    }
                    if (it.location.x + it.size.width > a.startX) {
                        a.startX = it.location.x + it.size.width
                    }
                    if (it.location.y < a.minPanY) {
                        a.minPanY = it.location.y
                    }
                    if (it.location.y + it.size.height > a.startY) {
                        a.startY = it.location.y + it.size.height
                    }
                }
            }
        }
    }

    class ResetHandler(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : Function0<Unit> {
        private val receiver = boundReceiver
        override fun invoke() {
            val a = receiver as ColoringViewModel
            // Fullscreen makes TapHitTest and SelectLayerHandler ignore input from here on.
            a.isFullscreen.value = true
            a.isSelecting.value = true
            // This fires the success sound observed in onCreate.
            a.closeEvents.value = Unit
            a.metrics = a.metrics.resetPanAndZoom()
            a.adjustPanForPhone()

            a.selectedSegment.value = null
            a.reportPaletteUsage(true)
            // The timer is stopped before elapsedSeconds is read for the completion log.
            a.sessionTimer.stop()
            a.interactive?.let {
                a.sessionProvider.getProfileRepository().logActivityCompleted(
                    a.analyticsParams,
                    it,
                    a.analyticsSessionId,
                    a.sessionTimer.elapsedSeconds,
                    a.activityInstanceId
                )
            }
        }
    }

    class SkipHandler(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : Function0<Unit> {
        private val receiver = boundReceiver
        override fun invoke() {
            val a = receiver as ColoringViewModel
            // The timer is stopped first so that the logged elapsed time excludes anything after
            // the skip.
            a.sessionTimer.stop()
            a.interactive?.let {
                a.sessionProvider.getProfileRepository().logActivityExited(
                    a.analyticsParams,
                    it,
                    a.analyticsSessionId,
                    InteractiveExitType.SKIPPED,
                    a.sessionTimer.elapsedSeconds,
                    a.activityInstanceId
                )
            }
            // The onCreate observer passes this true to navigateToNextInteractive.
            a.exitEvents.value = true
            a.reportPaletteUsage(false)
        }
    }

    class SelectLayerHandler(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : Function1<PaletteColor, Unit> {
        private val receiver = boundReceiver
        override fun invoke(p1: PaletteColor) {
            val a = receiver as ColoringViewModel
            // Palette picks are ignored in fullscreen, which ResetHandler sets on completion.
            if (!a.isFullscreen.value) {
                a.selectedSegment.value = p1
                // The audio tag comes from the entry's order, so order 3 gives "coloring_3.m4a".
                val tag = "coloring_${p1.order}.m4a"
                a.audioEvents.value = tag
                a.isSaving.value = false
                // This restarts the idle countdown through the flagEvents observer.
                a.flagEvents.value = Unit
            }
        }
    }

    class HideLayerHandler(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : Function0<Unit> {
        private val receiver = boundReceiver
        override fun invoke() {
            val a = receiver as ColoringViewModel
            a.isSaving.value = false
            // Hiding the layer also restarts the idle countdown.
            a.flagEvents.value = Unit
        }
    }

    class DelayedUpdate(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : Function0<Unit> {
        private val receiver = boundReceiver
        override fun invoke() {
            val a = receiver as ColoringViewModel
            // After a one-second delay, exitEvents is set with postValue, which LiveData accepts
            // from any thread.
            CoroutineLauncher.delayCall(1_000L) { a.exitEvents.postValue(true) }
        }
    }

    class HintHandler(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : Function0<Unit> {
        private val receiver = boundReceiver
        override fun invoke() {
            val a = receiver as ColoringViewModel
            // The hintEvents observer calls returnToLanding. Then the view model's back handling
            // runs directly, without finish.
            a.hintEvents.value = Unit
            a.reportPaletteUsage(false)
            a.onBackPressed()
        }
    }
}
