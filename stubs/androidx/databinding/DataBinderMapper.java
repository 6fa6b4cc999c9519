// Stands in for the androidx data-binding runtime (androidx.databinding), written from its callers here.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding. Each module's generated DataBinderMapperImpl knows
 * its own layouts; the app-level mapper merges them.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout whose root is {@code view}, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout that put {@code views} into the parent, or null when unknown here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root view tag such as {@code layout/name_0}, or 0 when unknown here. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the modules this one depends on; they are asked too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
