package app.ad.consumers

import androidx.databinding.ViewDataBinding

/**
 * The block of an ad page that waits on the page's ad ([AdStatusListener] is its status callback): it runs in its
 * page (`this$0`), whose binding holds the ad's view.
 */
class AdStatusOwner(@JvmField val `this$0`: Page) {

    /** An ad page as its blocks read it: its binding. */
    interface Page {
        fun getBinding(): ViewDataBinding
    }
}
