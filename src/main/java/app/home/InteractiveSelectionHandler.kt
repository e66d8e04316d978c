/*
 * Kind 0 handles an interactive activity selected on the home screen. It logs the call under the
 * main view model's tag, then forwards the holder to the MainActivity's view model. Locked
 * interactives go to the content-origin events and unlocked ones go to the interactive-activity
 * events. Kind 1 returns whether a candidate string equals the password in SetNewPasswordViewData.
 * Any other kind does nothing.
 */
package app.home

import com.jalromex.sleepstories.ui.account.setnewpassword.SetNewPasswordViewData
import com.jalromex.sleepstories.ui.home.HomeFragment
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.main.MainActivity
import timber.log.Timber

/**
 * kind picks the branch and fixes the types of captured and p1; a mismatch throws
 * ClassCastException. Compose's internal lambda that the shrinker merged in is taken out.
 */
class InteractiveSelectionHandler(val kind: Int, val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val target = captured
        when (kind) {
            0 -> {
                target as HomeFragment
                p1 as SelectedContentOriginHolder
                val mainViewModel = (target.requireActivity() as MainActivity).mainViewModel
                val logger = Timber.Forest
                // Timber applies a tag to the next log call only, so it must come just before d.
                logger.tag(mainViewModel.tag)
                logger.d("main activity interactiveActivitySelected called")
                val interactive = p1.interactive
                // A holder without an interactive emits no event at all.
                if (interactive != null) {
                    if (interactive.isLocked) {
                        mainViewModel.contentOriginEvents.setValue(p1)
                    } else {
                        mainViewModel.interactiveActivityEvents.setValue(p1)
                    }
                }
                return kotlin.Unit
            }
            1 -> {
                target as SetNewPasswordViewData
                p1 as String
                return target.password == p1
            }
            else -> {
                return kotlin.Unit
            }
        }
    }
}
