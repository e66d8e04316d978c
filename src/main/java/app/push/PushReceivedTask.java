/*
 * Runnable that shows a toast for a received push message. It holds the messaging service and the
 * message, and run() forms the text from "PN received from: " plus the "from" entry of the message
 * data, then shows it on the service's application context.
 */
package app.push;

import app.codec.FreeTrialPopupState;

import app.ui.common.ToastFactory2;

import com.jalromex.sleepstories.fcm.MoshiFCMMessagingService;

import sh.CacheReadyConsumer;

public final class PushReceivedTask implements Runnable {
    public final CacheReadyConsumer message;
    public final MoshiFCMMessagingService messagingService;

    public PushReceivedTask(MoshiFCMMessagingService moshiFCMMessagingService, CacheReadyConsumer cacheReadyConsumer) {
        this.messagingService = moshiFCMMessagingService;
        this.message = cacheReadyConsumer;
    }

    @Override
    public final void run() {
        MoshiFCMMessagingService this_$receiver = this.messagingService;
        CacheReadyConsumer cacheReadyConsumer = this.message;
        ToastFactory2.showText(this_$receiver.getApplicationContext(), FreeTrialPopupState.concat("PN received from: ", cacheReadyConsumer.data.getString("from")), 0, null, 12);
    }
}
