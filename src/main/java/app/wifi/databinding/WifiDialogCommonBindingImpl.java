/*
 * Binding for the common dialog layout. It finds the title, the message and the included button
 * row in the root view, and passes them with no observed fields to its base class. Nothing is
 * bound afterwards, so every data-binding hook does nothing.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.wifi.R;

/** Binding of wifi_dialog_common: a title, a message and the row of buttons. Nothing is bound from data. */
public class WifiDialogCommonBindingImpl extends WifiInfoItemBaseBinding {

    public WifiDialogCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                new DialogConfirmBinding(bindingComponent, root.findViewById(R.id.wifi_dialog_buttons)),
                (TextView) root.findViewById(R.id.wifi_dialog_title),
                (TextView) root.findViewById(R.id.wifi_dialog_message));
        // The tag lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
