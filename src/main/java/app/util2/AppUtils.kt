/*
 * Gathers unrelated static helpers: a permission plus app-op check, thin wrappers over the Kotlin
 * coroutine intrinsics, loaders that turn JSON keyframe streams into animatable values, and a
 * Compose helper that remembers a navigation controller. The keyframe loaders all call
 * KeyframesParser.parse with a value parser, a scale and a flag, then wrap the list in an
 * Animatable value with 0 as the first argument. Only the gradient loader rewrites the keyframes
 * afterwards.
 */
package app.util2

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import animatable.AnimatableFloatValue
import animatable.AnimatableGradientColorValue
import animatable.AnimatableIntegerValue
import animatable.AnimatablePointValue
import animatable.AnimatableScaleValue
import app.util3.InterceptingUrlHandler
import app.util3.Loadable
import com.google.android.gms.internal.measurement.oc_2
import compat.AppOpsCompat
import content.GradientColor
import json.JsonParseException
import json.JsonReader
import json.JsonStreamReader
import keyframe.Keyframe
import model.Composition
import utils.ScreenUtils
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** This class provides helpful methods for interfacing with the application and other components. */
object AppUtils: Loadable {

    override fun load(): Any {
        val list = InterceptingUrlHandler.items
        return oc_2.b.get().b()
    }

    /**
     * Checks a permission and its app op for this process.
     * Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
     */
    @JvmStatic
    fun checkPermissionAppOp(context: Context, name: String): Int {
        var packageName: String?
        val pid: Int = Process.myPid()
        val uid: Int = Process.myUid()
        packageName = context.packageName
        // -1 matches PackageManager.PERMISSION_DENIED; a denied runtime permission returns before
        // any app op is looked at.
        if (context.checkPermission(name, pid, uid) == -1) {
            return -1
        }
        // A permission with no associated app op skips the op check and counts as granted.
        val permissionToOp = AppOpsManager.permissionToOp(name)
        if (permissionToOp != null) {
            // With no package name from the context, the first package registered for this uid is
            // used; a uid with no packages is reported as denied.
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(uid)
                if (packagesForUid == null || packagesForUid.isEmpty()) {
                    return -1
                }
                packageName = packagesForUid[0]
            }
            val myUid: Int = Process.myUid()
            val packageName2 = context.packageName
            var checkOp: Int
            // The proxy note runs when the resolved package differs from the context's own;
            // noteProxyOpNoThrow also records the op use, while checkOpNoThrow on API 29+ only
            // reads the mode.
            if (myUid != uid || packageName2 != packageName) {
                checkOp = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(
                    permissionToOp,
                    packageName
                )
            } else if (Build.VERSION.SDK_INT >= 29) {
                val appOpsManager: AppOpsManager? = context.getSystemService(AppOpsManager::class.java)
                val callingUid: Int = Binder.getCallingUid()
                // A missing AppOpsManager yields 1, which is not MODE_ALLOWED (0), so the op
                // counts as denied; only when the calling uid is allowed is the own uid checked
                // again, with the op package name from AppOpsCompat.
                var checkOpNoThrow = appOpsManager?.checkOpNoThrow(permissionToOp, callingUid, packageName) ?: 1
                if (checkOpNoThrow == 0) {
                    checkOpNoThrow = appOpsManager?.checkOpNoThrow(permissionToOp, uid, AppOpsCompat.getOpPackageName(context)) ?: 1
                }
                checkOp = checkOpNoThrow
            } else {
                checkOp = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(
                    permissionToOp,
                    packageName
                )
            }
            // Any mode other than MODE_ALLOWED maps to -2.
            if (checkOp != 0) {
                return -2
            }
        }
        return 0
    }

    @JvmStatic
    fun <T> createCoroutine(function3: suspend T.() -> Any?, value: T, completion: Continuation<Any?>): Continuation<Unit> {
        // Creates the coroutine without starting it and without dispatcher interception; the
        // caller must resume the returned continuation, usually after passing it through
        // intercepted.
        return function3.createCoroutineUnintercepted(value, completion)
    }

    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
        // Wraps the continuation with the context's ContinuationInterceptor, if any, so resuming
        // it goes through that dispatcher.
        return continuation.interceptedContinuation()
    }

    @JvmStatic
    fun <T> invokeWithContinuation(block: suspend T.() -> Any?, receiver: T, completion: Continuation<Any?>): Any? {
        // Runs block on the current thread up to its first suspension and returns
        // COROUTINE_SUSPENDED if it suspended, otherwise its result; completion is invoked later
        // only in the suspended case.
        return block.startCoroutineUninterceptedOrReturn(receiver, completion)
    }

    @JvmStatic
    @Throws(JsonParseException::class)
    fun loadGeometry(reader: JsonStreamReader, options: Composition): AnimatableFloatValue {
        return AnimatableFloatValue(0, KeyframesParser.parse(reader, options, 1.0f, FloatParser.INSTANCE, false))
    }

    @JvmStatic
    @Throws(JsonParseException::class)
    fun loadGeometryScaled(reader: JsonReader, options: Composition, enabled: Boolean): AnimatableIntegerValue {
        val scale: Float
        if (enabled) {
            // When enabled, ScreenUtils.dpScale() is passed as the scale; otherwise the scale is
            // 1.0.
            scale = ScreenUtils.dpScale()
        } else {
            scale = 1.0f
        }
        val entries = KeyframesParser.parse(reader, options, scale, IntegerParser.INSTANCE, false)
        return AnimatableIntegerValue(0, entries)
    }

    @JvmStatic
    @Throws(JsonParseException::class)
    fun loadMergedKeyframes(reader: JsonStreamReader, options: Composition, index: Int): AnimatableGradientColorValue {
        val selector = GradientColorParser()
        selector.colorPoints = index
        val entries = KeyframesParser.parse(reader, options, 1.0f, selector, false)
        for (i in 0 until entries.size) {
            var value = entries[i]
            val startColor = value.startValue as? GradientColor
            val endColor = value.endValue as? GradientColor
            // Keyframes whose start or end is not a GradientColor are stored back unchanged.
            if (startColor != null && endColor != null) {
                // Only differing stop counts trigger the merge; two colors with equal counts but
                // different positions are left as parsed.
                if (startColor.positions.size != endColor.positions.size) {
                    // Give both colors the same sorted, de-duplicated set of stop positions
                    val merged = FloatArray(startColor.positions.size + endColor.positions.size)
                    val startPositions = startColor.positions
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                    val endPositions = endColor.positions
                    System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                    Arrays.sort(merged)
                    // NaN never equals a float, so the first sorted position is always kept, and
                    // each later one is kept only if it differs from the last kept one. Example:
                    // start [0, 0.5, 1] and end [0, 1] join to [0, 0.5, 1, 0, 1], sort to [0, 0,
                    // 0.5, 1, 1] and compact to [0, 0.5, 1], with count 3.
                    var last = Float.NaN
                    var count = 0
                    for (k in merged.indices) {
                        val position = merged[k]
                        if (position != last) {
                            // Writing in place works because count never passes k, so no unread
                            // entry is overwritten.
                            merged[count] = position
                            count++
                            last = merged[k]
                        }
                    }
                    val positions = Arrays.copyOfRange(merged, 0, count)
                    val startCopy = startColor.copyWithPositions(positions)
                    val endCopy = endColor.copyWithPositions(positions)
                    // The rebuilt keyframe keeps the interpolator and frame range and changes only
                    // the two colors.
                    value = Keyframe(options, startCopy, endCopy, value.interpolator, value.startFrame, value.endFrame)
                }
            }
            entries[i] = value
        }
        return AnimatableGradientColorValue(0, entries)
    }

    @JvmStatic
    @Throws(JsonParseException::class)
    fun loadGeometryFlat(reader: JsonReader, options: Composition): AnimatablePointValue {
        val entries = KeyframesParser.parse(reader, options, 1.0f, PointParser.INSTANCE, false)
        return AnimatablePointValue(0, entries)
    }

    @JvmStatic
    @Throws(JsonParseException::class)
    fun loadGeometryCulled(reader: JsonStreamReader, options: Composition): AnimatableScaleValue {
        // Unlike the other loaders, this one always passes dpScale and passes true as the last
        // parse flag.
        return AnimatableScaleValue(0, KeyframesParser.parse(reader, options, ScreenUtils.dpScale(), ScaleParser.INSTANCE, true))
    }

    @JvmStatic
    @Composable
    fun rememberProviders(vararg values: Navigator<out NavDestination>): NavHostController {
        val context = LocalContext.current
        // Keyed by the navigators, so a different set creates a fresh controller. The saver stores
        // saveState() in a Bundle and, on restore, builds a new controller from the current
        // context and restores that Bundle into it.
        val controller = rememberSaveable(
            *values,
            saver = Saver<NavHostController, Bundle>(
                save = { it.saveState() },
                restore = { NavHostController(context).apply { restoreState(it) } }
            )
        ) {
            NavHostController(context)
        }

        // Navigators are added on every composition, after the controller is remembered or
        // restored, so both new and restored controllers get them.
        for (navigator in values) {
            controller.navigatorProvider.addNavigator(navigator)
        }
        return controller
    }

}
