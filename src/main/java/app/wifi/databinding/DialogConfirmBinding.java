/*
 * Binds a confirm-dialog layout whose views carry no data expressions. The constructor collects
 * the root layout, the button row, two dividers and the cancel and confirm buttons, hands four of
 * those to DialogButtonsBinding, and schedules a first pass. dirtyFlags is guarded by
 * synchronizing on this binding: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.module.wifi.R;

public class DialogConfirmBinding extends DialogButtonsBinding {
    /**
     * Maps layout ids to their slots in the array from mapBindings, filling slots 2 to 5; slots 0
     * and 1 are found by binding tags instead.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final LinearLayout buttonLayout;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.btn_divider_ver, 2);
        VIEWS_WITH_IDS.put(R.id.divider_btn, 3);
        VIEWS_WITH_IDS.put(R.id.cancel_btn, 4);
        VIEWS_WITH_IDS.put(R.id.confirm_btn, 5);
    }

    public DialogConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root layout, 1 the button row, and 2 to 5 the views named in
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private DialogConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: vertical divider 2,
        // cancel 4, confirm 5, then button divider 3.
        super(bindingComponent, root, 0, (View) bindings[2], (Button) bindings[4], (Button) bindings[5], (View) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.buttonLayout = (LinearLayout) bindings[1];
        this.buttonLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; after construction the flags are 1, so
            // hasPendingBindings returns true until executeBindings sets them to 0.
            this.dirtyFlags = 1L;
        }
        // Called outside the lock, so only the flag write is serialized.
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }
}
