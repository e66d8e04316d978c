package com.jalromex.sleepstories.games

import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A game that is not free stays locked for an account without a subscription: its tile opens the subscription screen. */
@RunWith(RobolectricTestRunner::class)
class LockedGameTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aLockedGameOpensTheSubscriptionScreenWhileUnpaid() {
        val next = startGame(openLanding("unpaid@example.com"), "Remember more")

        assertTrue(next.javaClass.name, next is SubscribeActivity)
    }
}
