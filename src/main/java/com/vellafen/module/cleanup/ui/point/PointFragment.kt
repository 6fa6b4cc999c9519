/*
 * Shows a list of junk items reached through the router path on the fragment. initView sets the
 * activity title, a linear layout manager and a vertical divider; initData observes the view
 * model's menu list, rebinds the adapter on each emission and then asks the view model to load the
 * list. Every binding access goes through getBinding, so mBinding must be set before initView and
 * initData run.
 */
package com.vellafen.module.cleanup.ui.point

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.framework.core.common.widget.drawable.DividerDrawable
import app.list.adapter.JunkItemAdapter
import app.core.recycler.BaseBindingFragment
import app.core.recycler.BaseViewModel
import app.modules.cleanup.main.R
import app.modules.cleanup.main.databinding.PointBinding
import app.cleanup.result.holder.CleanupItemAdapter
import app.cleanup.point.PointItemClickListener as MenuItemClickListener
import app.cleanup.point.PointViewModel
import app.model.TypeTag
import codec.strings.StringDecoder as TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import codec.strings.StringDecoder

@Route(path = "/cl/fragment/point")
class PointFragment : BaseBindingFragment<PointBinding, PointViewModel>() {

    /**
     * 列表适配器
     */
    private val adapterLazy = lazy {
        // Built once on first use; items of class TypeTag are bound by a CleanupItemAdapter whose
        // click listener is given this fragment.
        JunkItemAdapter().apply {
            register(
                TypeTag::class.java,
                CleanupItemAdapter().apply {
                    clickListener = MenuItemClickListener(this@PointFragment)
                }
            )
        }
    }

    override fun getLayoutId(): Int =
        R.layout.cleanup_fragment_point

    /**
     * 返回PointViewModel
     */
    override fun getViewModel(): PointViewModel =
        ViewModelProvider(this)[PointViewModel::class.java]


    private fun getAdapter(fragment: PointFragment) = fragment.adapterLazy.value
    /**
     * The cast fails if mBinding is null or of another type.
     */
    private fun getBinding(fragment: PointFragment) = (fragment.mBinding as PointBinding)

    override fun initData() {
        mModel.menuListData.observe(this, Observer { list ->
            getBinding(this).recyclerView.adapter = getAdapter(this)

            getAdapter(this).setData(list)
            // Every row is rebound, since no finer change is reported.
            getAdapter(this).notifyDataSetChanged()
            getBinding(this).countText.text = list.size.toString()
            // The empty message is written only when the list has no items, e.g. an empty list
            // shows count 0 and this text.
            if (list.size == 0) {
                getBinding(this).emptyText.text = TextDecoder.decode(byteArrayOf(), 96)
            }

        })
        // 在viewModelScope中加载列表数据
        mModel.loadMenuList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        this.activity?.title = StringDecoder.decode(byteArrayOf(), 153)
        // 列表布局与分割线
        getBinding(this).recyclerView.layoutManager = LinearLayoutManager(context)
        val recyclerView = getBinding(this).recyclerView
        val dividerFactory: () -> Drawable = {
            DividerDrawable(1).apply { color = 0xFFC8C8C8.toInt() }
        }
        recyclerView.addItemDecoration(
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(dividerFactory())
            }
        )
    }
}
