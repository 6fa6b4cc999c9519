/*
 * A tab header view that inflates its own title and arrow layout and owns one sort popup list.
 * setupWithTabLayout stores a TabItem, shows its title and hands its request list to the popup's
 * adapter. showPopWindow then drops that popup below the tab and turns the arrow icon upward. The
 * popup is built once in init, so later calls reuse the same window and adapter.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.di.AppComponentHolder.baseAppComponent
import app.module.cleanup.R
import app.net.model.PayRequest
import app.tab.popup.TabDismissListener

class TxTab(context: Context) : LinearLayout(context) {

    var tabItem: TabItem? = null
    var tabNameView: TextView? = null
    var expandIcon: ImageView? = null
    var sortPopWindow: SortPopWindow? = null

    init {
        // With attachToRoot true, the inflated children become direct content of this
        // LinearLayout, so the lookups below find them.
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_tabs, this, true)
        tabNameView = view.findViewById(R.id.tab_name)
        expandIcon = view.findViewById(R.id.expand_icon)
        sortPopWindow = SortPopWindow(context).apply {
            // Registered once at construction, so every later showing of this same window reports
            // dismissal to this tab.
            setOnDismissListener(TabDismissListener(this@TxTab))
        }
    }

    fun showPopWindow() {
        sortPopWindow?.run {
            // 向下偏移18dp
            showAsDropDown(this@TxTab, 0, (baseAppComponent.application().resources.displayMetrics.density * 18 + 0.5f).toInt())
        }
        expandIcon?.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_white)
    }

    fun setupWithTabLayout(tabItem: TabItem?) {
        this.tabItem = tabItem
        // A null item clears the title but leaves the popup's previous list in place.
        tabNameView?.text = tabItem?.title

        tabItem?.run {
            this.items?.let { list ->
                sortPopWindow?.adapter?.run {
                    setData(list)
                    notifyDataSetChanged()
                }
            }
        }
    }

    class TabItem(var title: String, var items: List<PayRequest>) {
        /**
         * Two tabs are equal when both title and request list match; hashCode mixes the same two
         * fields, so equal items hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TabItem) return false
            if (title != other.title) return false
            if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 149)).append(title)
                .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 235)).append(items)
            return o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(67), 106, builder)
        }
    }
}
