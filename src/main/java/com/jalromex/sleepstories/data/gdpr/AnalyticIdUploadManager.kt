/*
 * Replaces the email held in the IterableApi singleton p and then reinitialises it. A null, empty
 * or unchanged email returns before anything is touched. Otherwise the steps run in a fixed order:
 * a DISABLE request built from the old d, e and f, clearing storage, cancelling the embedded timer
 * and resetting the auth token. Only then is the new email written into d and e cleared, ending
 * with j(false) or j(true) depending on h().
 */
package com.jalromex.sleepstories.data.gdpr

import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.l
import com.iterable.iterableapi.m_2
import java.util.Timer
import timber.log.Timber

class AnalyticIdUploadManager {

    companion object {
        const val TAG = "AnalyticIdUploadMngr"
    }

    fun updateIterableEmail(accountIterableEmailId: String?) {
        if (accountIterableEmailId.isNullOrEmpty()) {
            return
        }
        Timber.tag(TAG)
        Timber.d("Updating Iterable email to %s", accountIterableEmailId)
        val iterableApi = IterableApi.p
        if (iterableApi.d != null && iterableApi.d == accountIterableEmailId) {
            return
        }
        // Send a DISABLE request for the current user
        if (iterableApi.b.b && iterableApi.h() && iterableApi.a()) {
            // The request is built before d and e are overwritten below, so it carries the
            // previous user's values.
            val requests = arrayOf(
                l(
                    iterableApi.d,
                    iterableApi.e,
                    iterableApi.f,
                    iterableApi.a.getPackageName(),
                    l.a_2.DISABLE
                )
            )
            m_2().execute(*requests)
        }

        // Remove everything kept in the manager's storage
        val storageManager = iterableApi.e()
        td.o1_2.e()
        val storage = storageManager.c
        for (storedItem in storage.a()) {
            storage.b(storedItem)
        }
        storageManager.e()

        // When k is null this throws after the DISABLE request and storage clearing have already
        // run, leaving d at its old value.
        if (iterableApi.k == null) {
            throw RuntimeException(
                "IterableApi must be initialized before calling getEmbeddedManager(). " +
                        "Make sure you call IterableApi#initialize() in Application#onCreate"
            )
        } else {
            val embManager = iterableApi.c()
            val timer = embManager.a as Timer?
            if (timer != null) {
                timer.cancel()
                // Nulling a after cancelling means a later call finds no timer and skips this
                // step.
                embManager.a = null
            }
        }

        // Reset the auth token
        val authManager = iterableApi.i
        val authHandler = authManager.d()
        val authCallback = authManager.a
        authHandler.a()
        td.o1_2.a("IterableApi", "Resetting authToken")
        authCallback.`this$0`.f = null

        iterableApi.d = accountIterableEmailId
        iterableApi.e = null
        iterableApi.k()
        if (!iterableApi.h()) {
            iterableApi.j(false)
            return
        }
        val embeddedManager = iterableApi.c()
        synchronized(embeddedManager) {
            synchronized(embeddedManager) {
                IterableApi.p.j(true)
            }
        }
    }
}
