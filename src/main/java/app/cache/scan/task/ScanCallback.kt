/*
 * Contract for turning package-grouped content into Category results delivered through a callback,
 * with mediaType defaulting to -1.
 */
package app.cache.scan.task

import app.home.menu.config.Category
import app.model.content.ContentItem
import io.reactivex.rxjava3.functions.Consumer

interface ScanCallback {
    fun collect(groups: Map<String, List<ContentItem>>, mediaType: Int = -1, callback: Consumer<Category>)
}
