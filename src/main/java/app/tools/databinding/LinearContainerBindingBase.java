package app.tools.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The abstract part of the linear container's binding (tools_linear_container): no views of its own. */
public abstract class LinearContainerBindingBase extends ViewDataBinding {

    protected LinearContainerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
