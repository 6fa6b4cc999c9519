/*
 * Wraps the home list's footer row: the constructor finds its one title view and registers itself
 * on the root. No variables are bound, so its data binding hooks do nothing and report no pending
 * work.
 */
package app.tools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** Binding of scenes_item_home_footer: the home list's closing line. */
public class FooterViews extends ViewDataBinding {

    @NonNull
    public final TextView title;

    public FooterViews(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.home_footer_title);
        // Clears any plain tag left on the root before the binding's own tag is set.
        root.setTag(null);
        // Tagging the root under the data binding id lets DataBindingUtil.getBinding on this view
        // return this object.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
