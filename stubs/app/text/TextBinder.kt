// Adapter: stands for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters), under the name the generated bindings use.
package app.text

import android.widget.TextView

object TextBinder {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text)
    }
}
