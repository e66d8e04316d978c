/*
 * Runs one of two behaviours, chosen by kind. Kind 0 treats target as the settings fragment and p1
 * as a profile id, and navigates to the profile-icon picker with both values in a bundle. Every
 * other kind treats target as a seek holder and p1 as a frame timestamp in nanoseconds. In that
 * case it first finishes and removes every queued finishing animation, then steps the current
 * fling and writes its value back through setFraction and applyFraction. lastFrameTime is read and
 * overwritten on each frame call, so frames must arrive in order.
 */
package app.settings

import android.os.Bundle
import animation.SettingsSeekHolder
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.ui.settings.SettingsFragment
import kotlin.math.roundToLong
import navhost.FragmentNavigation

class ActionHandler(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val f = target as SettingsFragment
                val profileId = p1 as String
                val navController = FragmentNavigation.findNavController(f)
                val args = Bundle().apply {
                    // isDeeplink is true only when the fragment's screen is SELECT_ICON;
                    // SelectProfileIconFragmentArgs reads it back and uses false when the key is
                    // absent.
                    putBoolean("isDeeplink", f.screen == SettingsScreen.SELECT_ICON)
                    putString("profileId", profileId)
                }
                navController.navigate(
                    R.id.action_settingsFragment_to_selectProfileIconFragment,
                    args,
                    null
                )
            }
            else -> {
                val holder = target as SettingsSeekHolder
                val frameTimeNanos = p1 as Long
                val deltaNanos = frameTimeNanos - holder.lastFrameTime
                holder.lastFrameTime = frameTimeNanos
                // The elapsed time is divided by durationScale and rounded. For example, a delta
                // of 16,000,000 with a scale of 2.0 gives 8,000,000.
                val deltaS = (deltaNanos.toDouble() / holder.durationScale).roundToLong()

                val animations = holder.finishingAnimations
                if (animations.isNotEmpty()) {
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        val e = content[index] as SettingsSeekHolder.AnimationState
                        SettingsSeekHolder.advance(e, deltaS)
                        // Each finishing animation is stepped once and then marked complete, so
                        // the compaction below removes all of them.
                        e.isComplete = true
                    }
                    holder.parent?.update()
                    // Drop the completed entries by compacting the backing array in place
                    val count = animations.size
                    val items = animations.content
                    var removed = 0
                    for (index in 0 until count) {
                        // Each entry is copied left by the number of completed entries seen so
                        // far, before its own flag is checked. For example, flags [done, live,
                        // done] move live to slot 0 and end with removed = 2.
                        items[index - removed] = items[index]
                        if ((items[index] as SettingsSeekHolder.AnimationState).isComplete) {
                            removed++
                        }
                    }
                    // The now-unused tail slots are nulled so the array holds no stale references,
                    // and size shrinks by the removed count.
                    items.fill(null, count - removed, count)
                    animations.size -= removed
                }

                val fling = holder.currentAnimation
                if (fling != null) {
                    // The fling's duration is refreshed from totalDuration on every frame, before
                    // it is stepped.
                    fling.duration = holder.totalDuration
                    SettingsSeekHolder.advance(fling, deltaS)
                    holder.setFraction(fling.value)
                    // A value of exactly 1.0 clears the fling so later frames skip this block;
                    // applyFraction still runs on that final frame.
                    if (fling.value == 1.0f) holder.currentAnimation = null
                    holder.applyFraction()
                }
            }
        }
        return Unit
    }
}
