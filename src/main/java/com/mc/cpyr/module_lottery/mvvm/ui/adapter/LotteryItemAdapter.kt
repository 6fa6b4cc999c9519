package com.mc.cpyr.module_lottery.mvvm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lsyandroiddc.cqgctsalloy.uu.R
import com.mc.cpyr.module_lottery.mvvm.model.LotteryConfig

/** The progress red packets under the wheel: each shows its spin count and whether it is open. */
class LotteryItemAdapter(private val items: List<LotteryConfig.Item>) :
    RecyclerView.Adapter<LotteryItemAdapter.ItemHolder>() {

    private var onItemClick: ((LotteryItemAdapter, View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (LotteryItemAdapter, View, Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.game_lottery_item_prize, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.count.text = item.count.toString()
        holder.itemView.isSelected = item.isOpen
        holder.itemView.setOnClickListener { onItemClick?.invoke(this, it, holder.bindingAdapterPosition) }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val count: TextView = view.findViewById(R.id.lottery_item_count)
    }
}
