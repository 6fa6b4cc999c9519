/*
 * Shows a vertical list of BaseScene items, sized for a RelativeLayout parent, and hands row
 * clicks to a listener that holds this container. The base constructor calls createView, which
 * creates the view, binding and adapter, so updateData works only once construction has finished.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.cleanup.core.R
import app.cleanup.core.databinding.NewsFragment
import app.ui.clean.header.StartGuideClickListener as RecommendItemClickListener
import app.scenes.guide.BaseScene
import app.scenes.items.LandingGuideAdapter
import app.list.adapter.JunkItemAdapter
import androidx.databinding.DataBindingUtil

class RecommendViewContainer(context: Context) : BaseViewContainer<List<BaseScene>>(context) {
    lateinit var binding: NewsFragment
    lateinit var adapter: JunkItemAdapter

    /**
     * Replaces the whole list and redraws every row. The cast checks only that the value is a
     * List, so a wrong element type surfaces later, when a row is bound.
     */
    fun updateData(context: Context, data: Any) {
        val list = data as List<BaseScene>
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    override fun createView(context: Context): View {
        // A null parent means the XML root's layout attributes are dropped, so the params set
        // below decide the width and height.
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_tx_reconmend, null, false)
        setView(view)
        binding = DataBindingUtil.bind<NewsFragment>(rootView)!!
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        rootView.layoutParams = layoutParams
        val recyclerView = binding.recyclerView
        adapter = JunkItemAdapter()
        adapter.register(
            BaseScene::class,
            LandingGuideAdapter().apply {
                // The qualified this is needed because inside apply, plain this would be the
                // LandingGuideAdapter.
                itemClickListener = RecommendItemClickListener(this@RecommendViewContainer)
            })
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView.adapter = adapter
        return rootView
    }
}
