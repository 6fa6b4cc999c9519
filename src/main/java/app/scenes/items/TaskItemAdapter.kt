/*
 * Shows a list of named tasks with a status marker. Each NamedCallback gives the row its title
 * through name, and its integer state decides which of two status views is visible. The row layout
 * is inflated once per holder, and bindData then runs each time the holder is bound.
 */
package app.scenes.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.main.scenes.Layouts
import app.tools.databinding.TaskItemViews
import app.cache.data.NamedAction as NamedCallback

class TaskItemAdapter : BaseRecyclerAdapter<NamedCallback>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return TaskViewHolder(
            inflater.inflate(
                Layouts.scenes_item_task,
                parent,
                false
            )
        )
    }

    inner class TaskViewHolder(itemView: View) : BaseViewHolder2<NamedCallback, TaskItemViews>(itemView) {

        override fun bindData(data: NamedCallback) {
            val views = mBinding
            views.title.text = data.name
            // State 2 shows the state view, state 3 the state icon, any other state neither
            when (data.state) {
                // Every branch sets both views. Holders are recycled, so a row last bound with
                // state 3 would otherwise keep showing its icon when it is rebound to a task in
                // another state.
                2 -> {
                    views.stateIcon.visibility = View.GONE
                    views.stateView.visibility = View.VISIBLE
                }

                3 -> {
                    views.stateIcon.visibility = View.VISIBLE
                    views.stateView.visibility = View.GONE
                }

                else -> {
                    // This branch covers every state other than 2 and 3, including 0, negatives
                    // and any larger value. For example, state 4 leaves both markers hidden, so
                    // the row shows only its title.
                    views.stateIcon.visibility = View.GONE
                    views.stateView.visibility = View.GONE
                }
            }

        }
    }
}
