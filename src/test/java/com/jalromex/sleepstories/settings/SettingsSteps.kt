package com.jalromex.sleepstories.settings

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.nodes
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.start.views
import org.robolectric.RuntimeEnvironment
import java.time.Year

// Steps the settings tests share: reaching settings as a user does, windows of dialogs, the stand-in's state.

internal fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

/** The root views of every window shown (activities and dialogs), the latest last. */
internal fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    return (views.get(global) as List<View>).toList()
}

private fun SemanticsNode.shows(text: String) =
    config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

/** Clicks what shows [text] in the latest window that shows it (a dialog's button, say), then idles. */
internal fun tap(text: String) {
    var node: SemanticsNode? = windows().reversed().firstNotNullOf { w -> nodes(w).firstOrNull { it.shows(text) } }
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    checkNotNull(node) { "nothing clickable shows $text" }.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Types [value] into the [index]th text field of the latest window (a dialog's field, say). */
internal fun enter(index: Int, value: String) {
    val fields = nodes(windows().last()).filter { SemanticsActions.SetText in it.config }
    fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    idle(1)
}

/** Whether what shows [text] in [activity] (or its nearest clickable parent) takes taps. */
internal fun enabled(activity: Activity, text: String): Boolean {
    var node: SemanticsNode? = nodes(activity.window.decorView).first { it.shows(text) }
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    return SemanticsProperties.Disabled !in checkNotNull(node).config
}

/** The views under [view] that take taps. */
internal fun clickables(view: View): List<View> = views(view, View::class.java).filter { it.hasOnClickListeners() }

/** A year of birth that the parental gate takes as a grown-up's. */
internal fun grownUpYear() = (Year.now().value - 35).toString()

/**
 * Settings as the app opens them from [main]: the home's account button, the profile menu's
 * settings entry, the parental gate answered by a grown-up. Returns the settings screen.
 */
internal fun openSettings(main: Activity): Activity {
    click(main, "Account")
    val menu = follow(main)
    click(menu, string(R.string.settings))
    enter(0, grownUpYear())
    tap(string(R.string.parental_gate_continue))
    return follow(menu)
}

/** Signs in with an account that the stand-in holds (password bedtime1) and opens settings. */
internal fun openSettings(email: String): Activity = openSettings(follow(signIn(email, "bedtime1")))

/** The stand-in server's reply to [method] [path], or null when it refuses. */
internal fun server(method: String, path: String, body: String? = null, token: String? = null): String? {
    val connection = java.net.URL(System.getProperty("stub.server.url") + path).openConnection() as java.net.HttpURLConnection
    connection.requestMethod = method
    token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    body?.let { b -> connection.doOutput = true; connection.outputStream.use { it.write(b.toByteArray()) } }
    if (connection.responseCode != 200) return null
    return connection.inputStream.use { String(it.readBytes()) }
}

/** A token of a fresh sign-in to the stand-in (which adds a device), or null when it holds no such account. */
internal fun serverToken(email: String, password: String = "bedtime1"): String? =
    server("POST", "/auth/signIn", """{"username":"$email","password":"$password"}""")
        ?.let { Regex("\"idToken\":\"([^\"]+)\"").find(it)!!.groupValues[1] }

/** The account the stand-in holds under [email] (its user record), or null. */
internal fun serverUser(email: String): org.json.JSONObject? =
    serverToken(email)?.let { org.json.JSONObject(server("GET", "/user/current-user", token = it)!!).getJSONObject("UserData") }

/** The app's launcher started again, as a user opens the app anew (the app's stored state kept). */
internal fun startAgain(): Activity {
    val app = RuntimeEnvironment.getApplication()
    return follow(start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
}
