package com.jalromex.sleepstories.subscription

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.find
import org.json.JSONObject
import com.jalromex.sleepstories.networking.restapi.billing.BillingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A REST call to the stand-in server as [email] (password bedtime1), as another device makes it. */
internal fun serverCall(email: String, method: String, path: String): JSONObject {
    fun call(method: String, path: String, body: String?, token: String?): String {
        val connection = java.net.URL(System.getProperty("stub.server.url") + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        body?.let { b -> connection.doOutput = true; connection.outputStream.use { it.write(b.toByteArray()) } }
        return connection.inputStream.use { String(it.readBytes()) }
    }
    val signIn = call("POST", "/auth/signIn", """{"username":"$email","password":"bedtime1"}""", null)
    val token = Regex("\"idToken\":\"([^\"]+)\"").find(signIn)!!.groupValues[1]
    return JSONObject(call(method, path, null, token))
}

/** Whether the stand-in server holds a valid subscription for [email]. */
internal fun subscriptionValid(email: String): Boolean =
    serverCall(email, "GET", "/user/current-user").getJSONObject("SubscriptionData").getBoolean("subscriptionValid")

/** Whether the stand-in server holds story [id] locked for [email]. */
internal fun storyLocked(email: String, id: String): Boolean {
    val stories = serverCall(email, "GET", "/content/dynamic/v2").getJSONArray("storyData")
    return (0 until stories.length()).map { stories.getJSONObject(it) }.first { it.getString("id") == id }.getBoolean("isLocked")
}

/** Clicks the view (or its nearest clickable parent) that shows [text] on [activity]'s views, then idles. */
internal fun clickView(activity: Activity, text: String) {
    var view: View? = find(activity.window.decorView, TextView::class.java) { it.text.toString() == text }
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    checkNotNull(view) { "no view shows $text" }.performClick()
    idle()
}
