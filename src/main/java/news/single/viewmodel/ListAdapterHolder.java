/*
 * Bridges the list adapter's load-more callback to NewsSingleFragment, so a load-more request from
 * the list calls fragment.loadMore().
 */
package news.single.viewmodel;

import support.ui.list.refresh.ListAdapterCallback;

public final class ListAdapterHolder implements ListAdapterCallback {
    public final NewsSingleFragment fragment;

    public ListAdapterHolder(NewsSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.loadMore();
    }
}
