package ad.launch

import androidx.fragment.app.FragmentActivity
import com.app.module.ad.template.AdTemplateRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The template ad dialog by route, then the follow-up ad dialog whose results LogConsumer logs. */
@RunWith(RobolectricTestRunner::class)
class AdNavigatorTest {

    private fun siteOf(error: Throwable?, file: String): String =
        error!!.stackTrace.first { it.fileName == file }.let { "${it.fileName}:${it.lineNumber}" }

    @Test
    fun theDialogRouteIsHiddenSoNavigationStopsThereAndTheResultLogStopsAtItsXorLoop() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the dialog's route reads "", which the router refuses before any dialog opens
        val stop = runCatching { AdNavigator.navigate(page, AdTemplateRequest("feed-1", 2, "top")) }.exceptionOrNull()
        assertEquals("AdNavigator.kt:22", siteOf(stop, "AdNavigator.kt"))
        assertEquals(0, page.supportFragmentManager.fragments.size)
        // the follow-up dialog's result consumer decodes its log prefix with an XOR loop over an empty array
        val logStop = runCatching { LogConsumer.accept(null) }.exceptionOrNull()
        assertEquals(true, logStop is ArrayIndexOutOfBoundsException)
        assertEquals("LogConsumer.kt:13", siteOf(logStop, "LogConsumer.kt"))
    }
}
