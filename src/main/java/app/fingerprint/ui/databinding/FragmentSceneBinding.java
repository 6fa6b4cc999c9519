/*
 * Keeps the layout and button of an inflated nf_fragment_scene tree as final fields, found once by
 * id in the constructor. Callers get an instance through the static inflate. The four data-binding
 * overrides are empty or return false because the binding declares no variables and watches no
 * fields.
 */
package app.fingerprint.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of the battery popup page with its pointing finger (nf_fragment_scene). */
public class FragmentSceneBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView button;

    protected FragmentSceneBinding(View root) {
        super(null, root, 0);
        this.layout = root.findViewById(R.id.layout);
        this.button = root.findViewById(R.id.button);
    }

    @NonNull
    public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, LayoutInflater returns root itself, so both
        // lookups then search root's whole tree.
        return new FragmentSceneBinding(inflater.inflate(R.layout.nf_fragment_scene, root, attachToRoot));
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
