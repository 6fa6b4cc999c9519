/*
 * Appends a page of results from a load-more request to NewsSingleFragment's adapter. A null or
 * empty page sets the swipe layout's load state to NO_MORE and leaves the rows unchanged.
 * Otherwise the state returns to NORMAL, view-model-built rows are added after the existing ones,
 * and the adapter is given a new list that ends with the NORMAL entry. The data is read whatever
 * resource.isSuccess() reports, so a failed request without data also yields NO_MORE.
 */
package news.single.viewmodel;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.news.client.main.databinding.DrawAdHolder;
import logging.fragment.DefaultTag;
import logging.impl.LogHelper;
import app.home.menu.config.Resource;
import codec.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import support.text.TextDecoder;
import support.ui.list.refresh.adapter.ListAdapter;

public final class LoadMoreObserver implements Observer {
    public final NewsSingleFragment owner;

    @Override
    public final void onChanged(Object o) {
        NewsSingleFragment owner = this.owner;
        Resource resource = (Resource) o;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Intrinsics.checkNotNullParameter(owner,
                StringDecoder.decode(new byte[]{}, 43));
        List items = (List) resource.getData();
        LogHelper.log(DefaultTag.INSTANCE, TextDecoder.decode(new byte[]{}, 182),
                TextDecoder.decode(new byte[]{}, 235), null, 4, null);
        if (items == null || items.isEmpty()) {
            ((DrawAdHolder) owner.getBinding()).swipeRefreshLayout.setLoadState(
                    XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            XSwipeRefreshLayout swipeRefreshLayout = ((DrawAdHolder) owner.getBinding()).swipeRefreshLayout;
            XSwipeRefreshLayout.LoadState loadState = XSwipeRefreshLayout.LoadState.NORMAL;
            swipeRefreshLayout.setLoadState(loadState);
            ListAdapter adapter = owner.getAdapter();
            // false marks an append, as opposed to the true used on a full reload. Rows already in
            // adapter.items are kept, and the new ones go on their end.
            List<Object> buildItems = ((NewsSingleViewModel) owner.getViewModel()).buildItems(false, items);
            Objects.requireNonNull(adapter);
            Intrinsics.checkNotNullParameter(buildItems, "list");
            adapter.items.addAll(buildItems);
            // As on the full-load path, the list passed to setItems is a new list of all rows with
            // the load-state entry last.
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(adapter.items);
            arrayList.add(loadState);
            adapter.setItems(arrayList);
            adapter.notifyDataSetChanged();
        }
    }

    public LoadMoreObserver(NewsSingleFragment owner) {
        this.owner = owner;
    }
}
