package app.gallery.ui

import androidx.lifecycle.Observer
import browse.items.page.GalleryItemsHolder

class ItemsObserver<T> : Observer<T> {
    private var host : GalleryItemsHolder
    
    constructor(host: GalleryItemsHolder) {
        this.host = host
    }

    override fun onChanged(p0: T) {
        (p0 as List<*>).run {
            host.items.clear()
            host.items.addAll(this.map { it!! })
            host.refresh()
        }
    }
}
