/*
 * Observer that loads each emitted list into a preview activity and hands that list to its
 * adapter. It then moves the pager to the first entry equal to the activity's config before
 * notifying the adapter.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.gallery.data.RecycledFile
import app.gallery.preview.PreviewActivity

class PagerListObserver<T> : Observer<T> {
    private val host:PreviewActivity;
    
    constructor(pvh: PreviewActivity) {
        this.host = pvh;
    }
    
    override fun onChanged(p0: T) {
        (p0 as List<*>).run {
            // finish() does not return from this block, so the items and adapter below are still
            // updated for an empty list.
            if (isEmpty()) {
              host.finish();
            }
            host.items.clear();
            host.items.addAll(this.map { it as RecycledFile });
            host.adapter.items = host.items;
            // Move the pager to the first item equal to config
            for ((i, file) in host.items.withIndex()) {
              if (host.config != file) {
                continue;
              }
              host.currentIndex = i;
              host.binding.viewPager.setCurrentItem(host.currentIndex,false);
              host.loadItems();
              break;
            }
            host.adapter.notifyDataSetChanged();
          }
    }
}
