/*
 * Binding of the title bar include, whose root view is itself the toolbar. It binds nothing and
 * only tags the root so the view can be mapped back to this binding.
 */
package app.tracking;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The title bar included at the top of the title container: one toolbar, nothing bound. */
public class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    public TitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Casts the root directly, so building this over a view that is not a Toolbar throws
        // ClassCastException.
        this.toolbar = (Toolbar) root;
        root.setTag(null);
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
