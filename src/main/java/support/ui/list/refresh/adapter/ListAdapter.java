package support.ui.list.refresh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;

import support.ui.list.refresh.ListAdapterCallback;
import support.ui.list.refresh.LoadStateReceiver;

/**
 * A MultiType list whose rows (set with setItems) are the items and, at the end, the load state: the footer, which
 * asks for more while the state is NORMAL.
 */
public class ListAdapter extends MultiTypeAdapter {

    /** The items, without the footer. */
    public final ArrayList<Object> items = new ArrayList<>();

    /** The footer once shown. */
    public LoadStateReceiver receiver;

    public ListAdapter(ListAdapterCallback callback) {
        register(XSwipeRefreshLayout.LoadState.class, new FooterBinder(callback));
    }

    private static final class FooterBinder extends ItemViewBinder<XSwipeRefreshLayout.LoadState, FooterHolder> {
        private final ListAdapterCallback callback;

        FooterBinder(ListAdapterCallback callback) {
            this.callback = callback;
        }

        @NonNull
        @Override
        public FooterHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new FooterHolder(new ProgressBar(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull FooterHolder holder, XSwipeRefreshLayout.LoadState item) {
            ((ListAdapter) getAdapter()).receiver = holder;
            holder.setLoadState(item);
            if (item == XSwipeRefreshLayout.LoadState.NORMAL) {
                // asked once the list is laid out: the answer changes the list
                holder.itemView.post(callback::onLoadMore);
            }
        }
    }

    public static final class FooterHolder extends RecyclerView.ViewHolder implements LoadStateReceiver {
        FooterHolder(View view) {
            super(view);
        }

        @Override
        public void setLoadState(@NonNull XSwipeRefreshLayout.LoadState state) {
            itemView.setVisibility(state == XSwipeRefreshLayout.LoadState.NO_MORE ? View.GONE : View.VISIBLE);
        }
    }
}
