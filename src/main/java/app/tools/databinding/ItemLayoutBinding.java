/*
 * Abstract base for an item layout binding that passes the binding component, root and field count
 * up to ViewDataBinding and adds no binding logic of its own.
 */
package app.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBinding extends ViewDataBinding {

    public ItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                             TextView nameText, TextView descText
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
