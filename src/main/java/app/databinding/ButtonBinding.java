/*
 * Abstract binding for a layout holding a button and a text label. It stores both views and has a
 * field for the bound ErrorViewViewModel, which is set through the abstract setAction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.viewmodel.ErrorViewViewModel;

public abstract class ButtonBinding extends k5.e_2 {
    public final Button button;
    public ErrorViewViewModel mActionState;
    public final TextView label;

    /**
     * Implementations receive the view model that backs the button and its label.
     */
    public abstract void setAction(ErrorViewViewModel errorViewViewModel);

    public ButtonBinding(DataBindingComponent bindingComponent, View root, Button button, TextView label) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.label = label;
    }
}
