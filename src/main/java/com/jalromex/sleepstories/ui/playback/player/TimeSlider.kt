/*
 * Shows a draggable position bar with a position label and a negative remaining label, with one
 * bar step for every 1000 of length. Playback pushes positions in through updateLabels. User drags
 * refresh the labels live and report the chosen position to listener on release. While a drag is
 * under way, pushed updates are ignored.
 */
package com.jalromex.sleepstories.ui.playback.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.jalromex.sleepstories.R
import ge.TimeFormat
import of.TimeSliderListener
import wd.ViewTimeSliderBinding

class TimeSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), SeekBar.OnSeekBarChangeListener {

    private val binding: ViewTimeSliderBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.view_time_slider, this, true
    )

    var length: Long = 0
        set(length) {
            field = length
            // Bar steps are whole thousandths of length, e.g. 90000 gives 90 steps; set length
            // before updateLabels so the bar's max matches.
            maxProgress = (length / 1000).toInt()
        }

    var listener: TimeSliderListener? = null

    private var maxProgress = 100

    private var isTracking: Boolean = false

    /**
     * Maps the current bar step back to length units: with length 90000 and 90 steps, step 30
     * gives 30000.
     */
    private val elapsed: Long
        get() = ((length * binding.x.progress).toFloat() / maxProgress).toLong()

    init {
        binding.x.setOnSeekBarChangeListener(this)
    }

    private fun toProgress(elapsed: Long): Int {
        return (maxProgress * (elapsed / length.toFloat())).toInt()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        // Passes the remaining amount, which updateLabels turns back into the position.
        updateLabels(length - elapsed, true)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTracking = false
        listener?.onSeek(elapsed)
    }

    fun applyNormalStyle() {
        binding.x.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_style)
        binding.x.thumb = ContextCompat.getDrawable(context, R.drawable.seekbar_thumb)
    }

    fun applyPlaybackStyle() {
        binding.x.progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.seekbar_style_playback)
        binding.x.thumb = ContextCompat.getDrawable(context, R.drawable.seekbar_thumb)
    }

    @SuppressLint("SetTextI18n")
    fun updateLabels(_elapsed: Long, fromUser: Boolean) {
        // Pushed updates are dropped mid-drag so they don't move the bar from under the finger.
        if (isTracking && !fromUser) {
            return
        }
        var elapsed = _elapsed
        if (isTracking.not() && elapsed <= 0) {
            // A non-positive value is shown as the full length
            elapsed = length
        }
        val progress = length - elapsed
        binding.x.max = maxProgress
        binding.x.progress = toProgress(progress)
        binding.y.text = TimeFormat.format(progress)
        binding.z.text = "-" + TimeFormat.format(elapsed)
    }
}
