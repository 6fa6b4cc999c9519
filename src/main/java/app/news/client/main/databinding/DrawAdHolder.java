/*
 * Wraps an inflated single-feed page. The constructor finds the refresh layout and the list by id,
 * builds an EmptyLayout holder on the included empty view, then tags the root with this binding.
 * Nothing is bound from data, so the overridden hooks do nothing and report no pending work.
 */
package app.news.client.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The single-feed news page: the pull-to-refresh list and the empty view that retries on a tap. */
public class DrawAdHolder extends ViewDataBinding {
    @NonNull
    public final XSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EmptyLayout emptyLayout;

    public DrawAdHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        // The holder searches from the view with id empty_layout, and findViewById also matches
        // that view itself, so empty_view may be the included root or a child of it.
        emptyLayout = new EmptyLayout(root.findViewById(R.id.empty_layout));
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** The included empty layout. */
    public static final class EmptyLayout {
        @NonNull
        public final View emptyView;

        EmptyLayout(View root) {
            emptyView = root.findViewById(R.id.empty_view);
        }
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
