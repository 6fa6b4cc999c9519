package app.ui.recycler.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A row made from a layout: finds its views once, then binds each item. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

	public BaseViewHolder(ViewGroup parent, int layoutId) {
		super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
		findViews();
	}

	public abstract void findViews();

	public abstract void bind(Object data, int position);
}
