package app.scenes.observer

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.container.ContainerActivity
import app.fingerprint.ui.SceneFragment
import app.receiver.ui.listener.PreInstallScenesFragment
import app.scenes.preload.PreloadFragment
import app.ui.scenes.pre.ScenesFragment
import app.scenes.sdk.battery.ui.preinstall.pages.connecting.ConnectingFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The scene pages (task list, tip pages with a pointing finger), each opened in the container activity. */
@RunWith(RobolectricTestRunner::class)
class SceneTaskPagesTest {

    private fun open(page: Class<out Fragment>): Result<ContainerActivity> {
        // one route group a page: a group once loaded takes no more routes
        val group = "scene${page.simpleName}"
        val path = "/$group/page"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, page, path, group, 0, 0)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        return runCatching { Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get() }
    }

    private fun sites(failure: Throwable?, file: String) = generateSequence(failure) { it.cause }
        .flatMap { it.stackTrace.asSequence() }.filter { it.fileName == file }
        .map { "${it.methodName}:${it.lineNumber}" }.toList()

    // Shown, the task page names its event with an XOR loop over an empty array: it stops there, before its tasks run.
    // The four tip pages (the APK page, ScenesFragment, too) read their scene from the shared view model, whose class set-up is such a loop.
    @Test
    fun eachPageStopsAtItsFirstHiddenString() {
        val task = open(ScenesTaskFragment::class.java).exceptionOrNull()
        assertTrue(sites(task, "ScenesTaskFragment.kt").toString(), task is ArrayIndexOutOfBoundsException &&
            "onFirstVisible:51" in sites(task, "ScenesTaskFragment.kt"))
        for (page in listOf(PreloadFragment::class.java, PreInstallScenesFragment::class.java, ConnectingFragment::class.java,
            ScenesFragment::class.java)) {
            val failure = open(page).exceptionOrNull()
            val chain = generateSequence(failure) { it.cause }.toList()
            assertTrue("${page.simpleName} $failure", sites(failure, "${page.simpleName}.kt").any { it.startsWith("onFirstVisible") })
            assertTrue(page.simpleName, chain.any { it is ArrayIndexOutOfBoundsException } &&
                "<clinit>:42" in sites(failure, "PreInstallViewModel.kt") ||
                chain.any { it is NoClassDefFoundError && "PreInstallViewModel" in it.message.orEmpty() })
        }
    }

    // The battery section's page: its finger is laid over the button once laid out; the button answers (page, true, 2)
    // once, then the click's event values stop at the view model's set-up.
    @Test
    fun theFingerPageAnswersItsSectionOnceThenStopsAtTheViewModel() {
        val activity = open(SceneFragment::class.java).getOrThrow()
        val page = activity.supportFragmentManager.fragments.single() as SceneFragment
        val answers = mutableListOf<Triple<Fragment, Boolean, Int>>()
        page.callback = app.home.menu.config.TripleConsumer { f, b, c -> answers += Triple(f, b, c) }
        page.binding.button.layout(0, 0, 200, 80)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.anchorView!!.visibility)
        assertEquals(page.binding.layout, page.anchorView!!.parent)

        repeat(2) { runCatching { page.binding.button.performClick() } }
        assertEquals(listOf(Triple<Fragment, Boolean, Int>(page, true, 2)), answers)
    }
}
