/*
 * Compound row that inflates an icon-and-text layout into itself and fills it from an
 * InfoViewViewModel. setViewData shows the icon when the model has a drawable. Otherwise it marks
 * the icon gone so the text takes its space.
 */
package com.jalromex.sleepstories.shared.ui.reusable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.jalromex.sleepstories.R
import ui.viewmodel.InfoViewViewModel
import androidx.databinding.DataBindingUtil
import app.databinding.IconTextBaseBinding

class InfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child during construction.
     */
    val binding: IconTextBaseBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.view_info_full_width,
        this,
        true
    )

    fun setViewData(viewViewModel: InfoViewViewModel) {
        viewViewModel.drawableIcon?.let { icon ->
            binding.iconView.setImageDrawable(icon)
            binding.iconView.isVisible = true
        } ?: run {
            binding.iconView.isGone = true
        }
        binding.textView.text = viewViewModel.text
    }
}
