/*
 * Wraps the error cover over an article; ActivityNewsBinding builds it on the included overlay
 * view, and it has no variables, so the binding hooks do nothing.
 */
package app.news.ui.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The cover shown over the article while it fails to load. */
public class NewsOverlayBinding extends ViewDataBinding {
    @NonNull
    public final View container;

    public NewsOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There is no id lookup: the root passed in is the cover, so any view can be wrapped.
        this.container = root;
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
