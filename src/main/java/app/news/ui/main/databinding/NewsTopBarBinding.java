/*
 * Wraps the article's top bar, built by ActivityNewsBinding on the included bar view; it finds the
 * refresh button by id and tags the bar root with itself.
 */
package app.news.ui.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The bar over the article: its refresh button. */
public class NewsTopBarBinding extends ViewDataBinding {
    @NonNull
    public final View refreshView;

    public NewsTopBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The search starts from the bar's root, so the refresh id must sit inside the included
        // bar layout or be that root.
        this.refreshView = root.findViewById(R.id.refresh_view);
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
