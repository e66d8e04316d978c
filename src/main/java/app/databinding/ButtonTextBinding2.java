/*
 * Abstract text-row binding built directly on ViewDataBinding. It keeps the label view, plus the
 * mText and mClickListener fields that sit beside the abstract setText and setOnClick.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding2 extends ViewDataBinding {
    public final TextView label;
    public View.OnClickListener mClickListener;
    public String mText;

    public abstract void setOnClick(View.OnClickListener onClickListener);

    public abstract void setText(String text);

    public ButtonTextBinding2(DataBindingComponent bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
