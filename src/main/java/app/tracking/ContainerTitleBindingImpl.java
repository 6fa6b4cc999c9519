/*
 * Concrete title-container binding. It finds the frame container by id, builds a title bar binding
 * over the included view, and tags the root with itself. Invalidation and pending checks pass
 * through to the title bar, since this binding has no variables of its own.
 */
package app.tracking;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lsyandroiddc.cqgctsalloy.uu.R;

public class ContainerTitleBindingImpl extends ContainerTitleBinding {

    public ContainerTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (FrameLayout) root.findViewById(R.id.container),
                new TitleBarBinding(bindingComponent, root.findViewById(R.id.title_bar)));
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        titleBar.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only when the title bar is, because this binding tracks zero local fields.
        return titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
