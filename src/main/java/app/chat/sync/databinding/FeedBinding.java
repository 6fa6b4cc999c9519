/*
 * Holds the feed list's refresh frame, which is the root view itself, and the RecyclerView inside
 * it. With no inflate of its own, it takes a root built elsewhere, and its overrides report no
 * bindings.
 */
package app.chat.sync.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;

import app.chat.sync.R;

/** The binding of the news feed list (nf__inc_news_feed_list): the pull-to-refresh frame over the list. */
public class FeedBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLoadingStateLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FeedBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        // The root must itself be a SwipeRefreshLoadingStateLayout, or this cast throws
        // ClassCastException.
        this.refreshLayout = (SwipeRefreshLoadingStateLayout) root;
        // Looked up by the recycler_view id anywhere below the refresh frame.
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
