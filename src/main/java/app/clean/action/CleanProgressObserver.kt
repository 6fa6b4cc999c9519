/*
 * Refreshes a fragment's item container each time a ClearState value is emitted. It writes a total
 * line, a summary line and an action button. The total line and the done amounts are formatted
 * with FormatUtils.size and FormatUtils.count. When nothing is done, the button gets a fixed
 * label, half opacity and no clicks. Otherwise it shows the done amount in parentheses at full
 * opacity and becomes clickable again.
 */
package app.clean.action

import androidx.lifecycle.Observer
import app.clean.tx.data.ClearState
import app.ui.cleanup.databinding.ChannelInfo as ItemContainerBinding
import app.storage.util.FileUtils as FormatUtils
import codec.strings.StringDecoder
import codec.strings.TextBuilder as DecodeHelper
import com.vellafen.module.tx.TxCleanFragment

class CleanProgressObserver<T>(private val fragment: TxCleanFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast assumes every emitted value is a ClearState, and any other type throws
        // ClassCastException.
        val state = value as ClearState
        val container = fragment.itemContainer
        var binding: ItemContainerBinding = container.binding
        // The total is formatted twice, first by size and then by count, and the two parts are
        // joined after a leading slash.
        binding.sizeView.setText(
            "/" + FormatUtils.size(state.total) + FormatUtils.count(state.total)
        )
        binding.summaryView.setText(
            DecodeHelper.newTextBuilder(byteArrayOf(), 248, binding.summaryView)
                .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 164))
                .append(FormatUtils.size(state.done))
                .append(FormatUtils.count(state.done))
                .toString()
        )
        var binding2: ItemContainerBinding = container.binding
        // Only a done value of exactly 0 picks the disabled look. For example, done = 0 gives
        // alpha 0.5 and no clicks, while done = 1 gives alpha 1.0 and clicks.
        if (state.done == 0L) {
            binding2.actionView.setText(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 75))
            binding2.actionView.setAlpha(0.5f)
            binding2.actionView.setClickable(false)
        } else {
            binding2.actionView.setText(
                DecodeHelper.newLabelBuilder(byteArrayOf(), 55, binding2.actionView)
                    .append(StringDecoder.decode(byteArrayOf(), 10))
                    .append(FormatUtils.size(state.done))
                    .append(FormatUtils.count(state.done))
                    .append(')')
                    .toString()
            )
            binding2.actionView.setAlpha(1.0f)
            // Clicks must be switched back on here because an earlier zero state leaves the button
            // unclickable.
            DecodeHelper.setClickable(byteArrayOf(), 90, binding2.actionView, true)
        }
    }
}
