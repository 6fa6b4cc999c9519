package app.news.tabs

import androidx.fragment.app.Fragment
import app.cache.data.ItemGroup
import app.cache.data.ResultItem
import app.home.menu.config.BiCallback

/**
 * One tip card of the news feed: its label, the steps it runs ([getHeader]), the result it shows
 * ([createItem]) and, where it has one, the page it opens; [checkVisible] and [isEnabled] say whether it shows.
 */
abstract class PageTab {

    /** The card this tip shows, made once; its steps and visibility check write into it. */
    val cachedItem: ResultItem by lazy { createItem() }

    @JvmName("cachedItemOf")
    fun getCachedItem(): ResultItem = cachedItem

    open fun getLabelRes(): Int = 0

    open fun getHeader(): ItemGroup? = null

    abstract fun createItem(): ResultItem

    open fun createFragment(callback: BiCallback<Fragment, Boolean>): Fragment? = null

    open suspend fun checkVisible(data: Any?): Boolean = true

    open fun isEnabled(data: Any?): Boolean = true

    open fun getOrder(): Int = 0
}
