/*
 * Abstract base that keeps a list layout's RecyclerView as a final field for subclasses and
 * callers, with no binding logic of its own.
 */
package app.tools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView bg,
                                 RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        // Stored as given, with no null check.
        this.recyclerView = recyclerView;
    }

}
