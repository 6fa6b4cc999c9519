/*
 * Reacts to a new list of selected tracks by refreshing the cleanup page's header and select-all
 * state. It writes a count label whose prefix and unit character depend on the host's mode. It
 * then sets the select-all button's image and the host's selectMode flag from whether the list
 * covers every item, and finally redraws the adapter.
 */
package app.meldedor.ui

import app.meldedor.cleanup.ui.CleanupPageFragment
import androidx.lifecycle.Observer
import com.app.cleaner.R
import app.home.menu.config.Track
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.TextBuilder as StringBuilderDecoder

/**
 * 清理类型观察器 - react to category updates
 */
class CleanTypeObserver<T>(
    private val host: CleanupPageFragment
) : Observer<T> {

    override fun onChanged(o: T) {
        val list = o as List<Track>

        // Only the two decoded mode values write the label; any other mode leaves countText as it
        // was.
        when (host.mode) {
            ByteDecoder.decode(byteArrayOf(), 136) -> {
                host.mBinding.countText.apply {
                    text = StringBuilderDecoder.newTextBuilder(byteArrayOf(), 41, this)
                        .append(ByteDecoder.decode(byteArrayOf(), 24))
                        .append(list.size)
                        .append('个')
                        .toString()
                }
            }
            ByteDecoder.decode(byteArrayOf(), 195) -> {
                host.mBinding.countText.apply {
                    text = StringBuilderDecoder.newTextBuilder(byteArrayOf(), 132, this)
                        .append(ByteDecoder.decode(byteArrayOf(), 20))
                        .append(list.size)
                        .append('张')
                        .toString()
                }
            }
        }

        // Example: 3 tracks in the list and 3 host items means everything is selected. An empty
        // list is never treated as all-selected, and a null items list never matches because its
        // size is null.
        if (list.isNotEmpty() && list.size == host.items?.size) {
            host.mBinding.selectAllButton.apply {
                setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
            }
            host.selectMode = true
        } else {
            host.mBinding.selectAllButton.apply {
                setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
            }
            host.selectMode = false
        }
        // A full refresh is used so every row can redraw its own check state.
        host.adapter.notifyDataSetChanged()
    }
}
