// Stand-in for androidx.databinding (databinding-runtime, ViewDataBinding): the registry does not serve it; only the members the app calls.
// Generated bindings (app/databinding, com.jalromex.sleepstories.DataBinderMapperImpl) extend it. Layouts follow
// the data-binding tag convention: a root is tagged "layout/<name>_<slot>", a bound view "binding_<slot>", other
// views are found by id through viewsWithIds, and an included layout's root sits directly under its parent slot.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding extends BaseObservable {
    /** The device's API level (Build.VERSION.SDK_INT), which bindings compare before calling newer APIs. */
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    /** The root view of the layout (getRoot()). */
    public final View mRoot;
    /** The binding of the layout that includes this one; it runs this binding's rebinds. */
    public ViewDataBinding mContainingBinding;
    final DataBindingComponent mBindingComponent;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };
    private boolean pendingRebind;
    private boolean executing;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startObserver;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = bindingComponent;
        this.mRoot = root;
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    /** Writes the changed values to the views; called by executePendingBindings. */
    protected abstract void executeBindings();

    /** Marks every value as changed and asks for a rebind. */
    public abstract void invalidateAll();

    /** Whether some value changed since the last executeBindings. */
    public abstract boolean hasPendingBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * Runs the pending bindings now, on the calling thread. An included binding hands this to the
     * binding that includes it, unless that one is running its bindings (and so is calling this).
     */
    public void executePendingBindings() {
        if (mContainingBinding != null && !mContainingBinding.executing) {
            mContainingBinding.executePendingBindings();
            return;
        }
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Schedules executePendingBindings on the main thread. With a lifecycle owner that has not
     * started, the bindings wait until it starts.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Ties the bindings to owner: they run when it starts. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null && startObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            owner.getLifecycle().addObserver(startObserver);
        }
    }

    /** Marks root as the root of this binding. */
    public void setRootTag(View root) {
        // Nothing here looks a binding up from its root view, so there is nothing to record.
    }

    /** Marks roots as the roots of this (merge-layout) binding. */
    public void setRootTag(View[] roots) {
        // Nothing here looks a binding up from its root views, so there is nothing to record.
    }

    /** Maps the views of the layout under root into an array of numBindings slots. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** Maps the views of a merge layout (several roots) into an array of numBindings slots. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            slot = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            slot = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int nextInclude = 0;
        for (int index = 0; index < group.getChildCount(); index++) {
            View child = group.getChildAt(index);
            int include = includes == null || slot < 0 ? -1 : includes.find(slot, child.getTag(), nextInclude);
            if (include >= 0) {
                nextInclude = include + 1;
                // A <merge> layout's roots follow each other, tagged layout/NAME_0, layout/NAME_1, ...;
                // they are bound together.
                String rootTag = (String) child.getTag();
                String nextRoot = rootTag.substring(0, rootTag.lastIndexOf('_') + 1);
                int count = 1;
                while (index + count < group.getChildCount()
                        && (nextRoot + count).equals(group.getChildAt(index + count).getTag())) {
                    count++;
                }
                if (count == 1) {
                    bindings[includes.indexes[slot][include]] =
                            DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][include]);
                } else {
                    View[] roots = new View[count];
                    for (int root = 0; root < count; root++) {
                        roots[root] = group.getChildAt(index + root);
                    }
                    bindings[includes.indexes[slot][include]] =
                            DataBindingUtil.bind(bindingComponent, roots, includes.layoutIds[slot][include]);
                    index += count - 1;
                }
            } else {
                mapView(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The value of a Boolean that may be null, false for null. */
    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    /** The colour of resource colorId, from view's context. */
    public static int getColorFromResource(View view, int colorId) {
        return view.getContext().getColor(colorId);
    }

    /** The layouts included directly under each binding slot of a layout. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** Under slot index: the included layouts' names, their binding slots and layout ids. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** The same, with the names last, as most of the generated bindings here pass them. */
        public void setIncludes(int index, int[] indexes, int[] layoutIds, String[] layouts) {
            setIncludes(index, layouts, indexes, layoutIds);
        }

        /**
         * Which include of slot parentSlot, from the first not yet used, has the root tagged tag
         * ("layout/<name>_0"), or -1. Includes come in layout order, so a layout included twice gets
         * its slots in turn.
         */
        int find(int parentSlot, Object tag, int firstUnused) {
            String[] names = layouts[parentSlot];
            if (names == null || !(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
                return -1;
            }
            String name = ((String) tag).substring(LAYOUT_TAG_PREFIX.length(), ((String) tag).lastIndexOf('_'));
            for (int include = firstUnused; include < names.length; include++) {
                if (names[include].equals(name)) {
                    return include;
                }
            }
            return -1;
        }
    }
}
