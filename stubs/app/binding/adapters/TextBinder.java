// Adapter: stands for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters), under the name the generated bindings use.
package app.binding.adapters;

import android.widget.TextView;

public class TextBinder {
    public static void setText(TextView view, CharSequence text) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text);
    }
}
