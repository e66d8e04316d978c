/*
 * Abstract binding for a clickable text row. It holds the label view and the arrow tip filled in
 * by the concrete binding. The text and click listener that setText and setOnClick store are
 * applied by a later rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.settings.AnimatedTipView;

public abstract class ButtonTextBinding extends k5.e_2 {
    public final TextView label;
    public View.OnClickListener mClickListener;
    public String mText;
    /** The row's arrow (slot 2 of ButtonTextBindingImpl's bindings). */
    public AnimatedTipView animatedTip;

    public abstract void setOnClick(View.OnClickListener onClickListener);

    public abstract void setText(String text);

    public ButtonTextBinding(DataBindingComponent bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
