/*
 * Abstract holder for a row with an icon and a text view, both passed in by the subclass. It
 * declares no bindable variables, and the zero in the super call means no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class IconTextBaseBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final TextView textView;

    public IconTextBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, TextView textView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.textView = textView;
    }
}
