/*
 * Binding that only holds the four views of a dialog's button row, which its builder has already
 * found. It has no variables, so its data-binding hooks do nothing: a binding is never pending and
 * no field change is handled.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The row of dialog buttons: the negative and positive button, the divider between them and the line above.
 * Nothing is bound from data.
 */
public class DialogButtonsBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final View topDivider;

    public DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount,
            View divider, Button negativeButton, Button positiveButton, View topDivider) {
        // localFieldCount goes straight to ViewDataBinding, which keeps that many observed-field
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.topDivider = topDivider;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
