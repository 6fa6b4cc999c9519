/*
 * Binds the battery tip page's layout by finding its root container, icon, two texts and two
 * buttons once, at construction. The page reads them through the final fields. The layout declares
 * no variables, so the data-binding overrides are empty or return false.
 */
package app.scenes.sdk.battery.core.databinding;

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

/** The binding of the battery tip page (nf_fragment_scenes_batrry_pre). */
public class NfFragmentScenesBatrryPreBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView btnAction;
    @NonNull
    public final TextView btnSecondary;

    /** The binding of the layout as the module mapper makes it. */

    public NfFragmentScenesBatrryPreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Whatever component is passed is not used; the binding depends only on root.
        this(root);

    }


    protected NfFragmentScenesBatrryPreBinding(View root) {
        // A null component and zero local fields mean no observable is ever registered, so
        // onFieldChange has nothing to react to.
        super(null, root, 0);
        // The lookups run under root in this order; each field keeps the view found for its id.
        this.clRoot = root.findViewById(R.id.clRoot);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.btnAction = root.findViewById(R.id.btnAction);
        this.btnSecondary = root.findViewById(R.id.btnSecondary);
    }

    @NonNull
    public static NfFragmentScenesBatrryPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag go to the inflater unchanged; with attachToRoot true it
        // returns the parent, and the ids are then found beneath it.
        return new NfFragmentScenesBatrryPreBinding(inflater.inflate(R.layout.nf_fragment_scenes_batrry_pre, root, attachToRoot));
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so asking the binding to flush pending work changes nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Never reports a change, because no field is tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
