// Stands for androidx.databinding.ViewDataBinding under its obfuscated names (the bindings extend it):
// c() = executeBindings, g() = hasPendingBindings, h() = invalidateAll, d() = executePendingBindings,
// l() = requestRebind, b() = notifyChange, n/o = setRootTag, field c = the root view; static j/k = mapBindings,
// m = safeUnbox, field j = SDK_INT, f = getColorFromResource; c_2 = IncludedLayouts (a = setIncludes).
package k5;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class e_2 extends androidx.databinding.ViewDataBinding {
    public final View c;
    /** ViewDataBinding.SDK_INT. */
    public static final int j = android.os.Build.VERSION.SDK_INT;

    protected e_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.c = root;
    }

    // A binding overrides either these letters or the runtime's own names (executeBindings,
    // hasPendingBindings, invalidateAll); each side hands on to the other.
    public void c() {
        executeBindings();
    }

    public boolean g() {
        return hasPendingBindings();
    }

    public void h() {
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        return g();
    }

    @Override
    public void invalidateAll() {
        h();
    }

    public final void d() {
        executePendingBindings();
    }

    public final void l() {
        requestRebind();
    }

    public final void b() {
        notifyChange();
    }

    public final void n(View root) {
        setRootTag(root);
    }

    public final void o(View root) {
        setRootTag(root);
    }

    public final void n(View[] roots) {
        setRootTag(roots);
    }

    public final void o(View[] roots) {
        setRootTag(roots);
    }

    public static Object[] j(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
                             c_2 includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public static Object[] k(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
                             SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, null, viewsWithIds);
    }

    public static Object[] j(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, int numBindings,
                             c_2 includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, roots, numBindings, includes, viewsWithIds);
    }

    public static Object[] k(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, int numBindings,
                             SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, roots, numBindings, null, viewsWithIds);
    }

    public static boolean m(Boolean value) {
        return safeUnbox(value);
    }

    public static int f(View view, int colorId) {
        return getColorFromResource(view, colorId);
    }

    public static class c_2 extends androidx.databinding.ViewDataBinding.IncludedLayouts {
        public c_2(int bindingCount) {
            super(bindingCount);
        }

        public void a(int index, int[] indexes, int[] layoutIds, String[] layouts) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }
}
