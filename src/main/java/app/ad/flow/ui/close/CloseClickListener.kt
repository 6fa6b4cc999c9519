/*
 * Reports CLOSE to the fragment's status callback and then dismisses the host, the same order the
 * ad result callback follows.
 */
package app.ad.flow.ui.close

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseClickListener(private val fragment: AdDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.statusCallback.accept(AdStatus.CLOSE)
        AdDialogFragment.dismissHost(fragment)
    }
}
