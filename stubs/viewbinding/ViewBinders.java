// Adapter: viewbinding.ViewBinders stands for androidx.databinding.DataBindingUtil (data binding runtime):
// inflate = DataBindingUtil.inflate.
package viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class ViewBinders {
    private ViewBinders() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
