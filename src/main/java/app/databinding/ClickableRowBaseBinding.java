/*
 * Abstract binding for a clickable row with a title. It holds the three views the subclass passes
 * in and the two bindable variables, title and clickListener. Subclasses implement the setters so
 * that each one stores its value, marks a dirty bit and requests a rebind. The zero in the super
 * call means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ClickableRowBaseBinding extends ViewDataBinding {

    /**
     * Stored by setClickListener and read on the next binding pass, not at click time.
     */
    public View.OnClickListener clickListener;
    public String title;
    public final View background;
    public final AppCompatTextView titleView;
    public final ConstraintLayout container;

    public ClickableRowBaseBinding(View root, View background, AppCompatTextView titleView, ConstraintLayout container, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, root, 0);
        this.background = background;
        this.titleView = titleView;
        this.container = container;
    }

    public abstract void setClickListener(View.OnClickListener ctrl);

    public abstract void setTitle(String item);
}
