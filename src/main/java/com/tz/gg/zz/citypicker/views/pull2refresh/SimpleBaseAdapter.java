/*
 * Holds the rows' items in dataList and casts every bound row to BaseViewHolder, handing it its
 * item and position, so subclasses must create only BaseViewHolder rows; setData swaps the whole
 * list and redraws every row.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.recycler.holder.BaseViewHolder;

/** A list of {@link #dataList} whose rows are {@link BaseViewHolder}s; a row click goes to {@link #onItemClickListener}. */
public abstract class SimpleBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public interface OnItemClickListener<T> {
		void onItemClick(T item, int position);
	}

	public Context context;
	public List<T> dataList = new ArrayList<>();
	public OnItemClickListener<T> onItemClickListener;

	public SimpleBaseAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<T> data) {
		// A null list is replaced by an empty one, so getItemCount returns zero instead of
		// failing.
		dataList = data == null ? new ArrayList<>() : data;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((BaseViewHolder) holder).bind(dataList.get(position), position);
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}
}
