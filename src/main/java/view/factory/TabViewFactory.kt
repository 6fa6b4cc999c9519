/*
 * Builds a BadgeTabView from a context and a TabItem, copying the item's resource id and name;
 * callers share one instance.
 */
package view.factory

import android.content.Context
import app.home.menu.config.ViewFactory
import app.kit.core.common.tab.view.BadgeTabView as AppFileInfo
import tab.model.TabItem

class TabViewFactory<T, O, P, R> : ViewFactory {
    companion object {
        @JvmField
        val instance = TabViewFactory<Any, Any, Any, Any>()
    }

    override fun create(rawContext: Any?, extra: Any?, rawItem: Any?): Any? {
        // A non-Context or non-TabItem argument throws a ClassCastException here; extra is never
        // read.
        val context = rawContext as Context
        val item = rawItem as TabItem

        return AppFileInfo(context).also {
            it.mResId = item.getResId()
            it.mName = item.name
        }
    }

}
