package app.sdk.core.feed.content.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a content list: its views by id. */
public class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
