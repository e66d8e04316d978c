/*
 * A composite lock badge that inflates a data-bound layout and drives an unlock ring from a 0–100
 * progress value. setProgress passes the value to the arc view after a one-frame delay on the main
 * thread and rotates the arc-head image in step. At 100 or more it also schedules a pulse
 * animation, then a fade of the lock icon and label. setAnimationType chooses the border and the
 * rotation pivot, and passes the type to the arc view, which draws nothing until it has received
 * one.
 */
package com.jalromex.sleepstories.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.jalromex.sleepstories.R
import databinding.ViewBonusLockBinding
import unlock.LockAnimationType

class LockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Pivot fractions of the parent's size for the arc-head rotation. The defaults match TILE and
     * GRID_TILE.
     */
    private var pivotX: Float = 0.05f
    private var pivotY: Float = 0.43f

    private lateinit var binding: ViewBonusLockBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_bonus_lock, this, true)
    }

    private fun animateArc(view: LockView, progress: Int, animated: Boolean) {
        view.binding.unlockArc.setProgress(progress, animated)
    }

    private fun scheduleAnimations() {
        // The pulse starts at 150 ms. At 1050 ms, matching the ring's 1050 ms sweep, the icon and
        // label fade out over 250 ms.
        handler.postDelayed({ startPulse(this@LockView) }, 150)
        handler.postDelayed({ fadeOutLabels(this@LockView) }, 1050)
    }

    private fun startPulse(view: LockView) {
        view.binding.unlockAnimation.playAnimation()
    }

    private fun fadeOutLabels(view: LockView) {
        view.binding.lockIcon.animate().alpha(0f).setDuration(250).setListener(null)
        view.binding.lockLabel.animate().alpha(0f).setDuration(250).setListener(null)
    }

    private fun animateRing(progress: Int, animated: Boolean) {
        // Zero progress hides the head and skips the rotation entirely.
        if (progress == 0) {
            binding.arcHead.visibility = GONE
            return
        }

        binding.arcHead.visibility = VISIBLE

        val duration = if (animated) 1050L else 0L
        // This is still the old angle, because the arc update is posted 16 ms later. For example,
        // if arcAngle is 90 (progress 25) and the new progress is 50, the head turns from 90° to
        // 180°.
        val currentRotation = binding.unlockArc.arcAngle
        // Rotates the arc head from the arc's current end to the new one
        val animation = RotateAnimation(
            currentRotation,
            360f * progress / 100.0f,
            Animation.RELATIVE_TO_PARENT, pivotX,
            Animation.RELATIVE_TO_PARENT, pivotY
        ).apply {
            this.duration = duration
            // Keeps the head at the end angle once the animation finishes, instead of snapping
            // back.
            fillAfter = true
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Drops any running rotation so that the new one replaces it.
        binding.arcHead.clearAnimation()
        binding.arcHead.startAnimation(animation)
    }

    fun setProgress(progress: Int, animated: Boolean) {
        // Each call at 100 or above schedules the pulse-and-fade sequence again.
        if (progress >= 100) scheduleAnimations()

        // Deferred by 16 ms so that animateRing below reads arcAngle before it changes.
        handler.postDelayed({ animateArc(this@LockView, progress, animated) }, 16)
        animateRing(progress, animated)
    }

    fun setAnimationType(animationType: LockAnimationType?) {
        // A null type falls back to TILE.
        val resolvedType = animationType ?: LockAnimationType.TILE
        when (resolvedType) {
            LockAnimationType.TILE -> {
                pivotX = 0.05f
                pivotY = 0.43f
                binding.lockBorder.setBackgroundResource(R.drawable.bonus_lock_border_narrow)
                binding.setAnimationType(resolvedType)
            }
            LockAnimationType.REFERRAL_POPUP -> {
                pivotX = 0.07f
                pivotY = 0.483f
                binding.lockBorder.setBackgroundResource(R.drawable.bonus_lock_border_thick)
                binding.setAnimationType(resolvedType)
            }
            LockAnimationType.GRID_TILE -> {
                pivotX = 0.05f
                pivotY = 0.43f
                binding.lockBorder.setBackgroundResource(R.drawable.bonus_lock_border_narrow)
                binding.setAnimationType(resolvedType)
            }
        }
        // Applied last for every type; the arc view takes its stroke width and inset from this
        // call.
        binding.unlockArc.setAnimationType(resolvedType)
        invalidate()
    }
}
