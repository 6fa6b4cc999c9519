package com.vellafen.sceneslib.ui.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.main.scenes.Layouts
import app.model.TypedRecord
import app.tools.databinding.TaskItemViews

/** A step row of the hotspot page, in the scene step row's layout: its text, and the done icon at state 3. */
class ScenesStepItemBinder : BaseRecyclerAdapter<TypedRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        StepViewHolder(inflater.inflate(Layouts.scenes_item_task, parent, false))

    class StepViewHolder(itemView: View) : BaseViewHolder2<TypedRecord, TaskItemViews>(itemView) {
        override fun bindData(data: TypedRecord) {
            mBinding.title.text = data.text
            mBinding.stateIcon.visibility = if (data.status == 3) View.VISIBLE else View.GONE
            mBinding.stateView.visibility = View.GONE
        }
    }
}
