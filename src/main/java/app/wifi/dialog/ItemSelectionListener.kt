/*
 * Routes a list item click to the WifiScanner view model, passing the item cast to
 * ParcelableRecord together with the outer fragment's args.
 */
package app.wifi.dialog

import android.view.View
import app.core.recycler.ItemClickListener
import app.ui.toast.ToastUtil
import app.model.descriptor.ParcelableRecord
import app.wifi.scan.ui.WifiScanner
import codec.strings.StringDecoder

class ItemSelectionListener(val host: FileOpenFragment) : ItemClickListener {
    override fun onItemClick(view: View, p1: Int, p2: Any) {
        val record = p2 as ParcelableRecord
        val receiver = host.outer.args
        // Without args only a toast appears; the dialog is dismissed only when dispatchAction
        // returns true.
        if (receiver == null) ToastUtil.showToast(StringDecoder.decode(byteArrayOf(), 15))
        else if ((host.outer.viewModel as WifiScanner).dispatchAction(host.outer.requireActivity(), record, receiver)) host.outer.dismissAllowingStateLoss()
    }
}
