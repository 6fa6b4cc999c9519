package app.cleanup.core.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A list binder whose item clicks go to [listener]. */
abstract class BaseItemBinder<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    var listener: OnItemClickListener<T>? = null

    fun interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
