/*
 * Runs when the clean button is tapped and works on the shared selection from SelectionStore. It
 * logs an analytics event and then asks the fragment's meldeDorRepo to show a confirm dialog.
 * Confirming logs a second event, shows a loading indicator, stops taps outside the dialog from
 * cancelling it and starts a DocumentScanTask. Cancelling only logs an event.
 */
package app.meldedor.ui

import android.view.View
import codec.strings.StringDecoder
import analytics.Analytics
import app.tab.state.SelectionStore
import codec.strings.StringDecoder as ByteDecoder

class CleanConfirmClickListener(val dialog: ImageCleanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val chosen = SelectionStore.getInstance().selectedItems
        // With an empty selection nothing is logged and no dialog is shown.
        if (chosen.isEmpty()) return
        // The second argument depends on the model's mode: 2 and 4 each have their own label, and
        // any other value, such as 3, falls to the else branch.
        Analytics.sendEventAndClear(
            StringDecoder.decode(
                byteArrayOf(), 5
            ),
            when (ImageCleanFragment.modelOf(dialog).mode) {
                2 -> StringDecoder.decode(
                    byteArrayOf(), 162
                )
                4 -> StringDecoder.decode(
                    byteArrayOf(), 241
                )
                else -> StringDecoder.decode(
                    byteArrayOf(), 116
                )
            }
        )
        // If meldeDorRepo is null, the first event has already been sent but no dialog appears.
        val repo = dialog.meldeDorRepo ?: return
        // The last argument is a decoded string passed to the dialog with the selection and the
        // two callbacks.
        repo.showNormalDialog(dialog.requireActivity(), chosen,
            { // confirm
                Analytics.sendEventAndClear(
                    StringDecoder.decode(
                        byteArrayOf(), 149
                    ),
                    when (ImageCleanFragment.modelOf(dialog).mode) {
                        2 -> StringDecoder.decode(
                            byteArrayOf(), 162
                        )
                        4 -> StringDecoder.decode(
                            byteArrayOf(), 241
                        )
                        else -> StringDecoder.decode(
                            byteArrayOf(), 116
                        )
                    }
                )
                dialog.showLoading(ByteDecoder.decodeString(byteArrayOf(), 231))
                dialog.setCanceledOnTouchOutside(false)
                // The task is stored in delayedTask before run() starts, so the fragment keeps a
                // reference to it while it runs.
                DocumentScanTask(dialog).also { dialog.delayedTask = it }.run()
            },
            { // cancel
                Analytics.sendEventAndClear(
                    StringDecoder.decode(
                        byteArrayOf(), 204
                    ),
                    when (ImageCleanFragment.modelOf(dialog).mode) {
                        2 -> StringDecoder.decode(
                            byteArrayOf(), 162
                        )
                        4 -> StringDecoder.decode(
                            byteArrayOf(), 241
                        )
                        else -> StringDecoder.decode(
                            byteArrayOf(), 116
                        )
                    }
                )
            }, ByteDecoder.decodeString(
                byteArrayOf(), 251
            )
        )
    }


}
