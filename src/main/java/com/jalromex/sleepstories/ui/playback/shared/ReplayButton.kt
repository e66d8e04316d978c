/*
 * Shows a replay toggle icon whose on state lives in turnedOn and survives view recreation.
 * updateIcon is the only code here that swaps the drawable, so assigning turnedOn alone leaves the
 * icon unchanged.
 */
package com.jalromex.sleepstories.ui.playback.shared

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.jalromex.sleepstories.R

class ReplayButton : AppCompatImageView {

    var turnedOn = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Starts with the inactive icon and turnedOn false.
        updateIcon(false)
    }

    fun updateIcon(isTurned: Boolean) {
        turnedOn = isTurned
        if (isTurned)
            setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_replay_active, null))
        else
            setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_replay_inactive, null))

        invalidate()
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // Nests the superclass state inside the bundle next to the flag, so restore has to unwrap
        // it.
        bundle.putParcelable("button_state_ref", super.onSaveInstanceState())
        bundle.putBoolean("is_turned_on_ref", turnedOn)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Anything other than the bundle built above goes to the superclass unchanged.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        val bundle: Bundle = state
        turnedOn = bundle.getBoolean("is_turned_on_ref", false)
        // Reapplies the icon; the flag defaults to off when its key is absent.
        updateIcon(turnedOn)
        val statePointer = bundle.getParcelable<Parcelable>("button_state_ref")
        super.onRestoreInstanceState(statePointer)
    }
}
