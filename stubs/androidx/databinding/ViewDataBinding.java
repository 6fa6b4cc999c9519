// Stands in for the androidx data-binding runtime (androidx.databinding), written from its callers here.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Base of every generated binding: holds the root view, and runs the subclass's
 * executeBindings once something made the binding dirty (invalidateAll, a setter), on the main
 * thread, after the lifecycle owner (if any) has started.
 *
 * Views reach a binding's slots through {@link #mapBindings}: the root is slot 0, a view whose
 * id is in the id map gets its mapped slot, a view tagged {@code binding_N} gets slot N, and a
 * child tagged {@code layout/NAME_N} whose NAME is one of the included layouts declared for its
 * parent's slot is bound with that layout's own binding.
 */
public abstract class ViewDataBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private final View root;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            executePendingBindings();
        }
    };

    private boolean pendingRebind;

    private boolean executingBindings;

    /** The binding whose layout includes this one's, if any; it drives this one's rebinds. */
    @Nullable
    private ViewDataBinding containingBinding;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @Nullable
    private StartObserver startObserver;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        asBindingComponent(bindingComponent);
        this.root = root;
    }

    /** Marks every bound value dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** Whether something changed since the views were last updated. */
    public abstract boolean hasPendingBindings();

    /** Writes the dirty values into the views and clears the dirty flags. */
    protected abstract void executeBindings();

    /** Told that the observable in local field {@code localFieldId} changed property {@code fieldId}; true if that needs a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @NonNull
    public View getRoot() {
        return root;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Rebinds wait until this owner has started; when it starts, pending bindings run. Null
     * stops waiting for any owner.
     */
    @MainThread
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        stopObservingLifecycle();
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new StartObserver(this);
            }
            owner.getLifecycle().addObserver(startObserver);
        }
    }

    /** Schedules executePendingBindings on the main thread, once per batch of changes. */
    protected void requestRebind() {
        ViewDataBinding containing = containingBinding;
        if (containing != null) {
            containing.requestRebind();
            return;
        }
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The start observer runs the bindings once the owner starts.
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

    /**
     * Updates the views now if anything is dirty. A binding inside another one is run by the
     * outer binding, unless the outer one is running already (it then calls this from its own
     * executeBindings).
     */
    @MainThread
    public void executePendingBindings() {
        ViewDataBinding containing = containingBinding;
        if (containing != null && !containing.executingBindings) {
            containing.executePendingBindings();
            return;
        }
        synchronized (this) {
            pendingRebind = false;
        }
        mainHandler.removeCallbacks(rebindRunnable);
        if (executingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executingBindings = true;
        try {
            executeBindings();
        } finally {
            executingBindings = false;
        }
    }

    /** Stops reacting to changes: drops a scheduled rebind and stops watching the lifecycle owner. */
    public void unbind() {
        synchronized (this) {
            pendingRebind = false;
        }
        mainHandler.removeCallbacks(rebindRunnable);
        stopObservingLifecycle();
    }

    /** A property of this binding changed; a binding that includes this one has to rebind. */
    public void notifyPropertyChanged(int fieldId) {
        ViewDataBinding containing = containingBinding;
        if (containing != null) {
            containing.requestRebind();
        }
    }

    /** Makes {@code included} (the binding of an included layout) rebind through this binding. */
    protected void setContainedBinding(@Nullable ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    protected static boolean safeUnbox(@Nullable Boolean value) {
        return value != null && value;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /** Inflates {@code layoutId} and returns the binding the mappers make for it. */
    public static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, asBindingComponent(bindingComponent));
    }

    /**
     * Collects the views (and included bindings) of the layout under {@code root} into an array of
     * {@code numBindings} slots; see the class comment for which view lands where.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view, Object[] bindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && DataBindingUtil.getBinding(view) != null) {
            // Belongs to the binding of an included layout.
            return;
        }
        int index = isRoot ? 0 : indexFromBindingTag(view.getTag());
        if (index < 0 && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                index = viewsWithIds.get(id, -1);
            }
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && bindInclude(bindingComponent, child, index, bindings, includes)) {
                continue;
            }
            mapView(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, int parentIndex,
            Object[] bindings, IncludedLayouts includes) {
        String name = includedLayoutName(child.getTag());
        if (name == null || parentIndex >= includes.layouts.length) {
            return false;
        }
        String[] names = includes.layouts[parentIndex];
        int[] indexes = includes.indexes[parentIndex];
        int[] layoutIds = includes.layoutIds[parentIndex];
        if (names == null || indexes == null || layoutIds == null) {
            return false;
        }
        for (int k = 0; k < names.length && k < indexes.length && k < layoutIds.length; k++) {
            if (name.equals(names[k])) {
                int slot = indexes[k];
                if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, layoutIds[k]);
                }
                return true;
            }
        }
        return false;
    }

    /** N for a tag {@code binding_N}, else -1. */
    private static int indexFromBindingTag(Object tag) {
        if (!(tag instanceof String)) {
            return -1;
        }
        String text = (String) tag;
        if (!text.startsWith(BINDING_TAG_PREFIX)) {
            return -1;
        }
        try {
            return Integer.parseInt(text.substring(BINDING_TAG_PREFIX.length()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** NAME for a tag {@code layout/NAME_N} (or {@code layout/NAME}), else null. */
    @Nullable
    private static String includedLayoutName(Object tag) {
        if (!(tag instanceof String)) {
            return null;
        }
        String text = (String) tag;
        if (!text.startsWith(LAYOUT_TAG_PREFIX)) {
            return null;
        }
        String name = text.substring(LAYOUT_TAG_PREFIX.length());
        int underscore = name.lastIndexOf('_');
        if (underscore > 0 && underscore < name.length() - 1) {
            boolean digits = true;
            for (int i = underscore + 1; i < name.length(); i++) {
                if (!Character.isDigit(name.charAt(i))) {
                    digits = false;
                    break;
                }
            }
            if (digits) {
                name = name.substring(0, underscore);
            }
        }
        return name;
    }

    @Nullable
    private static DataBindingComponent asBindingComponent(@Nullable Object bindingComponent) {
        if (bindingComponent == null || bindingComponent instanceof DataBindingComponent) {
            return (DataBindingComponent) bindingComponent;
        }
        throw new IllegalArgumentException("not a DataBindingComponent: " + bindingComponent.getClass().getName());
    }

    private void stopObservingLifecycle() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && startObserver != null) {
            owner.getLifecycle().removeObserver(startObserver);
        }
    }

    /** The layouts included under each slot: their names, the slots they fill, and their layout ids. */
    public static class IncludedLayouts {

        final String[][] layouts;

        final int[][] indexes;

        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Runs the pending bindings when the owner starts; holds the binding weakly so the owner does not keep it. */
    private static final class StartObserver implements LifecycleEventObserver {

        private final WeakReference<ViewDataBinding> binding;

        StartObserver(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding target = binding.get();
            if (target != null) {
                target.executePendingBindings();
            }
        }
    }
}
