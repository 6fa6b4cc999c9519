/*
 * On each click, sends ProbeTracker an event whose name is decoded from bytes, then dismisses the
 * fragment.
 */
package app.cleanup.dialog

import android.view.View
import app.cache.probe.core.ProbeTracker
import codec.strings.StringDecoder

class DismissClickListener internal constructor(
    private val dialog: AlbumFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ProbeTracker.instance.onEvent(StringDecoder.decode(byteArrayOf(), 35))
        dialog.dismiss()
    }
}
