/*
 * Holds the five views of the scene tip layout, each found by id once when the binding is built,
 * so callers set its text, image and click handling through the fields. Both inflate and the
 * public two-argument constructor end in the protected constructor that does the lookups. No
 * layout expressions are evaluated: the binding overrides report no pending work and run nothing,
 * so everything shown comes from callers.
 */
package app.core.sdk.module.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of the scene tip page with one button (nf_fragment_scenes_pre). */
public class CleanDialog extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView btnDismiss;

    /** The binding of the layout as the module mapper makes it. */

    public CleanDialog(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // The binding component is dropped; only the root view is used.
        this(root);

    }


    protected CleanDialog(View root) {
        // With no component and zero observed fields, the base class has nothing to watch or
        // rebind.
        super(null, root, 0);
        this.clRoot = root.findViewById(R.id.clRoot);
        this.imgLogo = root.findViewById(R.id.imgLogo);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.btnDismiss = root.findViewById(R.id.btnDismiss);
    }

    @NonNull
    public static CleanDialog inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new CleanDialog(inflater.inflate(R.layout.nf_fragment_scenes_pre, root, attachToRoot));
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
