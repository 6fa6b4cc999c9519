package app.lottery

import android.content.Intent
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LotteryMainActivityTest {

    // The lottery page opens from its route, colours the status bar, then asks the router for the dial page by a
    // hidden path; ARouter refuses an empty path, so no dial is hosted.
    @Test
    fun opensFromItsRouteAndStopsAtTheHiddenDialRoute() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/lottery/main").greenChannel().navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(LotteryMainActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(LotteryMainActivity::class.java, intent)
        val error = assertThrows(RuntimeException::class.java) { controller.setup() }
        assertTrue(error.message!!.contains("Parameter is invalid"))
        assertEquals(ContextCompat.getColor(app, core.lottery.resources.R.color.color_lottery_main), controller.get().window.statusBarColor)
    }
}
