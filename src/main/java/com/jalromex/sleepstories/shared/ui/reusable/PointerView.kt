/*
 * A ConstraintLayout that inflates pointer_view into itself with data binding and lets callers
 * push a string into the layout's error variable.
 */
package com.jalromex.sleepstories.shared.ui.reusable

import databinding.PointerViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.jalromex.sleepstories.R

class PointerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    // Inflated with this view as the parent and attached at once, so the layout becomes this
    // view's child during construction.
    val binding: PointerViewBinding = DataBindingUtil.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.pointer_view,
        this,
        true
    )

    fun setText(error: String) {
        binding.error = error
    }

}
