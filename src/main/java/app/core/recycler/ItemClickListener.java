package app.core.recycler;

import android.view.View;

/** A list's item click for lists of mixed items: the clicked view, its position and the item, untyped. */
public interface ItemClickListener {
    void onItemClick(View view, int position, Object data);
}
