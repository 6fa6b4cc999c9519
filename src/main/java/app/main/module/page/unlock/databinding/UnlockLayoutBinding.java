/*
 * Inflates unlock_layout through the static inflate and looks up its ad container and close button
 * by id. The binding has no variables and observes nothing, so its update methods are empty.
 */
package app.main.module.page.unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of the unlock-style ad page (unlock_layout): the ad's container and the close button. */
public class UnlockLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView closeButton;

    protected UnlockLayoutBinding(View root) {
        // Nothing here tags the root with this binding, so callers keep the object that inflate
        // returns.
        super(null, root, 0);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    @NonNull
    public static UnlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a parent given, LayoutInflater returns the parent, so the ids
        // are then looked up under that parent.
        return new UnlockLayoutBinding(inflater.inflate(R.layout.unlock_layout, root, attachToRoot));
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
