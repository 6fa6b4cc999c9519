/*
 * Binds the APK install tip page's layout by looking up each view once, when the binding is built.
 * The fields are final, so the page reads them directly. The layout has no data variables, so the
 * data-binding hooks below do nothing.
 */
package app.scene.core.install.module.databinding;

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

/** The binding of the APK install tip page (nf_fragment_scenes_pre_app_install). */
public class SceneBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPath;
    @NonNull
    public final TextView btnInstall;

    /** The binding of the layout as the module mapper makes it. */

    public SceneBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // The component is ignored; the binding comes only from the inflated root.
        this(root);

    }


    protected SceneBinding(View root) {
        // No component and zero tracked local fields, so there is nothing to observe.
        super(null, root, 0);
        // Each id is searched under root; with the layout in place every field is set before the
        // constructor returns.
        this.clContent = root.findViewById(R.id.clContent);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.tvPath = root.findViewById(R.id.tvPath);
        this.btnInstall = root.findViewById(R.id.btnInstall);
    }

    @NonNull
    public static SceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflater returns the parent rather than the new layout, so
        // the lookups search the parent and the binding's root is the parent.
        return new SceneBinding(inflater.inflate(R.layout.nf_fragment_scenes_pre_app_install, root, attachToRoot));
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Returning false makes a pending-bindings flush a no-op, since nothing is ever scheduled.
     */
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
