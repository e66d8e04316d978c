// Adapter: stands for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters), under the name the generated bindings use.
package adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text);
    }
}
