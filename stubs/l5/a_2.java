// Adapter: l5.a_2 stands for androidx.databinding.adapters.TextViewBindingAdapter (data-binding
// adapters; its stand-in here): `a` is setText.
package l5;

import android.widget.TextView;

public final class a_2 {
    private a_2() {}

    public static void a(TextView view, CharSequence text) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text);
    }
}
