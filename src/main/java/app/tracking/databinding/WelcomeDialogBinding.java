/*
 * Binding of the welcome dialog layout. inflate() inflates it, and the constructor looks up the
 * message text and the confirm and cancel buttons by id. It has no binding component and no
 * variables, so the binding hooks do nothing.
 */
package app.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of the welcome (privacy consent) dialog (welcome_dialog). */
public class WelcomeDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cancelButton;

    protected WelcomeDialogBinding(View root) {
        super(null, root, 0);
        // The fields are marked NonNull but take whatever findViewById returns, so the layout must
        // define all three ids.
        this.messageText = root.findViewById(R.id.message_text);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
    }

    @NonNull
    public static WelcomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, LayoutInflater returns the parent rather
        // than the inflated layout, so the ids are then searched from the parent.
        return new WelcomeDialogBinding(inflater.inflate(R.layout.welcome_dialog, root, attachToRoot));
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
