package com.jalromex.sleepstories.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.BeforeClass
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.GraphicsMode
import androidx.media3.session.MediaSessionService
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import stubserver.StubServer
import com.android.vending.billing.InAppBillingService
import java.io.File
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/**
 * Starts the app as Android does: Robolectric creates the manifest's application class, then the
 * launcher activity of the manifest is started and the main looper run, with the stand-in backend
 * on localhost. What shows is drawn to target/start/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        /** Before the application class is created, which reads the server's address. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StubServer.start()
        }
    }

    @Test
    fun start() {
        val activity = launchApp()
        screenshot(activity)
    }
}

/**
 * The stand-in backend on a free localhost port for one test class: started before the application
 * class reads its address, stopped after the class.
 */
class StubBackend : ExternalResource() {
    override fun before() {
        System.setProperty("stub.server.port", "0")
        StubServer.start()
    }

    override fun after() = StubServer.stop()
}

/** Draws what [activity] shows to target/start/[name].png. */
internal fun screenshot(activity: Activity, name: String = "screenshot") {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val file = File("target/start/$name.png").absoluteFile
    file.parentFile!!.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Screenshot: $file")
}

/**
 * Starts the manifest's launcher as Android does and returns the activity that shows after three
 * seconds of the main looper: a bind to the playback service reaches the service's own binder,
 * and where a screen hands on to the next one and finishes, the next one is started.
 */
internal fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    installPlayServices()
    bindPlaybackService()
    installPlayStore()
    // The manifest's startup provider, which Android creates with the application (Robolectric
    // creates a provider only when asked): it attaches the process lifecycle, whose start runs the
    // application's foreground work (the billing service, the full subscription check).
    Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, app.packageName + ".androidx-startup")
    org.robolectric.shadows.ShadowLog.stream = System.out
    // Online, as a device whose network the system has checked (the home screen asks for that).
    val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)!!
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    // Animations off, as a device with the developer setting (the intro animates without end).
    android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    return follow(start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
}

/** The playback service that binds reach, made by the last [bindPlaybackService]. */
internal lateinit var playbackService: MediaPlaybackService

/**
 * Lets a bind to the playback service reach the service's own binder, as on a device. Called
 * before the main looper runs the application's first bind (no idle on the way).
 */
internal fun bindPlaybackService() {
    val app = RuntimeEnvironment.getApplication()
    val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(app, MediaPlaybackService::class.java)
    val service = Robolectric.buildService(MediaPlaybackService::class.java, bind).get().apply { onCreate() }
    playbackService = service
    shadowOf(app).setComponentNameAndServiceForBindService(bind.component, service.onBind(bind))
}

/**
 * The device's Play Store, as the billing library finds and binds it: the stand-in billing
 * service (com.android.vending.billing.InAppBillingService), which answers unpaid.
 */
internal fun installPlayStore() {
    val app = RuntimeEnvironment.getApplication()
    val store = android.content.ComponentName(InAppBillingService.PACKAGE, InAppBillingService::class.java.name)
    val packages = shadowOf(app.packageManager)
    packages.installPackage(android.content.pm.PackageInfo().apply { packageName = store.packageName; versionName = "1"; signatures = arrayOf(googleSignature) })
    packages.addOrUpdateService(android.content.pm.ServiceInfo().apply { packageName = store.packageName; name = store.className })
    packages.addIntentFilterForService(store, android.content.IntentFilter(InAppBillingService.BIND_ACTION))
    val bind = Intent(InAppBillingService.BIND_ACTION).setPackage(store.packageName).setComponent(store)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, InAppBillingService(app))
}

/**
 * The device's Google Play services (com.google.android.gms) at the version the app's Play services
 * library needs, signed as on a device, so that the library finds them available (the app shows its
 * "Get Google Play services" dialog otherwise). The library accepts them, and the Play Store, only
 * when both are signed with Google's release certificate.
 */
internal fun installPlayServices() {
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(android.content.pm.PackageInfo().apply {
        packageName = com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE
        versionCode = com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        versionName = "$versionCode"
        signatures = arrayOf(googleSignature)
    })
}

/** Google's release certificate (Google Inc., Android; SHA-1 38:91:8A:45:3D:07:19:93:54:F8:B1:9A:F0:5E:C6:56:2C:ED:57:88). */
private val googleSignature = android.content.pm.Signature(java.util.Base64.getDecoder().decode(
    "MIIEQzCCAyugAwIBAgIJAMLgh0ZkSjCNMA0GCSqGSIb3DQEBBAUAMHQxCzAJBgNVBAYTAlVTMRMwEQYDVQQIEwpDYWxpZm9ybmlhMRYwFAYDVQQHEw1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKEwtHb29nbGUgSW5jLjEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDAeFw0wODA4MjEyMzEzMzRaFw0zNjAxMDcyMzEzMzRaMHQxCzAJBgNVBAYTAlVTMRMwEQYDVQQIEwpDYWxpZm9ybmlhMRYwFAYDVQQHEw1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKEwtHb29nbGUgSW5jLjEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDCCASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBAKtWLgDYO6IIrgqWbxJOKdoR8qtW0I9Y4sypEwPpt1TTcvZApxsdyxMJZ2JORland2qSGT2y5b+3JKkedxiLDmpHpDsz2WCbdxgxRczfey5YZnTJ4VZbH0xqWVW/8lGmPav5xVwnIiJS6HXk+BVKZF+JcWjAsb/GEuq/eFdpuzSqeYTcfi6idkyugwfYwXFU1+5fZKUaRKYCwkkFQVfcAs1fXA5V+++FGfvjJ/CxURaSxaBvGdGDhfXE28LWuT9ozCl5xw4Yq5OGazvV24mZVSoOO0yZ31j7kYvtwYK6NeADwbSxDdJEqO4k//0zOHKrUiGYXtqw/A0LFFtqoZKFjnkCAQOjgdkwgdYwHQYDVR0OBBYEFMd9jMIhF1Ylmn/Tgt9r45jk14alMIGmBgNVHSMEgZ4wgZuAFMd9jMIhF1Ylmn/Tgt9r45jk14aloXikdjB0MQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UEBxMNTW91bnRhaW4gVmlldzEUMBIGA1UEChMLR29vZ2xlIEluYy4xEDAOBgNVBAsTB0FuZHJvaWQxEDAOBgNVBAMTB0FuZHJvaWSCCQDC4IdGZEowjTAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBAUAA4IBAQBt0lLO74UwLDYKqs6Tm8/yzKkEu116FmH4rkaymUIE0P9KaMftGlMexFlaYjzmB2OxZyl6euNXEsQH8gjwyxCUKRJNexBiGcCEyj6z+a1fuHHvkiaai+KL8W1EyNmgjmyy8AW7P+LLlkR+ho5zEHatRbM/YAnqGcFh5iZBqpknHf1SKMXFh4dd239FJ1jWYfbMDMy3NS5CTMQ2XFI1MvcyUTdZPErjQfTbQe3aDQsQcafEQPD+nqActifKZ0Np0IS9L9kR/wbNvyz6ENwPiTrjV2KRkEjH78ZMcUQXg0L3BYHJ3lc69Vs5Ddf9uUGGMYldX3WfMBEmh/9iFBDAaTCK"))

/** Starts [intent]'s activity as Android does and runs the main looper for three seconds. */
internal fun start(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
    idle()
    return activity
}

/**
 * Runs the main looper for [seconds] of its clock in steps of a tenth of a second, each with a
 * real pause, so that work on background threads (requests to the stand-in server) ends too.
 */
internal fun idle(seconds: Long = 3) = repeat((seconds * 10).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    runStartedServices()
    Thread.sleep(30)
}

/** The services that [runStartedServices] created, by class: Android makes one of each. */
private val runningServices = mutableMapOf<String, android.app.Service>()

/**
 * Runs each service that the app started since, as Android does: the first start of a class creates
 * it, each start hands it the intent (the billing service, which the app starts in the foreground).
 */
internal fun runStartedServices() {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    while (true) {
        val intent = app.nextStartedService ?: break
        // The app's own services (a start of another package's service reaches no class here).
        val name = intent.component?.takeIf { it.packageName == RuntimeEnvironment.getApplication().packageName }?.className ?: continue
        @Suppress("UNCHECKED_CAST")
        val service = runningServices.getOrPut(name) {
            if (name == MediaPlaybackService::class.java.name) playbackService
            else Robolectric.buildService(Class.forName(name) as Class<android.app.Service>, intent).create().get()
        }
        service.onStartCommand(intent, 0, runningServices.size)
    }
}

/**
 * The activity that shows after [activity]: each activity started since is started in turn, as
 * long as the one before finished or another was started.
 */
internal fun follow(activity: Activity): Activity {
    var showing = activity
    while (true) {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
        if (next.component == null) continue
        showing = start(next)
    }
    println("Showing: ${showing.javaClass.name}")
    return showing
}

/**
 * The Compose semantics nodes of every Compose view under [view], each laid out first: a lazy
 * list composes its items while it is measured, which Android does when it draws.
 */
internal fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first view under [view] (itself included) that is a [type] and passes [test]. */
internal fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
    type.isInstance(view) && test(type.cast(view)) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
    else -> null
}

/** Every view under [view] (itself included) that is a [type]. */
internal fun <T : View> views(view: View, type: Class<T>): List<T> =
    (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), type) } else emptyList()

/** The texts that the shown text views under [view] hold (layouts that are not Compose). */
internal fun viewTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts (no content descriptions) that the Compose content under [view] shows. */
internal fun composeTexts(view: View): List<String> =
    nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** The texts (and content descriptions) that [activity]'s Compose content shows. */
internal fun texts(activity: Activity): List<String> = nodes(activity.window.decorView).flatMap { it.texts() }

/** Clicks the node (or its nearest clickable parent) under [root] that shows [text], then idles. */
internal fun click(activity: Activity, text: String, root: View = activity.window.decorView) {
    var node: SemanticsNode? = nodes(root).first { text in it.texts() }
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    checkNotNull(node) { "nothing clickable shows $text" }.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Types [value] into the [index]th text field of [activity]'s Compose content. */
internal fun type(activity: Activity, index: Int, value: String) {
    val fields = nodes(activity.window.decorView).filter { SemanticsActions.SetText in it.config }
    fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    idle(1)
}

/**
 * Makes the account on the stand-in server, starts the app and signs in as a user does: the
 * intro's sign-in choice, email and password, log in. Returns the sign-in screen.
 */
internal fun signIn(email: String, password: String, profileName: String? = "Mia"): Activity {
    val app = RuntimeEnvironment.getApplication()
    serverAccount(email, password, profileName)
    val intro = launchApp()
    click(intro, app.getString(com.jalromex.sleepstories.R.string.already_with_moshi))
    val login = follow(intro)
    type(login, 0, email)
    type(login, 1, password)
    click(login, app.getString(com.jalromex.sleepstories.R.string.log_in))
    idle(5)
    return login
}

/**
 * An account that the stand-in server holds, as one made on another device: signed up, with one
 * profile (with its place chosen; the server then counts the questionnaire as answered), through the server's own sign-in and REST calls.
 * With no [profileName], only signed up.
 */
internal fun serverAccount(email: String, password: String, profileName: String? = "Mia") {
    fun call(method: String, path: String, body: String, token: String? = null): String {
        val connection = java.net.URL(System.getProperty("stub.server.url") + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        check(connection.responseCode == 200) { "$path refused: ${connection.responseCode}" }
        return connection.inputStream.use { String(it.readBytes()) }
    }
    val credentials = """{"username":"$email","password":"$password"}"""
    call("POST", "/auth/signUp", credentials)
    if (profileName == null) return
    val token = Regex("\"idToken\":\"([^\"]+)\"").find(call("POST", "/auth/signIn", credentials))!!.groupValues[1]
    call("POST", "/user-profiles/new", """{"firstName":"$profileName","locationId":"forest"}""", token)
}
