/*
 * A ConstraintLayout header that inflates a data-bound layout into itself when built, then lets
 * callers set its money text, icon, backgrounds, text colors and click handlers, each setter
 * writing through the binding to one child view.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.common.lib.res.databinding.LibcommonFragmentHeaderBinding
import com.lsyandroiddc.cqgctsalloy.uu.R.layout as AppFileInfo

import androidx.databinding.DataBindingUtil

class GameHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {
    lateinit var binding: LibcommonFragmentHeaderBinding
    init {
        // With attachToRoot true, the layout's views become children of this view; doing it in
        // init sets the lateinit binding before any setter can touch it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppFileInfo.libcommon_fragment_header, this, true)
    }

    fun setMoney(money: String){
        binding.money.text = money
    }

    fun getView(): ViewGroup {
        return this
    }

    fun setWithdrawClickListener(clickListener: View.OnClickListener){
        binding.withdraw.setOnClickListener(clickListener)
    }

    fun setGo2CornucopiaClickListener(clickListener: View.OnClickListener){
        binding.go2Cornucopia.setOnClickListener(clickListener)
    }

    fun setImageBackground(color: Int) {
        binding.imageBackground.setBackgroundResource(color)
    }

    fun setImageBackgroundColor(color: Int) {
        // Resolves a color resource id to a color value first, whereas setImageBackground passes
        // its id on as a background resource.
        binding.imageBackground.setBackgroundColor(binding.imageBackground.context.resources.getColor(color))
    }

    fun setGo2CornucopiaText(text: String){
        binding.go2Cornucopia.text = text
    }

    fun setGo2CornucopiaBackground(background: Int) {
        binding.go2Cornucopia.setBackgroundResource(background)
    }

    fun setIcon(id: Int){
        binding.icon.setImageResource(id)
    }

    /**
     * 设置头部所有textview字体颜色
     */
    fun setTxColor(id: Int){
        // The same value is applied as the text color of all three text views.
        binding.title.setTextColor(id)
        binding.money.setTextColor(id)
        binding.subtitle.setTextColor(id)
    }
}
