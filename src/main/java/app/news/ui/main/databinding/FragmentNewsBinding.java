/*
 * Wraps the inflated news host page: its container and empty view are found by id once in the
 * constructor, and the root is tagged with this binding so it can be recovered from the view. No
 * data is bound, so the hooks are no-ops.
 */
package app.news.ui.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The news page that hosts the news style the config picks, or an empty view when there is none. */
public class FragmentNewsBinding extends ViewDataBinding {
    @NonNull
    public final View newsContainer;
    @NonNull
    public final View emptyView;

    public FragmentNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        newsContainer = root.findViewById(R.id.news_container);
        // Both ids must be in the inflated layout for the non-null fields to hold views.
        emptyView = root.findViewById(R.id.empty_view);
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
