// Stands for androidx.databinding.ViewDataBinding (renamed); the generated bindings extend it.
package app.binding;

import android.view.View;

public abstract class BindingBase extends androidx.databinding.ViewDataBinding {
    protected BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
