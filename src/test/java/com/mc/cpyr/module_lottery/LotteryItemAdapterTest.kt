package com.mc.cpyr.module_lottery

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.modules.lottery.R
import com.mc.cpyr.module_lottery.mvvm.ui.adapter.LotteryItemAdapter
import lottery.ads.ui.poll.PollSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LotteryItemAdapterTest {

    // The dial page's progress red packets (start, spins done, spins needed, open): an open packet's button is on;
    // a full one that was taken is off with its count in the packet colour; one still filling is off in grey.
    // The first packet (start 1) shows the small red packet, the others the big one.
    @Test
    fun rowsFollowEachPacketsProgress() {
        val app = RuntimeEnvironment.getApplication()
        val slots = mutableListOf(
            PollSettings.Slot(1, 5, 5, true),
            PollSettings.Slot(5, 10, 10, false),
            PollSettings.Slot(10, 3, 15, false)
        )
        val list = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app)
            adapter = LotteryItemAdapter(slots)
            measure(1000, 3000)
            layout(0, 0, 1000, 3000)
        }
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun button(i: Int) = row(i).findViewById<TextView>(R.id.lottery_small_red_packet_btn)
        fun countColour(i: Int) = (row(i).findViewById<TextView>(R.id.lottery_small_red_packet_title).text as Spanned)
            .let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).single().foregroundColor }
        fun icon(i: Int) = shadowOf(row(i).findViewById<ImageView>(R.id.lottery_small_red_packet_iv).drawable).createdFromResId

        assertTrue(button(0).isEnabled)
        assertEquals(R.drawable.lottery_list_btn_bg, shadowOf(button(0).background).createdFromResId)
        assertFalse(button(1).isEnabled)
        assertEquals(R.drawable.lottery_list_btn_dis_bg, shadowOf(button(1).background).createdFromResId)
        assertEquals(ContextCompat.getColor(app, R.color.lottery_item_color), countColour(1))
        assertFalse(button(2).isEnabled)
        assertEquals(R.drawable.lottery_list_btn_bg, shadowOf(button(2).background).createdFromResId)
        assertEquals(ContextCompat.getColor(app, R.color.black_999999), countColour(2))
        assertEquals(R.drawable.lottery_small_red_packet_icon, icon(0))
        assertEquals(R.drawable.lottery_big_red_packet_icon, icon(1))
    }
}
