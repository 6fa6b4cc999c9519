/*
 * On a successful data result, logs a decoded debug message and sets the owner fragment's adapter
 * items to the delivered list; loading and error results are ignored.
 */
package app.ui.scenes.header

import androidx.lifecycle.Observer
import com.base.lib.core.arch.livedata.DataResult as Holder
import codec.strings.StringDecoder as ByteDecoder

class WifiApListObserver<T>(val owner: WifiApListOwner) : Observer<T> {

    override fun onChanged(it: T) {
        // Only the holder type is checked at runtime, not the list type.
        val value = it as Holder<List<Any>>
        when (value) {
            is Holder.Loading -> {
            }
            is Holder.Success -> {
                owner.fragment.getViewModel().logger.logDebug(ByteDecoder.decode(byteArrayOf(), 167))
                val list = value.value
                val apAdapter = owner.fragment.adapter
                apAdapter.items = list
            }
            is Holder.Error -> {
            }
        }
    }
}
