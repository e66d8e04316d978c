/*
 * Thin abstract ViewDataBinding that passes its three constructor arguments unchanged to the base
 * class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {
    public DataBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
