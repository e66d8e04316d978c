/*
 * Maps screen events onto Android views: one renderer hides the subscription screen's loading
 * overlay, and the other applies a download button state. Each returns a function that does the
 * work when called with the view or flag.
 */
package app.managesubscription

import android.view.View
import app.download.DownloadButtonView
import app.download.DownloadButtonView.DownloadButtonData
import app.download.DownloadButtonView.DownloadState2
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment

/**
 * Hides the loading view of the fragment's layout whenever an event arrives; the flag is ignored.
 *
 * @param fragment fragment whose layout is updated.
 */
fun ViewStateRenderer(fragment: ManageSubscriptionFragment): (Boolean) -> Unit {
    return {
        fragment.requireBinding().loadingContainer.loadingView.visibility = View.GONE
    }
}

/**
 * Applies the download state of [data] to the given button.
 */
fun DownloadButtonRenderer(data: DownloadButtonData): (DownloadButtonView) -> Unit {
    return { view ->
        when (data.state) {
            DownloadState2.INITIAL -> {
                view.isEnabled = true
                view.state = DownloadState2.INITIAL
                // Invalidates after each state change so the button redraws with it.
                view.invalidate()
                // The queued animation runs only in the QUEUED state; every other state turns it
                // off.
                view.setQueuedAnimation(false)
            }
            DownloadState2.QUEUED -> {
                view.isEnabled = true
                view.state = DownloadState2.QUEUED
                view.invalidate()
                view.setQueuedAnimation(true)
            }
            DownloadState2.IN_PROGRESS -> {
                val progress = data.progress
                // Only the in-progress state disables the button and sets its progress; other
                // states leave progress untouched.
                view.isEnabled = false
                view.progress = progress
                view.state = DownloadState2.IN_PROGRESS
                view.invalidate()
                view.setQueuedAnimation(false)
            }
            DownloadState2.COMPLETE -> {
                view.isEnabled = true
                view.state = DownloadState2.COMPLETE
                view.invalidate()
                view.setQueuedAnimation(false)
            }
        }
    }
}
