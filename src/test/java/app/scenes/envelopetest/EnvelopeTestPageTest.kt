package app.scenes.envelopetest

import android.content.Intent
import app.container.ContainerActivity
import app.scenes.model.EnvelopeSceneLanding
import com.app.scenes.databinding.ScenesFragmentEnvelopeTestBinding
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Latency test (scene 19): the page opens from its route and the scene card is made; both stop at hidden colours. */
@RunWith(RobolectricTestRunner::class)
class EnvelopeTestPageTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pageHostedByItsRouteInflatesItsViewsThenStopsAtTheTitleColour() {
        val intent = Intent(app, ContainerActivity::class.java).putExtra("", "/redPack/fragment/envelope_test")
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        // initView parses the title colour, which is hidden (EnvelopeTestFragment.kt:60)
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        assertTrue(stop.stackTrace.any { it.className == EnvelopeTestFragment::class.java.name && it.lineNumber == 60 })
        val page = controller.get().supportFragmentManager.fragments.single() as EnvelopeTestFragment
        assertTrue(page.mBinding is ScenesFragmentEnvelopeTestBinding)
    }

    @Test
    fun sceneCardStopsAtItsHiddenHighlightColour() {
        // the card's content highlight colour is hidden (EnvelopeSceneLanding.kt:45)
        assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(EnvelopeSceneLanding()) }
    }
}
