/*
 * Binds a layout that is a single LinearLayoutCompat with no ids, includes or expressions. The
 * constructor takes the root from slot 0. dirtyFlags is set only by invalidateAll and cleared only
 * by executeBindings.
 */
package app.tools.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public class LinearContainerBinding extends LinearContainerBindingBase {

    public long dirtyFlags = -1L;

    public final LinearLayoutCompat rootLayout;

    public LinearContainerBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, and null for both the includes and the id map, so only the tag-located root is
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the layout tag that mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        // There are no observable fields, so field changes never trigger a rebind.
        return false ;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true ;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
