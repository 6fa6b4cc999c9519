package app.news.factory

import androidx.lifecycle.ViewModel
import app.dp.module.SdkBootstrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/** The several-channel news page's view model comes over the content SDK's start-up; nothing else is made. */
class NewsViewModelFactoryTest {
    class OtherViewModel : ViewModel()

    @Test
    fun makesOnlyTheNewsViewModel() {
        val model = NewsViewModelFactory().create(NewsMultiViewModel::class.java)
        assertSame(SdkBootstrap, model.repository)
        val refused = assertThrows(IllegalArgumentException::class.java) {
            NewsViewModelFactory().create(OtherViewModel::class.java)
        }
        // its message is a hidden string
        assertEquals("", refused.message)
    }
}
