/*
 * Handles Firebase Cloud Messaging callbacks using Koin-injected repositories. d logs the sender
 * and, in dev mode, posts a PushReceivedTask to the main looper. When the E() entries include
 * clear_cache, d hands them to DataCacheManager as a Bundle, and it always forwards the message to
 * the Iterable SDK. e stores a changed token, then calls the Iterable-side hooks.
 */
package com.jalromex.sleepstories.fcm

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.google.firebase.messaging.FirebaseMessagingService
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.iterable.iterableapi.c_2
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.devtools.DevToolsRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository

import timber.log.Timber

import app.push.PushReceivedTask

import org.koin.android.ext.android.inject

import com.google.firebase.messaging.RemoteMessage

import app.util3.o1_2

class MoshiFCMMessagingService : FirebaseMessagingService() {

    private val appInfoRepository: AppInfoRepository by inject()
    private val dataCacheManager: DataCacheManager by inject()
    private val devToolsRepository: DevToolsRepository by inject()

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun d(remoteMessage: RemoteMessage) {
        // Timber.tag covers only the next log call, so it must sit right before each Timber.d.
        Timber.tag("FirebaseMsgService")
        Timber.d("From: %s", remoteMessage.a.getString("from"))
        if (devToolsRepository.isDevModeEnabled()) {
            Handler(Looper.getMainLooper()).post(PushReceivedTask(this, remoteMessage))
        }
        // Check if the data payload asks to clear the cache.
        if (remoteMessage.E().containsKey("clear_cache")) {
            val bundle = Bundle()
            try {
                // A copy failure is only printed; entries copied before it stay in the Bundle, and
                // processPayload still runs with them.
                for ((key, value) in remoteMessage.E()) {
                    bundle.putString(key, value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dataCacheManager.processPayload(bundle)
        }
        // Runs for every message, with or without clear_cache.
        IterableFirebaseMessagingService.g(this, remoteMessage)
    }

    /**
     * Called when the FCM token is refreshed.
     *
     * @param token The token used for sending messages to this application instance.
     */
    override fun e(token: String) {
        Timber.tag("FirebaseMsgService")
        Timber.d("FCM token refreshed: %s", token)
        // The token is written only when it differs from the stored one; a stored abc and a new
        // abc means no write.
        if (appInfoRepository.getFCMToken() == null || appInfoRepository.getFCMToken() != token) {
            appInfoRepository.setFCMToken(token)
        }

        o1_2.a("itblFCMMessagingService", "New Firebase Token generated: ${IterableFirebaseMessagingService.f()}")
        c_2.p.i()
    }

    override fun onCreate() {
        super.onCreate()
        Timber.tag("FirebaseMsgService")
        Timber.d("Service created")
    }

}
