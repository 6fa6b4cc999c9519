package app.core.ui.list.listener;

import android.view.View;

/** A list's item click, with the clicked view, its position and the item bound there. */
public interface ItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
