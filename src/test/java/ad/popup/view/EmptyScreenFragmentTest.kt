package ad.popup.view

import android.content.Intent
import app.container.ContainerActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lock-screen card page (clock/date, news card) opened in the container activity. */
@RunWith(RobolectricTestRunner::class)
class EmptyScreenFragmentTest {

    // The page's view is made (its binding through the app's mapper); laying it out, the animation's asset name is
    // an XOR loop over an empty array: the page stops there, before its clock and date are bound.
    @Test
    fun thePageStopsAtItsHiddenAnimationName() {
        val path = "/test/fragment/empty_screen"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, EmptyScreenFragment::class.java, path, "test", 0, 0)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        val failure = runCatching { Robolectric.buildActivity(ContainerActivity::class.java, intent).setup() }
            .exceptionOrNull()
        val sites = generateSequence(failure) { it.cause }.flatMap { it.stackTrace.asSequence() }
            .filter { it.fileName == "EmptyScreenFragment.kt" }.map { "${it.methodName}:${it.lineNumber}" }.toList()
        assertTrue(sites.toString(), failure is ArrayIndexOutOfBoundsException && "initLayout:51" in sites)
    }
}
