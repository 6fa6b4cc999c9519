/*
 * Binds each PollSettings.Slot of the red-packet list to one lottery_layout_lottery_award row.
 * convert builds the title from start, end and weight, and colours the title's tail by whether end
 * equals weight. It then picks the button's background, text and enabled state from active and
 * that same comparison. Button presses go to the child-click listener that the adapter's owner
 * sets.
 */
package com.mc.cpyr.module_lottery.mvvm.ui.adapter

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.client.modules.lottery.R
import lottery.ads.ui.poll.PollSettings
import codec.strings.StringDecoder as ByteDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import codec.strings.StringDecoder

class LotteryItemAdapter(data: MutableList<PollSettings.Slot>) :
    BaseQuickAdapter<PollSettings.Slot, BaseViewHolder>(R.layout.lottery_layout_lottery_award, data) {
    init {
        // Registers the row button for child clicks, so the listener given to
        // setOnItemChildClickListener hears its presses; a disabled button sends none.
        addChildClickViewIds(R.id.lottery_small_red_packet_btn)
    }

    override fun convert(helper: BaseViewHolder, item: PollSettings.Slot) {
        val weight = item.end
        val total = item.weight
        // The title is start, then a decoded text, then end, "/" and weight; for example, start 1,
        // end 3 and weight 5 end in "3/5".
        val decodeString = item.start.toString() + ByteDecoder.decode(byteArrayOf(), 208) + weight + "/" + total
        val spannableString = SpannableString(decodeString)
        // When the count is reached, the tail is drawn in lottery_item_color; otherwise it is
        // black_999999. The span starts just after the decoded marker, and if indexOf returns -1
        // the span starts at 0 and covers the whole title.
        if (weight == total) {
            val packetCountStringIndex = decodeString.indexOf(StringDecoder.decode(byteArrayOf(), 120))
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.lottery_item_color
                    )
                ),
                packetCountStringIndex + 1,
                decodeString.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val packetCountStringIndex = decodeString.indexOf(ByteDecoder.decode(byteArrayOf(), 132))
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.black_999999
                    )
                ),
                packetCountStringIndex + 1,
                decodeString.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        helper.setText(R.id.lottery_small_red_packet_title, spannableString)
        val resetBtnId = R.id.lottery_small_red_packet_btn

        // The button has three states. Active means enabled on the normal background. Inactive
        // with end equal to weight means disabled on the disabled background. Any other inactive
        // slot is disabled but keeps the normal background.
        if (item.active) {
            helper.setBackgroundResource(resetBtnId, R.drawable.lottery_list_btn_bg)
                .setText(resetBtnId, ByteDecoder.decode(byteArrayOf(), 58))
                .setEnabled(resetBtnId, true)
        } else {
            if (weight == total) {
                helper.setBackgroundResource(resetBtnId, R.drawable.lottery_list_btn_dis_bg)
                    .setText(resetBtnId, ByteDecoder.decode(byteArrayOf(), 7))
                    .setEnabled(resetBtnId, false)
            } else {
                helper.setBackgroundResource(resetBtnId, R.drawable.lottery_list_btn_bg)
                    .setText(resetBtnId, StringDecoder.decode(byteArrayOf(), 236))
                    .setEnabled(resetBtnId, false)
            }
        }
        // Only a start of exactly 1 gets the small packet icon; every other value gets the big
        // one.
        if (item.start == 1) {
            helper.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_small_red_packet_icon)
        } else {
            helper.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_big_red_packet_icon)
        }

        helper.setText(
            R.id.lottery_small_red_packet_sub_title, StringDecoder.decode(byteArrayOf(), 25)+item.weight+ByteDecoder.decode(byteArrayOf(), 136)
        )
    }
}
