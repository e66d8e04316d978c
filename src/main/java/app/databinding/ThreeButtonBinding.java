/*
 * Abstract binding that holds three ButtonTextBinding rows as nested bindings. It passes 3 as the
 * local field count to ViewDataBinding and stores the three row bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeButtonBinding extends ViewDataBinding {
    /**
     * Each row is a binding of its own, with its own text and click listener.
     */
    public final ButtonTextBinding firstButton;
    public final ButtonTextBinding secondButton;
    public final ButtonTextBinding thirdButton;

    public ThreeButtonBinding(DataBindingComponent bindingComponent, View root, ButtonTextBinding firstButton, ButtonTextBinding secondButton, ButtonTextBinding thirdButton) {
        super(bindingComponent, root, 3);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
