/*
 * Handles the result of a full list load for NewsSingleFragment. It first stops the
 * pull-to-refresh spinner. On success with items, it replaces the adapter's rows with
 * view-model-built rows plus a trailing NORMAL load-state entry, closing ad sessions held by the
 * old SourceKey rows first. On failure or an empty result, it keeps the existing rows and shows
 * the empty view only if the adapter has none. In every case the fragment's visibility listener,
 * if set, is told whether the load succeeded.
 */
package news.single.viewmodel;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.news.client.main.databinding.DrawAdHolder;
import app.image.key.SourceKey;
import ad.loader.core.session.AdSession2;
import logging.fragment.DefaultTag;
import app.parcel.model.LifecycleListener;
import app.parcel.model.PushMessage;
import logging.impl.LogHelper;
import app.home.menu.config.Resource;
import codec.strings.StringDecoder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import support.text.TextDecoder;
import support.ui.list.refresh.LoadStateReceiver;
import support.ui.list.refresh.adapter.ListAdapter;

public final class ListLoadObserver implements Observer {
    public final NewsSingleFragment owner;

    @Override
    public final void onChanged(Object o) {
        NewsSingleFragment owner = this.owner;
        Resource resource = (Resource) o;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Intrinsics.checkNotNullParameter(owner,
                StringDecoder.decode(new byte[]{}, 2));
        Intrinsics.checkNotNullExpressionValue(resource,
                StringDecoder.decode(new byte[]{}, 190));
        ((DrawAdHolder) owner.getBinding()).swipeRefreshLayout.setRefreshing(false);
        if (resource.isSuccess()) {
            Collection items = (List) resource.getData();
            // A null list and an empty list are treated the same. Both fall through to the
            // empty-view check below.
            if ((items == null || items.isEmpty()) ? false : true) {
                Objects.requireNonNull((NewsSingleViewModel) owner.getViewModel());
                Intrinsics.checkNotNullParameter(items,
                        StringDecoder.decode(new byte[]{}, 103));
                // toMutableList gives a new list, so the reordering below does not change the list
                // held by resource.
                ArrayList list = (ArrayList) CollectionsKt.toMutableList(items);
                // Move the first item of type 1 to the head of the list.
                int size = list.size() - 1;
                // Linear scan that records in i and pushMessage the first item whose type is 1.
                // size is the last index, so an empty list skips the loop, and the loop stops at
                // the first match or after the last index.
                int i = -1;
                PushMessage pushMessage = null;
                if (size >= 0) {
                    int i2 = 0;
                    while (true) {
                        int index = i2 + 1;
                        PushMessage pushMessage2 = (PushMessage) list.get(i2);
                        if (pushMessage2.getType() == 1) {
                            i = i2;
                            pushMessage = pushMessage2;
                            break;
                        } else if (index > size) {
                            break;
                        } else {
                            i2 = index;
                        }
                    }
                }
                // This is a swap, not a shift. For example, types [0,2,1,1] become [1,2,0,1]: the
                // first type-1 item trades places with the old head. If that item is already at
                // index 0, or no type-1 item exists, the order is unchanged.
                if (pushMessage != null && i > 0) {
                    list.set(i, list.get(0));
                    list.set(0, pushMessage);
                }
                LogHelper.log(DefaultTag.INSTANCE,
                        TextDecoder.decode(new byte[]{}, 167),
                        StringDecoder.decode(new byte[]{}, 126), null, 4, null);
                // The adapter is attached only on a successful load that has items, so before that
                // the RecyclerView has no adapter.
                if (((DrawAdHolder) owner.getBinding()).recyclerView.getAdapter() == null) {
                    ((DrawAdHolder) owner.getBinding()).recyclerView.setAdapter(
                            owner.getAdapter());
                }
                // The old rows are about to be replaced, so each ad session they hold is closed
                // here. Rows that are not SourceKey, or that hold no session, are skipped.
                for (Object obj : owner.getAdapter().items) {
                    if (obj instanceof SourceKey) {
                        AdSession2 holder = ((SourceKey) obj).getHolder();
                        if (holder != null) {
                            holder.close();
                        }
                    }
                }
                ListAdapter adapter = owner.getAdapter();
                // buildItems gets true on this full-reload path, while the load-more path passes
                // false.
                List<Object> buildItems = ((NewsSingleViewModel) owner.getViewModel()).buildItems(true, list);
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(buildItems, "list");
                adapter.items.clear();
                adapter.items.addAll(buildItems);
                // The list given to setItems is a new list holding the built rows followed by the
                // NORMAL load state as its final entry.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(adapter.items);
                XSwipeRefreshLayout.LoadState loadState = XSwipeRefreshLayout.LoadState.NORMAL;
                arrayList.add(loadState);
                adapter.setItems(arrayList);
                adapter.notifyDataSetChanged();
                // The receiver is optional. When present, it gets the same NORMAL state as the
                // last list entry.
                LoadStateReceiver loadStateReceiver = adapter.receiver;
                if (loadStateReceiver != null) {
                    loadStateReceiver.setLoadState(loadState);
                }
            } else if (owner.getAdapter().items.isEmpty()) {
                ((DrawAdHolder) owner.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // Failure logs the resource's code and message. Existing rows stay on screen, and the
            // empty view appears only when the adapter holds no rows.
            LogHelper.log(DefaultTag.INSTANCE,
                    StringDecoder.decode(new byte[]{}, 198),
                    StringDecoder.decode(new byte[]{}, 3) + resource.getCode() +
                            TextDecoder.decode(new byte[]{}, 138) + resource.getMessage(), null,
                    4, null);
            if (owner.getAdapter().items.isEmpty()) {
                ((DrawAdHolder) owner.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // This runs after both branches and passes resource.isSuccess(), so a successful but empty
        // load still reports true.
        LifecycleListener lifecycleListener = owner.getListeners().visibilityListener;
        if (lifecycleListener != null) {
            lifecycleListener.onVisibilityChanged(resource.isSuccess());
        }
    }

    public ListLoadObserver(NewsSingleFragment owner) {
        this.owner = owner;
    }
}
