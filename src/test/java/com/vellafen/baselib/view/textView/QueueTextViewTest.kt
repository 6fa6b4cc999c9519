package com.vellafen.baselib.view.textView

import com.lsyandroiddc.cqgctsalloy.uu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QueueTextViewTest {

    // Made from a layout, the row shows the texts its attributes give, each in its own view.
    @Test
    fun aRowFromALayoutShowsTheTextsItsAttributesGive() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.first_text, "Speed").addAttribute(R.attr.end_text, "MB/s").build()
        val row = QueueTextView(RuntimeEnvironment.getApplication(), attrs)
        assertEquals(listOf("Speed", "", "MB/s"), listOf(row.firstText, row.secondText, row.endText).map { it.text.toString() })
    }
}
