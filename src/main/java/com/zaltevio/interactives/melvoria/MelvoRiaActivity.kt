/*
 * Hosts an interactive screen. The activity lazily obtains its MelvoRiaViewModel, sends system
 * back presses to it, and observes its event streams to exit to the landing page, finish, or
 * change the background music. It then renders MelvoRiaScreenContent and initialises the view
 * model from intent extras. Most control flows from the view model back to the activity through
 * these observed events, and completion is turned into a close event that finishes the activity.
 * The nested classes wrap single view model methods as function objects that cast their receiver
 * to MelvoRiaViewModel, call the method and return Unit.
 */
package com.zaltevio.interactives.melvoria

import app.interactive.InteractiveActivityLauncher
import android.media.AudioManager
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.melvoria.MelvoRiaScreenContent
import app.melvoria.MelvoRiaViewModel
import app.melvoria.MoshlingImage
import kotlin.jvm.internal.FunctionReferenceImpl
import app.interactive2.InteractiveBaseActivity
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams

class MelvoRiaActivity : InteractiveBaseActivity() {
    /**
     * The companion is an InteractiveActivityLauncher bound to this class, so the launcher
     * behaviour is reached through MelvoRiaActivity itself.
     */
    companion object : InteractiveActivityLauncher(MelvoRiaActivity::class.java)

    /**
     * With LazyThreadSafetyMode.NONE, initialisation is not synchronised, so the first read must
     * come from a single thread. In onCreate the first read is the exitEvents observer, because
     * the back callback's lambda does not touch the view model until a back press.
     */
    val viewModel: MelvoRiaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MelvoRiaViewModel>()
    }

    /**
     * The view model's exit event (back) leads back to the landing page, as the base activity's
     * own back does.
     */
    fun onExitRequested() = returnToLanding()

    /**
     * Timer expiry counts as completion only while the view model is not paused and the
     * interactive has started. For example, an expiry while paused leaves isCompleted and
     * endOffset unchanged.
     */
    override fun onTimerFinished() {
        with(viewModel) {
            if (!isPaused.value && interactiveStarted) {
                isCompleted.value = true
                // Each qualifying expiry raises endOffset by one, for example from 0 to 1.
                endOffset++
            }
        }
        // The timer is cancelled and its listener cleared whether or not completion was recorded,
        // so this activity receives no further timer callbacks.
        countdownTimer.cancel()
        countdownTimer.listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding the callback to this activity's lifecycle makes back presses go to the view
        // model instead of the default finish, so the view model chooses what back does.
        onBackPressedDispatcher.addCallback(this) { viewModel.onBackPressed() }

        viewModel.exitEvents.observe(this) {
            onExitRequested()
        }
        viewModel.navigationEvents.observe(this) {
        }
        viewModel.closeEvents.observe(this) {
            finish()
        }
        viewModel.backgroundAudioEvents.observe(this) {
            setBackgroundMusic(it)
        }
        // Completion does not call finish directly. It posts true to closeEvents, and the
        // closeEvents observer above then finishes the activity, so both paths end in the same
        // place.
        viewModel.completionEvents.observe(this) {
            viewModel.closeEvents.post(true)
        }
        viewModel.moshlingFoundEvents.observe(this) {
        }

        // The screen content receives this activity instance and is invoked with the composer that
        // is current inside setContent.
        setContent {
            MelvoRiaScreenContent(this@MelvoRiaActivity).invoke(currentComposer, 0)
        }

        // Each extra is read through a safe call, so a missing extras bundle passes null for the
        // activity key, origin and group name. The last argument passes the base activity's error
        // message text.
        viewModel.init(
            intent.extras?.getString("activity_key"),
            intent.extras?.getParcelable<OriginAnalyticsParams>("extra_screen_origin"),
            intent.extras?.getString("groupName"),
            getSomethingWrongMessage()
        )
    }

    /** Bound reference to MelvoRiaViewModel.onSkipClicked, remembered by MelvoRiaScreenContent. */
    class OnSkipClickedRef(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        /**
         * The cast assumes the reference was bound to a MelvoRiaViewModel; any other receiver
         * throws ClassCastException. The method's result is ignored and Unit is returned.
         */
        override fun invoke(): Any? {
            (receiver as MelvoRiaViewModel).onSkipClicked()
            return Unit
        }
    }

    /** Bound reference to MelvoRiaViewModel.onCloseClicked, remembered by MelvoRiaScreenContent. */
    class OnCloseClickedRef(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        /**
         * The same cast assumption applies here; the close click is forwarded with no arguments.
         */
        override fun invoke(): Any? {
            (receiver as MelvoRiaViewModel).onCloseClicked()
            return Unit
        }
    }

    /** Bound reference to MelvoRiaViewModel.onMagnifyGlassDragged, remembered by MelvoRiaScreenContent. */
    class OnMagnifyGlassDraggedRef(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        /**
         * The view model method takes no drag coordinates, so this forwards only the fact that a
         * drag occurred.
         */
        override fun invoke(): Any? {
            (receiver as MelvoRiaViewModel).onMagnifyGlassDragged()
            return Unit
        }
    }

    /** Bound reference to MelvoRiaViewModel.onPointerHintAnimationFinished, remembered by MelvoRiaScreenContent. */
    class OnPointerHintAnimationFinishedRef(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        override fun invoke(): Any? {
            (receiver as MelvoRiaViewModel).onPointerHintAnimationFinished()
            return Unit
        }
    }

    /** Bound reference to MelvoRiaViewModel.setupMetrics, remembered by MelvoRiaScreenContent. */
    class SetupMetricsRef(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function4<Int, Int, Int, Int, Any?> {
        /**
         * The four Int arguments are passed to setupMetrics in the same order, p1 through p4.
         */
        override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int): Any? {
            (receiver as MelvoRiaViewModel).setupMetrics(p1, p2, p3, p4)
            return Unit
        }
    }

    /** Bound reference to MelvoRiaViewModel.onMoshlingFound, remembered by MelvoRiaScreenContent. */
    class OnMoshlingFoundRef(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<MoshlingImage, Any?> {
        /**
         * The found MoshlingImage is passed to the view model unchanged.
         */
        override fun invoke(p1: MoshlingImage): Any? {
            (receiver as MelvoRiaViewModel).onMoshlingFound(p1)
            return Unit
        }
    }

    /** Bound reference to MelvoRiaViewModel.magnifyingGlassPosition, remembered by MelvoRiaScreenContent. */
    class MagnifyingGlassPositionRef(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Float, Float, Float, Any?> {
        /**
         * The three Float arguments are forwarded in order to magnifyingGlassPosition.
         */
        override fun invoke(p1: Float, p2: Float, p3: Float): Any? {
            (receiver as MelvoRiaViewModel).magnifyingGlassPosition(p1, p2, p3)
            return Unit
        }
    }

    /** Bound reference to MelvoRiaViewModel.moshlingReachedItemSlot, remembered by MelvoRiaScreenContent. */
    class MoshlingReachedItemSlotRef(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        /**
         * This forwards a no-argument notification; nothing is returned to the caller except Unit.
         */
        override fun invoke(): Any? {
            (receiver as MelvoRiaViewModel).moshlingReachedItemSlot()
            return Unit
        }
    }

    /** Bound reference to MelvoRiaViewModel.onCelebrationAnimationComplete, remembered by MelvoRiaScreenContent. */
    class OnCelebrationAnimationCompleteRef(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        /**
         * The cast assumption applies here too; Unit is returned after the celebration callback
         * runs.
         */
        override fun invoke(): Any? {
            (receiver as MelvoRiaViewModel).onCelebrationAnimationComplete()
            return Unit
        }
    }

    /** Bound reference to MelvoRiaViewModel.onDragEnded, remembered by MelvoRiaScreenContent. */
    class OnDragEndedRef(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        /**
         * This forwards the end of a drag with no arguments, pairing with the drag reference
         * above.
         */
        override fun invoke(): Any? {
            (receiver as MelvoRiaViewModel).onDragEnded()
            return Unit
        }
    }

    /** Bound reference to MelvoRiaViewModel.onZoomFinished, remembered by MelvoRiaScreenContent. */
    class OnZoomFinishedRef(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        /**
         * This is the last bound reference; like the others, it casts the receiver and returns
         * Unit.
         */
        override fun invoke(): Any? {
            (receiver as MelvoRiaViewModel).onZoomFinished()
            return Unit
        }
    }
}
