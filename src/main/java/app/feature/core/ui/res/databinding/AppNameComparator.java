/*
 * Holds the APK scene page's five views, each found by id once in the constructor: a content
 * container, title and description texts, the app list and an action button. Callers fill them
 * directly and give the list its adapter and layout manager. The binding's overrides report
 * nothing pending and run no expressions, so the framework never rebinds anything.
 */
package app.feature.core.ui.res.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of the APK scene page (nf_fragment_scenes_pre_apk). */
public class AppNameComparator extends ViewDataBinding {
    @NonNull
    public final ViewGroup contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RecyclerView appList;
    @NonNull
    public final TextView actionButton;

    public AppNameComparator(View root) {
        // Without a component or observed fields, the base class has nothing to track.
        super(null, root, 0);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.titleText = root.findViewById(R.id.titleText);
        this.descText = root.findViewById(R.id.descText);
        this.appList = root.findViewById(R.id.appList);
        this.actionButton = root.findViewById(R.id.actionButton);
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
