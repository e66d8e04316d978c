/*
 * Selects one of three mappings by variant: 0 turns a duplicated-subscription check response into
 * its result, 1 rebuilds a ShadowValue from a saved list of color, offset and blur radius, and any
 * other variant only casts the value to Placement.Scope and returns Unit.
 */
package com.jalromex.sleepstories.data.account

import codec.Savers
import com.jalromex.sleepstories.data.model.network.CheckDuplicatedSubscriptionResponse
import androidx.compose.ui.geometry.Offset
import graphics.ColorConversions
import graphics.ColorValue
import graphics.ShadowValue
import layout.Placement

class SubscriptionFunction(val variant: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> return AccountRepository.toCheckDuplicatedSubscriptionResult(value as CheckDuplicatedSubscriptionResponse)
            1 -> {
                val list = value as List<Any>
                val savedColor = list[0]
                // A saved false stands for an unspecified color
                val color = if (savedColor != null) {
                    if (savedColor == false) {
                        ColorValue(ColorValue.UNSPECIFIED)
                    } else {
                        // Any other saved color must be an Int, which is converted to the packed
                        // form ColorValue holds; another type throws ClassCastException.
                        ColorValue(ColorConversions.toPackedColor(savedColor as Int))
                    }
                } else {
                    null
                }
                // A null saved color here, or a null offset or blur radius below, throws
                // NullPointerException through !!.
                val colorValue = color!!.value
                val savedOffset = list[1]
                val offset = if (savedOffset != null) {
                    Savers.offsetSaver.restore(savedOffset) as Offset
                } else {
                    null
                }
                val offsetValue = offset!!.packedValue
                val blurRadius = (list[2] as Float?)!!
                return ShadowValue(colorValue, offsetValue, blurRadius)
            }
            else -> {
                value as Placement.Scope
                return Unit
            }
        }
    }
}
