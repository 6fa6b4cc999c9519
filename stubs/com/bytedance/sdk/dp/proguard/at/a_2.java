// Stands in for the content SDK's list adapter base (com.bytedance.sdk.dp, shrunk name as the callers name it):
// a list whose rows are made by the item binders its subclass gives.
package com.bytedance.sdk.dp.proguard.at;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.feed.content.adapter.ItemBinder;
import app.sdk.core.feed.content.adapter.ItemHolder;

public abstract class a_2 extends RecyclerView.Adapter<ItemHolder> {

    public final Context context;
    public final List<Object> items = new ArrayList<>();
    private List<ItemBinder> binders;

    public a_2(Context context) {
        this.context = context;
    }

    /** The binders of the list's rows. */
    public abstract List<ItemBinder> a_5();

    private List<ItemBinder> binders() {
        if (binders == null) {
            binders = a_5();
        }
        return binders;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < binders().size(); i++) {
            if (binders().get(i).accepts(items.get(position), position)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = (Integer) binders().get(viewType).getLayoutId();
        return new ItemHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        binders().get(holder.getItemViewType()).bind(holder, items.get(position), position);
    }
}
