/*
 * Shows TypedRecord entries in rows inflated from one layout, handing each record to the row's
 * SecurityCheckController binding for display.
 */
package app.scenes.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.model.TypedRecord
import app.tools.databinding.SecurityCheckController
import app.main.scenes.Layouts

class SecurityCheckAdapter : BaseRecyclerAdapter<TypedRecord>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(Layouts.scenes_item_security_check, parent, false)
        return SecurityCheckViewHolder(view)
    }

    inner class SecurityCheckViewHolder(itemView: View) : BaseViewHolder2<Any, SecurityCheckController>(itemView) {

        /**
         * The item is cast to TypedRecord, so any other type throws here. After binding, the
         * current adapter position is written back into the record.
         */
        override fun bindData(item: Any) {
            val model = item as TypedRecord
            (mBinding as SecurityCheckController).bind(model)
            model.position = adapterPosition
        }
    }
}
