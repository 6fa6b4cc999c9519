/*
 * Holds the two views of an inflated news page, looked up once by id in the constructor, and tags
 * the root so the data-binding library can find this binding from the view. It declares no
 * variables or observed fields, so every binding hook is a no-op.
 */
package app.news.client.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The content-SDK news page: the widget's container and the cover shown until the SDK is ready. */
public class CoolDownFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View newsContainer;
    @NonNull
    public final View placeholderView;

    public CoolDownFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of observed fields is 0, which is why the hooks below have nothing to do.
        super(bindingComponent, root, 0);
        newsContainer = root.findViewById(R.id.news_container);
        placeholderView = root.findViewById(R.id.placeholder_view);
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
