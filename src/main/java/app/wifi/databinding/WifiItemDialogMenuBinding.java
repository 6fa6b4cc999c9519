/*
 * Binding for a menu cell. The constructor maps the root's views into a three-slot array and hands
 * slots 1 and 2 to the base as the icon and the text. Nothing is bound from data, so the dirty
 * flag only tracks the pending state: 1 after invalidateAll, 0 after executeBindings.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A cell of the Wi-Fi menu dialog's grid: icon over text; its adapter sets both, nothing is bound. */
public class WifiItemDialogMenuBinding extends WifiTextImageBinding {

    public long dirtyFlags = -1L;

    public WifiItemDialogMenuBinding(DataBindingComponent bindingComponent, View root) {
        // With no ID table, mapBindings places views in the slots by their data-binding tags
        // alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private WifiItemDialogMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
