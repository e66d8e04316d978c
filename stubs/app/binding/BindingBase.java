// Stands for androidx.databinding.ViewDataBinding (renamed); the generated bindings extend it.
// mapViews/mapBindings = mapBindings, mapRootViews/mapRootBindings = mapBindings over a merge layout's roots,
// unbox = safeUnbox; LayoutIncludes = IncludedLayouts (add = setIncludes, names last).
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public abstract class BindingBase extends androidx.databinding.ViewDataBinding {
    protected BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] mapViews(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public static Object[] mapRootViews(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, int numBindings,
                                        SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, roots, numBindings, null, viewsWithIds);
    }

    public static Object[] mapRootBindings(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, int numBindings,
                                           SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, roots, numBindings, null, viewsWithIds);
    }

    public static boolean unbox(Boolean value) {
        return safeUnbox(value);
    }

    public static class LayoutIncludes extends IncludedLayouts {
        public LayoutIncludes(int bindingCount) {
            super(bindingCount);
        }

        public void add(int index, int[] indexes, int[] layoutIds, String[] layouts) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }
}
