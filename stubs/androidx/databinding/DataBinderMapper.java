// Stand-in for androidx.databinding (databinding-runtime, DataBinderMapper): the registry does not serve it; only the members the app calls.
package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a layout with one root view, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout with several root views, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the libraries this module depends on, asked when this one returns null. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
