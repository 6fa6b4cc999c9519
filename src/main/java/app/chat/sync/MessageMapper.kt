/*
 * Turns each FeedItem of a loaded page into a display entry. NativeClickAction items become
 * CpuNativeItem and all others become NewsChannel, each paired with a fixed text tag.
 */
package app.chat.sync

import app.cpu.feed.CpuNativeItem
import app.cpu.feed.NativeClickAction
import io.reactivex.rxjava3.functions.Function

object MessageMapper : Function<List<FeedItem>, List<Any>> {
    @Throws(Exception::class)
    override fun apply(list: List<FeedItem>): List<Any> {
        // The output keeps the input's order and size.
        val parsed: ArrayList<Any> = list.mapTo(ArrayList(list.size)) {
            when (it) {
                is NativeClickAction -> CpuNativeItem(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 107),
                    it
                )
                else -> NewsChannel(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 31), it)
            }
        }
        return parsed
    }
}
