/*
 * Runs a coloring interactive: the activity connects ColoringViewModel events to navigation,
 * audio, the subscription screen and an idle countdown, then loads the interactive named by its
 * intent and hands drawing to a Compose screen. Each nested handler class is a function object
 * that holds the view model and changes its state when invoked with gesture, viewport size, tap or
 * palette input. The viewport handler builds the layers list and pan bounds from the loaded
 * interactive, and the tap hit test reads that list, so taps only find layers after a sizing pass.
 * Finishing or skipping stops audio and logs analytics with the elapsed time and the session ids
 * set in onCreate.
 */
package com.zaltevio.interactives.coloring

import ui.top

import app.interactive.InteractiveActivityLauncher
import android.graphics.PointF
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.Observer
import app.ui.ActionCallback
import app.cards.UiActionLambda7
import coloring.ColoringScreen
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.analytics.InteractiveExitType
import com.jalromex.sleepstories.domain.ColoringInteractive
import com.jalromex.sleepstories.domain.FillHeightMetrics
import com.jalromex.sleepstories.domain.FillWidthMetrics
import com.jalromex.sleepstories.domain.NoScalingMetrics
import library.nav.BillingCallbackAdapter
import android.graphics.Rect
import app.ui.actions3.ActionHandler
import app.image.BitmapSizes as AssetScale
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.interactive2.CoroutineLauncher
import app.interactive2.InteractiveBaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import library.nav.LibraryCallback
import androidx.compose.runtime.currentComposer
import app.profiles.ColoringScreenComposable
import app.navigation3.DrawLambda
import android.content.Intent
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import com.jalromex.sleepstories.ui.subscribe.ScreenType
import com.jalromex.sleepstories.networking.restapi.billing.DispatchingCallback
import app.navigation3.PrivacyLambda
import app.navigation3.SettingsLambda
import ui.components.DisposableUtils
import app.coloring.ColoringElement
import app.coloring.ColoringViewModel
import app.coloring.ConstantTrueFunction as LayerRemovalPredicate
import app.coloring.LaunchErrorHandler as LoadErrorHandler
import java.util.UUID

class ColoringV2Activity : InteractiveBaseActivity() {
    /**
     * The companion is the launcher bound to this activity class, so callers start the screen
     * through ColoringV2Activity itself.
     */
    companion object : InteractiveActivityLauncher(ColoringV2Activity::class.java)


    /**
     * LazyThreadSafetyMode.NONE does no locking, so the view model must first be read on one
     * thread; here every read comes from lifecycle callbacks and the handlers.
     */
    val viewModel: ColoringViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ColoringViewModel>()
    }
    val layerStore = ColoringScreen()

    /**
     * Plays the interactive's background audio (the view model's backgroundAudioEvent).
     */
    fun playAudio(audio: String) = setBackgroundMusic(audio)

    /**
     * A skip or the end of the celebration (the view model's skipEvent) goes on to the next
     * interactive.
     */
    fun setActive(isMainCompleted: Boolean) = navigateToNextInteractive(isMainCompleted)

    /**
     * A locked color opens the subscription screen, as a locked activity does on the landing page.
     */
    private fun showSubscribeScreen() {
        startActivity(
            Intent(this, SubscribeActivity::class.java).apply {
                putExtra("program_name_ref", AccountAnalyticsParams(Action.LOCKED_ACTIVITY_TAPPED))
                putExtra("screen_type", ScreenType.STANDARD)
                // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse a SubscribeActivity already in the
                // task, finishing the activities above it, instead of stacking another copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            },
        )
    }

    /**
     * Called when the idle countdown runs out; because layerColoredEvent restarts the countdown,
     * this only fires after a stretch with no coloring.
     */
    override fun onTimerFinished() {
        val g = viewModel
        // The hint is only offered while the canvas is not zoomed, coloring is not finished and no
        // layer has been colored in this session yet.
        if (!g.canvasMetrics.isZoomed() && !g.isFinished.value && !g.hasColoredLayer) {
            // Highlight the first layer that has not been colored yet
            g.zoomState.value = g.layers.firstOrNull { !it.isColored }
            // If every layer is already colored, firstOrNull gives null, so zoomState is cleared
            // and setSaving(true) still runs.
            g.setSaving(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back press is routed through a handler object so the activity's own back behaviour
        // is replaced for as long as it is alive.
        onBackPressedDispatcher.addCallback(this, onBackPressed = { DrawLambda(2, this@ColoringV2Activity)(this) })

        // All observers are registered before the interactive is loaded below, so no event raised
        // by the load result is missed.
        viewModel.finishEvent.observe(this, Observer { UiActionLambda7(4, this)(it) })
        viewModel.colorSelectedEvent.observe(this, Observer { SettingsLambda(2, this)(it) })
        viewModel.backgroundAudioEvent.observe(this, Observer { ActionCallback(5, this)(it) })
        viewModel.restartEvent.observe(this, Observer(ActionHandler(4, this)))
        viewModel.skipEvent.observe(this, Observer { PrivacyLambda(4, this)(it) })
        viewModel.dismissPaletteEvent.observe(this, Observer(LibraryCallback(4, this)))
        // Cancelling before starting makes the idle countdown count again from the most recent
        // colored layer rather than stacking timers.
        viewModel.layerColoredEvent.observe(this, Observer { countdownTimer.cancel(); countdownTimer.start() })
        viewModel.lockedColorEvent.observe(this, Observer { showSubscribeScreen() })

        setContent {
            ColoringScreenComposable(this@ColoringV2Activity).invoke(currentComposer, 0)
        }

        val model = viewModel
        // The interactive id, origin and group name all come from optional extras; a missing key
        // gives null rather than an error.
        val interactiveId = intent.extras?.getString("activity_key")
        val origin = intent.extras?.getParcelable<OriginAnalyticsParams>("extra_screen_origin")
        val groupName = intent.extras?.getString("groupName")
        val sourceName = currentScreenName()
        model.isTablet.value = model.appInfoRepository.isTabletDevice
        model.originParams = origin
        model.sessionId = groupName
        // A fresh random id for each creation ties the completed and exited analytics of this one
        // run together.
        model.activityInstanceId = UUID.randomUUID().toString()
        // isPreparing is set before the load starts, so the screen can show its loading state
        // until a load callback runs.
        model.isPreparing.value = true
        // With no id nothing is loaded, yet the countdown below still starts.
        if (interactiveId != null) {
            // The lookup runs on the io scheduler and its result or error is delivered on the main
            // thread, where the view model state is changed.
            val subscription = model.interactivesRepository
                .getInteractiveById(ColoringInteractive::class.java, interactiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    BillingCallbackAdapter(0, DispatchingCallback(3, model)),
                    { LoadErrorHandler(model, interactiveId, sourceName)(it) }
                )
            // Adding the subscription to the view model's composite disposable puts its lifetime
            // under the view model.
            DisposableUtils.add(model.compositeDisposable, subscription)
        }
        startCountdown()
    }

    class PanGestureHandler(private val receiver: ColoringViewModel) : (Offset) -> Unit {
        override fun invoke(p0: Offset) {
            val r = receiver
            // The drag offset is first clamped against the pan bounds that
            // ViewportSizeChangeHandler computed, then applied as a new metrics value.
            val bounded = r.canvasMetrics.checkPanBounds(p0, r.panMinX, r.panMaxX, r.panMinY, r.panMaxY)
            r.canvasMetrics = r.canvasMetrics.pan(bounded)
        }
    }

    class PanZoomGestureHandler(private val receiver: ColoringViewModel) :
        (Float, Float, Float, Float, Float) -> Unit {
        /**
         * The initialTransformApplied flag makes this a one-time setup: later calls are ignored
         * until something clears the flag.
         */
        override fun invoke(p0: Float, p1: Float, p2: Float, p3: Float, p4: Float) {
            val r = receiver
            // The initial pan and zoom are only applied once
            if (!r.initialTransformApplied) {
                // Pan comes before zoom, so the zoom acts on the already panned metrics; p0 is
                // passed as both the first and last zoom argument.
                val bounded = r.canvasMetrics.checkPanBounds(Offset(p3, p4), r.panMinX, r.panMaxX, r.panMinY, r.panMaxY)
                r.canvasMetrics = r.canvasMetrics.pan(bounded)
                r.canvasMetrics = r.canvasMetrics.zoom(p0, p1, p2, p0)
                r.initialTransformApplied = true
            }
        }
    }

    class ViewportSizeChangeHandler(private val receiver: ColoringViewModel) :
        (Int, Int, Int, Int, Float) -> Unit {

        /**
         * p0 and p1 are the available width and height, p2 and p3 the canvas width and height, and
         * p4 the screen density.
         */
        override fun invoke(p0: Int, p1: Int, p2: Int, p3: Int, p4: Float) {
            val r = receiver
            val k = r.layers
            // Density is stored on every call, even when the early return below skips the rest.
            r.density = p4

            // Scaling and layer loading only happen while the metrics are still NoScalingMetrics;
            // once a fill metrics object is set, later size changes only update density.
            if (r.canvasMetrics !is NoScalingMetrics) {
                return
            }

            val w = p0.toFloat()
            val h = p1.toFloat()
            val availableRatio = w / h
            val targetRatio = p2.toFloat() / p3

            // Example: a 1080 by 1920 viewport has ratio 0.5625, below a 2048 by 1536 canvas at
            // 1.333, so FillHeightMetrics is chosen; an equal or wider viewport takes
            // FillWidthMetrics.
            if (availableRatio < targetRatio) {
                r.canvasMetrics = FillHeightMetrics(
                    (w / AssetScale.sampleSize).toInt(), (h / AssetScale.sampleSize).toInt(), p2, p3,
                    1.0f, Offset.Zero, r.maxZoom, r.minZoom
                )
            } else {
                r.canvasMetrics = FillWidthMetrics(
                    (w / AssetScale.sampleSize).toInt(), (h / AssetScale.sampleSize).toInt(), p2, p3,
                    1.0f, Offset.Zero, r.maxZoom, r.minZoom
                )
            }

            r.centerCanvasIfPhone()

            val interactive = r.currentInteractive
            if (interactive != null) {
                // Entries that LayerRemovalPredicate accepts are dropped before the layers are
                // rebuilt from the interactive.
                k.removeAll(LayerRemovalPredicate())
                // Each layer's id is its index in coloringLayers; a layer whose bitmap fails to
                // load is skipped, so ids can have gaps and still match later id lookups.
                interactive.coloringLayers.forEachIndexed { idx, element ->
                    val bmp = ColoringViewModel.loadBitmap(element.layerImage)
                    if (bmp != null) {
                        val position = PointF(element.xCoord.toFloat(), element.yCoord.toFloat())
                        val sc = AssetScale.BitmapSizeReader.readSize(element.layerImage)
                        k.add(ColoringScreen.ScaledLayer(idx, bmp, position, sc))
                    }
                }
            }

            val outlinePath = r.currentInteractive?.outlineLayer
            if (outlinePath != null) {
                val bmp = ColoringViewModel.loadBitmap(outlinePath.layerImage)
                if (bmp != null) {
                    val position = PointF(outlinePath.xCoord.toFloat(), outlinePath.yCoord.toFloat())
                    val sc = AssetScale.BitmapSizeReader.readSize(outlinePath.layerImage)
                    // The outline is kept apart from the colorable layers, so taps never test it,
                    // even though it also uses id 0.
                    val sl = ColoringScreen.ScaledLayer(0, bmp, position, sc)
                    r.outlineLayer.value = sl
                }
            }

            // Calculate pan bounds
            k.forEach {
                val position = it.location
                val size = it.size
                val x = position.x
                if (x < r.panMinX) {
                    r.panMinX = x
                }
                if (x + size.width > r.panMaxX) {
                    r.panMaxX = position.x + size.width
                }
                val y = position.y
                if (y < r.panMinY) {
                    r.panMinY = y
                }
                if (y + size.height > r.panMaxY) {
                    r.panMaxY = position.y + size.height
                }
            }
        }
    }

    class TapHitTestHandler(private val receiver: ColoringViewModel) : (Float, Float) -> Boolean {
        override fun invoke(x: Float, y: Float): Boolean {
            val r = receiver
            val selectedColor = r.selectedColor
            val selectedLayer = r.selectedLayer
            val k = r.layers

            // Taps do nothing once coloring is finished or while no color is selected; in that
            // case selectedLayer is left unchanged.
            if (!r.isFinished.value && selectedColor.value != null) {
                val hitLayers = k.filter { sl ->
                    val hitTest = r.hitTestConfig
                    val ox = sl.location.x.toInt()
                    val oy = sl.location.y.toInt()
                    val w = sl.size.width
                    val h = sl.size.height
                    val tx = x.toInt()
                    val ty = y.toInt()
                    // Shrink the layer box by half the inset fraction on every side
                    val p = hitTest.insetFraction / 2
                    val insetX = p * w
                    val insetY = p * h
                    val bounds = Rect()
                    bounds.left = (ox + insetX).toInt()
                    bounds.top = (oy + insetY).toInt()
                    bounds.right = (ox + w - insetX).toInt()
                    bounds.bottom = (oy + h - insetY).toInt()
                    // A layer too small to keep a positive box after the inset never matches.
                    bounds.left < bounds.right && bounds.top < bounds.bottom &&
                        tx >= bounds.left && tx < bounds.right && ty >= bounds.top && ty < bounds.bottom
                }

                for (layer in hitLayers) {
                    // The tap is turned into the layer's own pixel coordinates; the box test above
                    // keeps it inside the bitmap for layers whose bitmap matches their stored
                    // size.
                    val pixel = layer.bitmap.getPixel(
                        x.toInt() - layer.location.x.toInt(),
                        y.toInt() - layer.location.y.toInt()
                    )
                    // Only opaque pixels of the layer count as a hit
                    if ((pixel shr 24 and 0xff) > 0) {
                        // The layer is found again by id, because the filtered list holds copies
                        // of the elements and the write below must go into the view model's list.
                        val intersection = k.indexOfFirst { it.id == layer.id }
                        if (intersection > -1) {
                            r.hasColoredLayer = true
                            if (selectedColor.value != null) {
                                r.hasStartedColoring.value = true
                                r.layerColoredEvent.i(Unit)
                                }
                            val current = selectedLayer.value
                            // Tapping the selected layer again with the same color skips it, so a
                            // layer beneath it can take the tap instead.
                            if (current != null && current.id == k[intersection].id &&
                                k[intersection].paletteBarItem == selectedColor.value
                            ) {
                                continue
                            }
                            selectedLayer.value = k[intersection]
                            val b = k[intersection]
                            // Elements are replaced by a copy, not changed in place, with the
                            // selected color and isColored set.
                            k[intersection] = b.copy(paletteBarItem = selectedColor.value, isColored = true)
                            val filled = k.count { it.isColored }
                            // Progress is the share of colored layers, for example 3 of 12 gives
                            // 0.25; an empty list never gets here because a hit needs a layer.
                            r.downloadProgress.floatValue = filled.toFloat() / k.size
                            return true
                        }
                    }
                }
                // Reached when no opaque pixel of a new layer was hit, which clears the selection
                // and returns false.
                selectedLayer.value = null
            }
            return false
        }
    }

    class ZoomGestureHandler(private val receiver: ColoringViewModel) : (Float, Float, Float) -> Unit {

        override fun invoke(p0: Float, p1: Float, p2: Float) {
            // Passing null as the last argument is what separates a user zoom from the one-time
            // setup zoom above.
            receiver.canvasMetrics = receiver.canvasMetrics.zoom(p0, p1, p2, null)
        }
    }

    class FinishColoringAction(private val receiver: ColoringViewModel) : () -> Unit {

        override fun invoke() {
            val r = receiver
            // Setting isFinished first makes both the tap handler and ResultHandler ignore further
            // input.
            r.isFinished.value = true
            r.isCompletionShown.value = true
            r.finishEvent.i(Unit)
            // The view is reset to its unzoomed, unpanned state, and the selected color is cleared
            // so the palette shows nothing chosen.
            r.canvasMetrics = r.canvasMetrics.resetPanAndZoom()
            r.centerCanvasIfPhone()
            r.selectedColor.value = null
            r.reportSelectionAnalytics()
            val s = r.audioPlayer
            // Audio is stopped before elapsedSeconds is read, so the logged duration ends at
            // completion.
            s.stop()
            val interactive = r.currentInteractive
            if (interactive != null) {
                // Completion is only logged when an interactive was loaded; the ids come from
                // onCreate.
                r.analyticsProvider.getProfileRepository().logActivityCompleted(
                    r.originParams, interactive, r.sessionId, s.elapsedSeconds, r.activityInstanceId
                )
            }
        }
    }

    class SkipInteractiveAction(private val receiver: ColoringViewModel) : () -> Unit {

        override fun invoke() {
            val r = receiver
            val s = r.audioPlayer
            // As in FinishColoringAction, audio stops before its elapsed time is logged, here as
            // an exit of type SKIPPED.
            s.stop()
            val interactive = r.currentInteractive
            if (interactive != null) {
                r.analyticsProvider.getProfileRepository().logActivityExited(
                    r.originParams, interactive, r.sessionId, InteractiveExitType.SKIPPED,
                    s.elapsedSeconds, r.activityInstanceId
                )
            }
            // The skip event carries true, which setActive passes on as isMainCompleted.
            r.skipEvent.i(true)
            r.reportSelectionAnalytics()
        }
    }

    class RefreshAction(private val receiver: ColoringViewModel) : () -> Unit {
        override fun invoke() {
            // The restart event is raised before the view model's own back handling runs.
            receiver.restartEvent.i(Unit)
            receiver.onBackPressed()
        }
    }

    class ResultHandler(private val receiver: ColoringViewModel) : (ColoringElement) -> Unit {

        override fun invoke(n: ColoringElement) {
            val r = receiver
            // A locked color is never selected: it raises the subscription screen, turns saving
            // off and closes the palette.
            if (n.isLocked) {
                r.lockedColorEvent.i(Unit)
                r.setSaving(false)
                r.dismissPaletteEvent.i(Unit)
            } else if (!r.isFinished.value) {
                r.selectedColor.value = n
                // The color's sound effect rides on colorSelectedEvent so the activity can play
                // it.
                r.colorSelectedEvent.i(n.soundEffect)
                r.setSaving(false)
                r.dismissPaletteEvent.i(Unit)
            }
        }
    }

    class ErrorDismissAction(private val receiver: ColoringViewModel) : () -> Unit {
        override fun invoke() {
            // Only turns saving off and closes the palette; selection and layers stay as they
            // were.
            receiver.setSaving(false)
            receiver.dismissPaletteEvent.i(Unit)
        }
    }

    class DelayedRetryAction(private val receiver: ColoringViewModel) : () -> Unit {
        override fun invoke() {
            // skipEvent receives true through post after a one second delay, with no other state
            // changed.
            CoroutineLauncher.delayCall(1000L) { receiver.skipEvent.post(true) }
        }
    }
}
