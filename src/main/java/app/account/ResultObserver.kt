/*
 * Handles an EditProfileViewModel failure: logs the throwable, marks loading finished, then posts
 * its message as the error.
 */
package app.account

import app.home.LoadState
import timber.log.Timber

class ResultObserver(val target: EditProfileViewModel) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        Timber.tag("EditProfileViewModel")
        Timber.e(throwable)
        target.loadState.post(LoadState.FINISHED)
        // A null throwable or message posts the text "null".
        target.errorMessage.post(throwable?.message.toString())
    }

}
